/*
 * Holds one news item: name and description in base, Kr and Ru variants, an operator id, a date
 * string and two URLs. Gson fills time from the JSON key date and every other field from its own
 * name. The two language selectors use if/else, and they fall back to the Kr variant for unknown
 * codes, where NetworkPagerData falls back to the base variant.
 */
package uz.pdp.ussdnewkoduzbekistan.models;

import com.google.gson.annotations.SerializedName;

public class NewsData {
    public Integer id;
    public String name;
    public String nameKr;
    public String nameRu;
    public String description;
    public String descriptionKr;
    public String descriptionRu;
    public Integer operator;
    /**
     * Kept as the raw string from the JSON, with no date parsing.
     */
    @SerializedName("date")
    public String time;
    /**
     * Only base and Ru URLs exist; there is no Kr URL and no language selector for them.
     */
    public String url;
    public String urlRu;

    public NewsData(Integer id, String name, String nameKr, String nameRu, String description, String descriptionKr, String descriptionRu, Integer operator, String time, String url, String urlRu) {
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
    }

    public NewsData() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNameRu() {
        return nameRu;
    }

    public void setNameRu(String nameRu) {
        this.nameRu = nameRu;
    }

    public String getNameKr() {
        return nameKr;
    }

    public void setNameKr(String nameKr) {
        this.nameKr = nameKr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescriptionKr() {
        return descriptionKr;
    }

    public void setDescriptionKr(String descriptionKr) {
        this.descriptionKr = descriptionKr;
    }

    public String getDescriptionRu() {
        return descriptionRu;
    }

    public void setDescriptionRu(String descriptionRu) {
        this.descriptionRu = descriptionRu;
    }

    public Integer getOperator() {
        return operator;
    }

    public void setOperator(Integer operator) {
        this.operator = operator;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlRu() {
        return urlRu;
    }

    public void setUrlRu(String urlRu) {
        this.urlRu = urlRu;
    }

    /**
     * "ru" gives nameRu and "en" gives name; every other code, "uz" and "de" alike, gives nameKr.
     * A null lang throws NullPointerException from equals.
     */
    public String getNameByLang(String lang) {
        if (lang.equals("ru")) {
            return nameRu;
        } else if (lang.equals("en")) {
            return name;
        } else {
            return nameKr;
        }
    }

    /**
     * Same rule for descriptions: only "ru" and "en" pick descriptionRu and description, and
     * anything else returns descriptionKr.
     */
    public String getDescByLang(String lang) {
        if (lang.equals("ru")) {
            return descriptionRu;
        } else if (lang.equals("en")) {
            return description;
        } else {
            return descriptionKr;
        }
    }
}
