/*
 * Holds one package offer: name, volume, price, term and description in base, Ru and Kr variants,
 * plus a USSD code, an order string, an operator id and a category id. Gson fills it from the JSON
 * keys given in @SerializedName, and the *ByLang methods pick one variant by language code.
 * Parcelable support lets an instance travel inside an Intent or Bundle. The parcel carries the 17
 * string fields in one fixed order that writeToParcel and the Parcel constructor must both follow.
 */
package uz.pdp.ussdnewkoduzbekistan.models;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class NetworkPagerData implements Parcelable {
    public Integer id;
    /**
     * The Java names differ from the JSON keys. name, hajmi, price and muddat, with their Ru and
     * Kr forms, fill nomi, mb, narxi and muddati, and ussdCode fills ussd.
     */
    @SerializedName("name")
    public String nomi;
    @SerializedName("nameRu")
    public String nomiRu;
    @SerializedName("nameKr")
    public String nomiKr;
    @SerializedName("hajmi")
    public String mb;
    @SerializedName("hajmiRu")
    public String mbRu;
    @SerializedName("hajmiKr")
    public String mbKr;
    @SerializedName("price")
    public String narxi;
    @SerializedName("priceRu")
    public String narxiRu;
    @SerializedName("priceKr")
    public String narxiKr;
    @SerializedName("muddat")
    public String muddati;
    @SerializedName("muddatRu")
    public String muddatiRu;
    @SerializedName("muddatKr")
    public String muddatiKr;
    @SerializedName("ussdCode")
    public String ussd;
    /**
     * Fields from here on have no annotation, so their JSON keys equal their field names.
     */
    public String order;
    public String description;
    public String descriptionRu;
    public String descriptionKr;
    public Integer operator;
    public Integer category;

    /**
     * Sets all 20 fields with the arguments in field declaration order. Swapping two String
     * arguments still compiles, so check the order at call sites.
     */
    public NetworkPagerData(Integer id, String nomi, String nomiRu, String nomiKr, String mb, String mbRu, String mbKr,
                            String narxi, String narxiRu, String narxiKr, String muddati, String muddatiRu, String muddatiKr,
                            String ussd, String order, String description, String descriptionRu, String descriptionKr, Integer operator,
                            Integer category) {
        this.id = id;
        this.nomi = nomi;
        this.nomiRu = nomiRu;
        this.nomiKr = nomiKr;
        this.mb = mb;
        this.mbRu = mbRu;
        this.mbKr = mbKr;
        this.narxi = narxi;
        this.narxiRu = narxiRu;
        this.narxiKr = narxiKr;
        this.muddati = muddati;
        this.muddatiRu = muddatiRu;
        this.muddatiKr = muddatiKr;
        this.ussd = ussd;
        this.order = order;
        this.description = description;
        this.descriptionRu = descriptionRu;
        this.descriptionKr = descriptionKr;
        this.operator = operator;
        this.category = category;
    }

    public NetworkPagerData() {
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them. id, operator and
     * category are not in the parcel, so they stay null in the rebuilt copy. A new field has to be
     * added at the same position on both sides.
     */
    public NetworkPagerData(Parcel in) {
        nomi = in.readString();
        nomiRu = in.readString();
        nomiKr = in.readString();
        mb = in.readString();
        mbRu = in.readString();
        mbKr = in.readString();
        narxi = in.readString();
        narxiRu = in.readString();
        narxiKr = in.readString();
        muddati = in.readString();
        muddatiRu = in.readString();
        muddatiKr = in.readString();
        ussd = in.readString();
        order = in.readString();
        description = in.readString();
        descriptionRu = in.readString();
        descriptionKr = in.readString();
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNomi() {
        return nomi;
    }

    public void setNomi(String nomi) {
        this.nomi = nomi;
    }

    public String getNomiRu() {
        return nomiRu;
    }

    public void setNomiRu(String nomiRu) {
        this.nomiRu = nomiRu;
    }

    public String getNomiKr() {
        return nomiKr;
    }

    public void setNomiKr(String nomiKr) {
        this.nomiKr = nomiKr;
    }

    public String getMb() {
        return mb;
    }

    public String getMbRu() {
        return mbRu;
    }

    public String getMbKr() {
        return mbKr;
    }

    public void setMbKr(String mbKr) {
        this.mbKr = mbKr;
    }

    public void setMbRu(String mbRu) {
        this.mbRu = mbRu;
    }

    public void setMb(String mb) {
        this.mb = mb;
    }

    public String getNarxi() {
        return narxi;
    }

    public String getNarxiRu() {
        return narxiRu;
    }

    public String getNarxiKr() {
        return narxiKr;
    }

    public void setNarxiKr(String narxiKr) {
        this.narxiKr = narxiKr;
    }

    public void setNarxiRu(String narxiRu) {
        this.narxiRu = narxiRu;
    }

    public void setNarxi(String narxi) {
        this.narxi = narxi;
    }

    public String getMuddati() {
        return muddati;
    }

    public String getMuddatiRu() {
        return muddatiRu;
    }

    public String getMuddatiKr() {
        return muddatiKr;
    }

    public void setMuddatiKr(String muddatiKr) {
        this.muddatiKr = muddatiKr;
    }

    public void setMuddatiRu(String muddatiRu) {
        this.muddatiRu = muddatiRu;
    }

    public void setMuddati(String muddati) {
        this.muddati = muddati;
    }

    public String getUssd() {
        return ussd;
    }

    public void setUssd(String ussd) {
        this.ussd = ussd;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescriptionRu() {
        return descriptionRu;
    }

    public void setDescriptionRu(String descriptionRu) {
        this.descriptionRu = descriptionRu;
    }

    public String getDescriptionKr() {
        return descriptionKr;
    }

    public void setDescriptionKr(String descriptionKr) {
        this.descriptionKr = descriptionKr;
    }

    public Integer getOperator() {
        return operator;
    }

    public void setOperator(Integer operator) {
        this.operator = operator;
    }

    public Integer getCategory() {
        return category;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    /**
     * Picks the name variant: "ru" gives nomiRu, "uz" gives nomiKr, and "en" or any other code
     * gives nomi. A null lang throws NullPointerException from the String switch.
     */
    public String getNomiByLang(String lang) {
        switch (lang) {
            case "ru":
                return nomiRu;
            case "en":
                return nomi;
            case "uz":
                return nomiKr;
            default:
                return nomi;
        }
    }

    /**
     * Same mapping as getNomiByLang, applied to volume: for example "uz" returns mbKr and "fr"
     * returns mb.
     */
    public String getMbByLang(String lang) {
        switch (lang) {
            case "ru":
                return mbRu;
            case "en":
                return mb;
            case "uz":
                return mbKr;
            default:
                return mb;
        }
    }

    /**
     * Same mapping for price: "ru" returns narxiRu, and unknown codes return narxi.
     */
    public String getNarxiByLang(String lang) {
        switch (lang) {
            case "ru":
                return narxiRu;
            case "en":
                return narxi;
            case "uz":
                return narxiKr;
            default:
                return narxi;
        }
    }

    /**
     * Same mapping for term: "uz" returns muddatiKr, and unknown codes return muddati.
     */
    public String getMuddatiByLang(String lang) {
        switch (lang) {
            case "ru":
                return muddatiRu;
            case "en":
                return muddati;
            case "uz":
                return muddatiKr;
            default:
                return muddati;
        }
    }

    /**
     * Same mapping for description; unknown codes fall back to description.
     */
    public String getDescByLang(String lang) {
        switch (lang) {
            case "ru":
                return descriptionRu;
            case "en":
                return description;
            case "uz":
                return descriptionKr;
            default:
                return description;
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 17 strings in the order the Parcel constructor reads them; the flags in i are
     * ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(nomi);
        parcel.writeString(nomiRu);
        parcel.writeString(nomiKr);
        parcel.writeString(mb);
        parcel.writeString(mbRu);
        parcel.writeString(mbKr);
        parcel.writeString(narxi);
        parcel.writeString(narxiRu);
        parcel.writeString(narxiKr);
        parcel.writeString(muddati);
        parcel.writeString(muddatiRu);
        parcel.writeString(muddatiKr);
        parcel.writeString(ussd);
        parcel.writeString(order);
        parcel.writeString(description);
        parcel.writeString(descriptionRu);
        parcel.writeString(descriptionKr);
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a parcel, so it must
     * stay public static final under this name.
     */
    public static final Parcelable.Creator<NetworkPagerData> CREATOR = new Parcelable.Creator<NetworkPagerData>() {

        @Override
        public NetworkPagerData createFromParcel(Parcel parcel) {
            return new NetworkPagerData(parcel);
        }

        @Override
        public NetworkPagerData[] newArray(int i) {
            // Returns an array of i null slots for the framework to fill.
            return new NetworkPagerData[i];
        }
    };
}
