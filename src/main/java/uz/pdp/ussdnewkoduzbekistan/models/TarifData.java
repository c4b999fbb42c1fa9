/*
 * Holds one tariff plan as Gson reads it: an image string, a name, a short description and a
 * detailed text, each in base, Ru and Kr variants, plus the USSD code, a text sort order and the
 * operator id. The empty constructor leaves every field null for Gson to fill, and the full one
 * sets them by position. getNameByLang, getDescByLang and getBatafsilByLang each pick one of the
 * three variants by the same language code.
 */
package uz.pdp.ussdnewkoduzbekistan.models;

import com.google.gson.annotations.SerializedName;

/**
 * A tariff plan. Gson fills img from "image" and ussd from "ussdCode"; batafsil is the detailed
 * text.
 */
public class TarifData {
    public Integer id;
    /**
     * Gson matches the annotation value, so img can be renamed but the JSON key must stay "image";
     * the same holds for ussd and "ussdCode".
     */
    @SerializedName("image")
    public String img;
    public String name;
    public String nameRu;
    public String nameKr;
    public String description;
    public String descriptionRu;
    public String descriptionKr;
    public String batafsil;
    public String batafsilRu;
    public String batafsilKr;
    @SerializedName("ussdCode")
    public String ussd;
    /**
     * order is text, so comparing it as a String puts "10" before "9".
     */
    public String order;
    public Integer operator;

    /**
     * This constructor takes each Ru value before its Kr value, unlike StockData, which takes Kr
     * first. Swapped arguments still compile because both are Strings.
     */
    public TarifData(Integer id, String img, String name, String nameRu, String nameKr, String description,
                     String descriptionRu, String descriptionKr, String batafsil, String batafsilRu, String batafsilKr,
                     String ussd, String order, Integer operator) {
        this.id = id;
        this.img = img;
        this.name = name;
        this.nameRu = nameRu;
        this.nameKr = nameKr;
        this.description = description;
        this.descriptionRu = descriptionRu;
        this.descriptionKr = descriptionKr;
        this.batafsil = batafsil;
        this.batafsilRu = batafsilRu;
        this.batafsilKr = batafsilKr;
        this.ussd = ussd;
        this.order = order;
        this.operator = operator;
    }

    public TarifData() {
    }

    public Integer getId() {
        return id;
    }

    public String getImg() {
        return img;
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

    public String getDescription() {
        return description;
    }

    public String getDescriptionRu() {
        return descriptionRu;
    }

    public String getDescriptionKr() {
        return descriptionKr;
    }

    public String getBatafsil() {
        return batafsil;
    }

    public String getBatafsilRu() {
        return batafsilRu;
    }

    public String getBatafsilKr() {
        return batafsilKr;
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

    /**
     * As in the other ByLang getters, the match is exact and case-sensitive: "RU" returns
     * batafsil. A null lang throws NullPointerException.
     */
    public String getBatafsilByLang(String lang) {
        switch (lang) {
            case "ru":
                return batafsilRu;
            case "uz":
                return batafsilKr;
            default:
                return batafsil;
        }
    }
}
