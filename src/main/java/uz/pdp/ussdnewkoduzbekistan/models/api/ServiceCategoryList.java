package uz.pdp.ussdnewkoduzbekistan.models.api;

import java.util.List;

import uz.pdp.ussdnewkoduzbekistan.models.ServiceData;

/**
 * Reply of a list endpoint: {"list":[...]}.
 */
public class ServiceCategoryList {
    public List<ServiceData> list;

    public List<ServiceData> getList() {
        return list;
    }
}
