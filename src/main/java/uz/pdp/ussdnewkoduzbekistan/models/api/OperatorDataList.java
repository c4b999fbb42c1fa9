package uz.pdp.ussdnewkoduzbekistan.models.api;

import java.util.List;

import uz.pdp.ussdnewkoduzbekistan.models.OperatorData;

/**
 * Reply of a list endpoint: {"list":[...]}.
 */
public class OperatorDataList {
    public List<OperatorData> list;

    public List<OperatorData> getList() {
        return list;
    }
}
