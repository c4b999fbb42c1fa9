package uz.pdp.ussdnewkoduzbekistan.models.api;

import java.util.List;

import uz.pdp.ussdnewkoduzbekistan.models.NetworkPagerData;

/**
 * Reply of a list endpoint: {"list":[...]}.
 */
public class NetworkList {
    public List<NetworkPagerData> list;

    public List<NetworkPagerData> getList() {
        return list;
    }
}
