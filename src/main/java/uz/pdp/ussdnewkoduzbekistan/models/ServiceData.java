package uz.pdp.ussdnewkoduzbekistan.models;

/**
 * A category row, shared by the serviceCategory, smsCategory, daqiqaCategory and networkCategory
 * tables. order is kept as a String.
 */
public class ServiceData {
    public Integer id;
    public String name;
    public String nameRu;
    public String nameKr;
    public String info;
    public String infoRu;
    public String infoKr;
    public String order;
    public Integer operator;

    public ServiceData(Integer id, String name, String nameRu, String nameKr, String info, String infoRu, String infoKr,
                       String order, Integer operator) {
        this.id = id;
        this.name = name;
        this.nameRu = nameRu;
        this.nameKr = nameKr;
        this.info = info;
        this.infoRu = infoRu;
        this.infoKr = infoKr;
        this.order = order;
        this.operator = operator;
    }

    public ServiceData() {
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

    public String getInfo() {
        return info;
    }

    public String getInfoRu() {
        return infoRu;
    }

    public String getInfoKr() {
        return infoKr;
    }

    public String getOrder() {
        return order;
    }

    public Integer getOperator() {
        return operator;
    }

    /**
     * The ByLang getters share NetworkPagerData's mapping: "ru" gives the Ru field, "uz" the Kr
     * field, "en" or any other code the base field.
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

    public String getInfoByLang(String lang) {
        switch (lang) {
            case "ru":
                return infoRu;
            case "uz":
                return infoKr;
            default:
                return info;
        }
    }
}
