package uz.pdp.ussdnewkoduzbekistan.models.api;

import java.util.List;

import uz.pdp.ussdnewkoduzbekistan.models.StockData;

/**
 * Reply of a list endpoint: {"list":[...]}.
 */
public class StockDataList {
    public List<StockData> list;

    public List<StockData> getList() {
        return list;
    }
}
