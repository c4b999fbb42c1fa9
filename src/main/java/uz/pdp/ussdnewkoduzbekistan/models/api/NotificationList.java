package uz.pdp.ussdnewkoduzbekistan.models.api;

import java.util.List;

import uz.pdp.ussdnewkoduzbekistan.models.Notification;

/**
 * Reply of a list endpoint: {"list":[...]}.
 */
public class NotificationList {
    public List<Notification> list;

    public List<Notification> getList() {
        return list;
    }
}
