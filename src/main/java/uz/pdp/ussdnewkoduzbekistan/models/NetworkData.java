/*
 * Holds one network entry for an operator: a name and an info text, each in a base, Ru and Kr
 * variant, plus an id, an operator id and an order string. getInfoByLang is the only language
 * selector here; names are read through their separate getters.
 */
package uz.pdp.ussdnewkoduzbekistan.models;

public class NetworkData {
    public Integer id;
    public Integer operator;
    public String name;
    public String nameRu;
    public String nameKr;
    public String info;
    public String infoRu;
    public String infoKr;
    /**
     * Kept as text, not a number.
     */
    public String order;

    public NetworkData(Integer id, Integer operator, String name, String nameRu, String nameKr, String info, String infoRu, String infoKr, String order) {
        this.id = id;
        this.operator = operator;
        this.name = name;
        this.nameRu = nameRu;
        this.nameKr = nameKr;
        this.info = info;
        this.infoRu = infoRu;
        this.infoKr = infoKr;
        this.order = order;
    }

    public NetworkData() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInfoRu(String infoRu) {
        this.infoRu = infoRu;
    }

    public void setInfoKr(String infoKr) {
        this.infoKr = infoKr;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setNameRu(String nameRu) {
        this.nameRu = nameRu;
    }

    public void setNameKr(String nameKr) {
        this.nameKr = nameKr;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setOperator(Integer operator) {
        this.operator = operator;
    }

    public String getNameRu() {
        return nameRu;
    }

    public String getNameKr() {
        return nameKr;
    }

    public String getName() {
        return name;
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
     * Maps the code to a variant: "ru" gives infoRu, "en" gives info, "uz" gives infoKr, and
     * anything else falls back to info, so "kr" returns the base info rather than infoKr. lang
     * must not be null, since a switch on a null String throws NullPointerException.
     */
    public String getInfoByLang(String lang) {
        switch (lang) {
            case "ru":
                return infoRu;
            case "en":
                return info;
            case "uz":
                return infoKr;
            default:
                return info;
        }
    }
}
