package uz.pdp.ussdnewkoduzbekistan.models.api;

import java.util.List;

import uz.pdp.ussdnewkoduzbekistan.models.UssdData;

/**
 * Reply of a list endpoint: {"list":[...]}.
 */
public class UssdDataList {
    public List<UssdData> list;

    public List<UssdData> getList() {
        return list;
    }
}
