package uz.pdp.ussdnewkoduzbekistan.models;

import com.google.gson.annotations.SerializedName;

/**
 * One USSD code of an operator with its name in three languages. Gson fills ussd from "ussdCode".
 */
public class UssdData {
    public Integer id;
    public String name;
    public String nameRu;
    public String nameKr;
    @SerializedName("ussdCode")
    public String ussd;
    public String order;
    public Integer operator;

    public UssdData(Integer id, String name, String nameRu, String nameKr, String ussd, String order, Integer operator) {
        this.id = id;
        this.name = name;
        this.nameRu = nameRu;
        this.nameKr = nameKr;
        this.ussd = ussd;
        this.order = order;
        this.operator = operator;
    }

    public UssdData() {
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameRu() {
        return nameRu;
    }

    public String getNameKr() {
        return nameKr;
    }

    public String getUssd() {
        return ussd;
    }

    public String getOrder() {
        return order;
    }

    public Integer getOperator() {
        return operator;
    }

    /**
     * "ru" gives nameRu, "uz" nameKr, "en" or any other code name (NetworkPagerData's mapping).
     */
    public String getNameByLang(String lang) {
        switch (lang) {
            case "ru":
                return nameRu;
            case "uz":
                return nameKr;
            default:
                return name;
        }
    }
}
