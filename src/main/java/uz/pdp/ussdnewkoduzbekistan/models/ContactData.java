/*
 * Holds one contact entry as parsed by Gson: a description in three language variants, a dial
 * string, an order value and an operator id. Gson fills fields from the JSON keys given in
 * @SerializedName, so renaming a field leaves the wire format unchanged, while changing an
 * annotation changes it.
 */
package uz.pdp.ussdnewkoduzbekistan.models;

import com.google.gson.annotations.SerializedName;

public class ContactData {
    public Integer id;

    /**
     * The Java names differ from the JSON keys: description, descriptionRu and descriptionKr fill
     * name, nameRu and nameKr.
     */
    @SerializedName("description")
    public String name;
    @SerializedName("descriptionRu")
    public String nameRu;
    @SerializedName("descriptionKr")
    public String nameKr;
    /**
     * Filled from the JSON key ussdOrPhone and kept as a plain string.
     */
    @SerializedName("ussdOrPhone")
    public String tel;
    /**
     * Kept as text. id and operator have no annotation and use their field names as JSON keys.
     */
    public String order;
    public Integer operator;

    public ContactData(Integer id, String name, String nameRu, String nameKr, String tel, String order, Integer operator) {
        this.id = id;
        this.name = name;
        this.nameRu = nameRu;
        this.nameKr = nameKr;
        this.tel = tel;
        this.order = order;
        this.operator = operator;
    }

    /**
     * Empty constructor that Gson can use before setting fields by reflection.
     */
    public ContactData() {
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

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public Integer getOperator() {
        return operator;
    }

    public void setOperator(Integer operator) {
        this.operator = operator;
    }
}
