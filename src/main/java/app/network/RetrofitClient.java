/*
 * Lazily builds and caches one shared Retrofit instance, with its base URL taken from the
 * ussd.baseUrl system property and Gson converting JSON.
 */
package app.network;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    public static Retrofit retrofit = null;

    public static Retrofit getRetrofit(){
        if (retrofit == null){
            // The property is read only on this first build and never again.
            Retrofit.Builder builder = new  Retrofit.Builder().baseUrl(System.getProperty("ussd.baseUrl", "https://service.example/")).addConverterFactory(GsonConverterFactory.create());
                    retrofit = builder.build();
                    return retrofit;


        }
        return retrofit;
    }
}
