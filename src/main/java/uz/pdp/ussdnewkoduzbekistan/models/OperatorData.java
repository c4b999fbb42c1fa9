/*
 * Holds one mobile operator as Gson reads it from the server: its id, name, description in three
 * variants and its USSD code strings. The full constructor sets every field by position, and the
 * empty one leaves all of them null for Gson to fill. getDescByLang picks one description variant
 * by language code.
 */
package uz.pdp.ussdnewkoduzbekistan.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson maps the JSON "*Ussd" keys onto balans, smsQoldiq and daqiqaQoldiq: the codes that ask the
 * operator for the remaining balance, SMS and minutes.
 */
public class OperatorData {
    public Integer id;
    public String description;
    public String descriptionRu;
    public String descriptionKr;
    public String name;
    /**
     * Gson matches the annotation value, not the field name, so the field can be renamed but the
     * JSON key must stay "balansUssd"; the same holds for smsQoldiq and daqiqaQoldiq.
     */
    @SerializedName("balansUssd")
    public String balans;
    public String networkUssd;
    @SerializedName("smsUssd")
    public String smsQoldiq;
    @SerializedName("daqiqaUssd")
    public String daqiqaQoldiq;

    public OperatorData(Integer id, String description, String descriptionRu, String descriptionKr, String name,
                        String balans, String networkUssd, String smsQoldiq, String daqiqaQoldiq) {
        this.id = id;
        this.description = description;
        this.descriptionRu = descriptionRu;
        this.descriptionKr = descriptionKr;
        this.name = name;
        this.balans = balans;
        this.networkUssd = networkUssd;
        this.smsQoldiq = smsQoldiq;
        this.daqiqaQoldiq = daqiqaQoldiq;
    }

    public OperatorData() {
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

    public String getBalans() {
        return balans;
    }

    public String getNetworkUssd() {
        return networkUssd;
    }

    public String getSmsQoldiq() {
        return smsQoldiq;
    }

    public String getDaqiqaQoldiq() {
        return daqiqaQoldiq;
    }

    /**
     * "ru" gives descriptionRu, "uz" descriptionKr, "en" or any other code description.
     */
    public String getDescByLang(String lang) {
        // The match is exact and case-sensitive, so "RU" returns description. A null lang throws
        // NullPointerException, because a switch on a String calls its hashCode.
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
