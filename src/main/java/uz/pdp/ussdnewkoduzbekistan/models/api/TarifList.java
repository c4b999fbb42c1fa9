package uz.pdp.ussdnewkoduzbekistan.models.api;

import java.util.List;

import uz.pdp.ussdnewkoduzbekistan.models.TarifData;

/**
 * Reply of a list endpoint: {"list":[...]}.
 */
public class TarifList {
    public List<TarifData> list;

    public List<TarifData> getList() {
        return list;
    }
}
