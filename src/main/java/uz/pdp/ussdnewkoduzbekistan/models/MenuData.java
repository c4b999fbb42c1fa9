/*
 * Holds three URL strings for one menu item, one per language variant: url, urlRu and urlKr. It
 * has no selector by language code, so callers choose the field themselves.
 */
package uz.pdp.ussdnewkoduzbekistan.models;

public class MenuData {
    public String url;
    public String urlRu;
    public String urlKr;

    public MenuData(String url, String urlRu, String urlKr) {
        this.url = url;
        this.urlRu = urlRu;
        this.urlKr = urlKr;
    }

    public MenuData() {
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

    public String getUrlKr() {
        return urlKr;
    }

    public void setUrlKr(String urlKr) {
        this.urlKr = urlKr;
    }
}
