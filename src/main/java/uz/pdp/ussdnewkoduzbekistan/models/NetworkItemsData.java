/*
 * Wraps a list of NetworkPagerData items. The constructor and setData store the given list
 * reference as it is, without copying.
 */
package uz.pdp.ussdnewkoduzbekistan.models;

import java.util.ArrayList;

public class NetworkItemsData {
    public ArrayList<NetworkPagerData> data;
    public NetworkItemsData(ArrayList<NetworkPagerData> data) {
        this.data = data;
    }

    public NetworkItemsData() {
    }

    public ArrayList<NetworkPagerData> getData() {
        return data;
    }

    public void setData(ArrayList<NetworkPagerData> data) {
        this.data = data;
    }
}
