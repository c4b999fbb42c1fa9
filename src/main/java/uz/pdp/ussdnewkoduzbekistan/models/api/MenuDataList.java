package uz.pdp.ussdnewkoduzbekistan.models.api;

import java.util.List;

/**
 * Reply of a list endpoint: {"list":[...]}.
 */
public class MenuDataList {
    public List<MenuItem> list;

    public List<MenuItem> getList() {
        return list;
    }
}
