package uz.pdp.ussdnewkoduzbekistan.models;

/**
 * Reply of POST api/token: the token the server kept.
 */
public class FirebaseTokenData {
    public String token;
}
