package uz.pdp.ussdnewkoduzbekistan.models.api;

/**
 * Reply of api/user/login. The token is stored as is; AppPrefs.getAuthToken adds "Bearer ".
 */
public class TokenData {
    public String token;

    public String getToken() {
        return token;
    }
}
