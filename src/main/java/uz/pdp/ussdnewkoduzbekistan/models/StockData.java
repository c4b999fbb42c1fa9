/*
 * Holds one promotion as Gson reads it: a name and a description, each in base, Kr and Ru
 * variants, the operator id, a date string, and link and image strings. The empty constructor
 * leaves every field null for Gson to fill, and the full one sets them by position. The ByLang
 * getters pick a name or description by language code, while url, urlRu, image and imageRu are
 * read through plain getters.
 */
package uz.pdp.ussdnewkoduzbekistan.models;

import com.google.gson.annotations.SerializedName;

/**
 * A promotion ("aksiya"). Like NewsData, the constructor takes Kr before Ru, and Gson fills time
 * from "date". url and image have only a base and a Ru variant.
 */
public class StockData {
    public Integer id;
    public String name;
    public String nameKr;
    public String nameRu;
    public String description;
    public String descriptionKr;
    public String descriptionRu;
    public Integer operator;
    /**
     * time keeps the raw string from the JSON key; nothing here parses it into a date type.
     */
    @SerializedName("date")
    public String time;
    public String url;
    public String urlRu;
    public String image;
    public String imageRu;

    /**
     * Arguments are assigned by position and the Kr and Ru variants are both Strings, so swapping
     * nameKr and nameRu at a call site compiles but stores each text under the wrong language.
     */
    public StockData(Integer id, String name, String nameKr, String nameRu, String description, String descriptionKr,
                     String descriptionRu, Integer operator, String time, String url, String urlRu, String image,
                     String imageRu) {
        this.id = id;
        this.name = name;
        this.nameKr = nameKr;
        this.nameRu = nameRu;
        this.description = description;
        this.descriptionKr = descriptionKr;
        this.descriptionRu = descriptionRu;
        this.operator = operator;
        this.time = time;
        this.url = url;
        this.urlRu = urlRu;
        this.image = image;
        this.imageRu = imageRu;
    }

    public StockData() {
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameKr() {
        return nameKr;
    }

    public String getNameRu() {
        return nameRu;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionKr() {
        return descriptionKr;
    }

    public String getDescriptionRu() {
        return descriptionRu;
    }

    public Integer getOperator() {
        return operator;
    }

    public String getTime() {
        return time;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlRu() {
        return urlRu;
    }

    public String getImage() {
        return image;
    }

    public String getImageRu() {
        return imageRu;
    }

    /**
     * The ByLang getters share NetworkPagerData's mapping: "ru" gives the Ru field, "uz" the Kr
     * field, "en" or any other code the base field.
     */
    public String getNameByLang(String lang) {
        // The match is exact and case-sensitive, so "RU" returns name. A null lang throws
        // NullPointerException, because a switch on a String calls its hashCode.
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
