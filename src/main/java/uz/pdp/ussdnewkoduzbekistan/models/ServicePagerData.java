/*
 * Holds one item row as Gson reads it from a list reply, and as ServiceInsertCallback and
 * SmsReplaceCallback pass it to the local database's insertService and updateSms. Each name and
 * description has a base, Ru and Kr variant, and the ByLang getters choose one by language code.
 * The empty constructor leaves every field null for Gson, and the full one sets them by position.
 */
package uz.pdp.ussdnewkoduzbekistan.models;

import com.google.gson.annotations.SerializedName;

/**
 * An item row, shared by the service, sms and daqiqa tables; category is the id of its category
 * row.
 */
public class ServicePagerData {
    public Integer id;
    public String description;
    public String descriptionRu;
    public String descriptionKr;
    public String name;
    public String nameRu;
    public String nameKr;
    /**
     * Gson matches the annotation value, so the field can be renamed but the JSON key must stay
     * "ussdCode"; without the annotation it would look for "ussd" and leave the field null.
     */
    @SerializedName("ussdCode")
    public String ussd;
    /**
     * order is text, so comparing it as a String puts "10" before "9".
     */
    public String order;
    public Integer operator;
    public Integer category;

    public ServicePagerData(Integer id, String description, String descriptionRu, String descriptionKr, String name,
                            String nameRu, String nameKr, String ussd, String order, Integer operator, Integer category) {
        this.id = id;
        this.description = description;
        this.descriptionRu = descriptionRu;
        this.descriptionKr = descriptionKr;
        this.name = name;
        this.nameRu = nameRu;
        this.nameKr = nameKr;
        this.ussd = ussd;
        this.order = order;
        this.operator = operator;
        this.category = category;
    }

    public ServicePagerData() {
    }

    public Integer getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionRu() {
        return descriptionRu;
    }

    public String getDescriptionKr() {
        return descriptionKr;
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

    public Integer getCategory() {
        return category;
    }

    /**
     * The ByLang getters share NetworkPagerData's mapping: "ru" gives the Ru field, "uz" the Kr
     * field, "en" or any other code the base field.
     */
    public String getNameByLang(String lang) {
        // The match is exact and case-sensitive: "RU" or "uz_UZ" returns name. A null lang throws
        // NullPointerException.
        switch (lang) {
            case "ru":
                return nameRu;
            case "uz":
                return nameKr;
            default:
                return name;
        }
    }

    public String getDescByLang(String lang) {
        switch (lang) {
            case "ru":
                return descriptionRu;
            case "uz":
                return descriptionKr;
            default:
                return description;
        }
    }
}
