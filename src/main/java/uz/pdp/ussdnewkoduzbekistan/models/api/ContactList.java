package uz.pdp.ussdnewkoduzbekistan.models.api;

import java.util.List;

import uz.pdp.ussdnewkoduzbekistan.models.ContactData;

/**
 * Reply of a list endpoint: {"list":[...]}.
 */
public class ContactList {
    public List<ContactData> list;

    public List<ContactData> getList() {
        return list;
    }
}
