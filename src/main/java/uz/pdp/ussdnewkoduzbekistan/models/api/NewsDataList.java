package uz.pdp.ussdnewkoduzbekistan.models.api;

import java.util.List;

import uz.pdp.ussdnewkoduzbekistan.models.NewsData;

/**
 * Reply of a list endpoint: {"list":[...]}.
 */
public class NewsDataList {
    public List<NewsData> list;

    public List<NewsData> getList() {
        return list;
    }
}
