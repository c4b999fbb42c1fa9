package uz.pdp.ussdnewkoduzbekistan.models.api;

import java.util.List;

import uz.pdp.ussdnewkoduzbekistan.models.ServicePagerData;

/**
 * Reply of a list endpoint: {"list":[...]}.
 */
public class ServiceList {
    public List<ServicePagerData> list;

    public List<ServicePagerData> getList() {
        return list;
    }
}
