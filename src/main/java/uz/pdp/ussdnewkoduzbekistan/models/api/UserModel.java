/*
 * Holds the username and password given to the constructor; both stay public, mutable fields
 * afterwards.
 */
package uz.pdp.ussdnewkoduzbekistan.models.api;

/**
 * Body of api/user/login.
 */
public class UserModel {
    public String username;
    public String password;

    public UserModel(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
