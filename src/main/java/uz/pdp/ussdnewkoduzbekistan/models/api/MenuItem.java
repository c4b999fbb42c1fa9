/*
 * Holds the side-menu record read from the {"list":[...]} reply that MenuDataList wraps, with
 * public fields and plain getters. The empty constructor leaves every field null for Gson to fill,
 * and the full one sets them by position.
 */
package uz.pdp.ussdnewkoduzbekistan.models.api;

/**
 * The app's side-menu data: bot link, social links, e-mail and the "about" text in three
 * languages.
 */
public class MenuItem {
    public Integer id;
    public String botUrl;
    public String facebook;
    public String instagram;
    public String email;
    public String info;
    public String infoRu;
    public String infoKr;

    /**
     * The info variants come in base, Ru, Kr order. This class has no ByLang getter, so callers
     * choose the variant themselves.
     */
    public MenuItem(Integer id, String botUrl, String facebook, String instagram, String email, String info,
                    String infoRu, String infoKr) {
        this.id = id;
        this.botUrl = botUrl;
        this.facebook = facebook;
        this.instagram = instagram;
        this.email = email;
        this.info = info;
        this.infoRu = infoRu;
        this.infoKr = infoKr;
    }

    public MenuItem() {
    }

    public Integer getId() {
        return id;
    }

    public String getBotUrl() {
        return botUrl;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getEmail() {
        return email;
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
}
