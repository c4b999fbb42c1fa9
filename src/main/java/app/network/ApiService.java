/*
 * Declares the Retrofit endpoints the app calls on its backend: a login POST, a POST that sends a
 * FirebaseToken, and GET pairs that fetch either a whole list for one resource or a single item by
 * id. Each method only builds a Call, and nothing goes over the network until the caller runs
 * execute or enqueue on it. The JSON reply is then turned into the declared return type by the
 * converter on the Retrofit instance that created the interface. Every call except login takes the
 * Authorization header value as a plain string, so the caller must pass it in each time.
 */
package app.network;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

import java.util.List;

import uz.pdp.ussdnewkoduzbekistan.models.ContactData;
import uz.pdp.ussdnewkoduzbekistan.models.DatabaseVersion;
import uz.pdp.ussdnewkoduzbekistan.models.FirebaseToken;
import uz.pdp.ussdnewkoduzbekistan.models.FirebaseTokenData;
import uz.pdp.ussdnewkoduzbekistan.models.NetworkPagerData;
import uz.pdp.ussdnewkoduzbekistan.models.NewsData;
import uz.pdp.ussdnewkoduzbekistan.models.OperatorData;
import uz.pdp.ussdnewkoduzbekistan.models.ServiceData;
import uz.pdp.ussdnewkoduzbekistan.models.ServicePagerData;
import uz.pdp.ussdnewkoduzbekistan.models.StockData;
import uz.pdp.ussdnewkoduzbekistan.models.TarifData;
import uz.pdp.ussdnewkoduzbekistan.models.UssdData;
import uz.pdp.ussdnewkoduzbekistan.models.api.ContactList;
import uz.pdp.ussdnewkoduzbekistan.models.api.MenuDataList;
import uz.pdp.ussdnewkoduzbekistan.models.api.MenuItem;
import uz.pdp.ussdnewkoduzbekistan.models.api.NetworkCategoryList;
import uz.pdp.ussdnewkoduzbekistan.models.api.NetworkList;
import uz.pdp.ussdnewkoduzbekistan.models.api.NewsDataList;
import uz.pdp.ussdnewkoduzbekistan.models.api.NotificationList;
import uz.pdp.ussdnewkoduzbekistan.models.api.OperatorDataList;
import uz.pdp.ussdnewkoduzbekistan.models.api.ServiceCategoryList;
import uz.pdp.ussdnewkoduzbekistan.models.api.ServiceList;
import uz.pdp.ussdnewkoduzbekistan.models.api.StockDataList;
import uz.pdp.ussdnewkoduzbekistan.models.api.TarifList;
import uz.pdp.ussdnewkoduzbekistan.models.api.TokenData;
import uz.pdp.ussdnewkoduzbekistan.models.api.UserModel;
import uz.pdp.ussdnewkoduzbekistan.models.api.UssdDataList;

/**
 * Retrofit generates the implementation at runtime from these annotations, and paths without a
 * leading slash are resolved under the base URL's path.
 */
public interface ApiService
{
    //POST requests

    @POST("api/user/login")
    Call<TokenData> login(@Body UserModel user);

    /**
     * Unlike login, this POST carries the Authorization value; a null header argument makes
     * Retrofit leave the header out rather than send an empty one.
     */
    @POST("api/token")
    Call<FirebaseTokenData> postFirebaseToken(@Header("Authorization") String authorization, @Body FirebaseToken token);

    //GET requests

    @GET("api/operators")
    Call<OperatorDataList> getOperators(@Header("Authorization") String authorization);

    /**
     * The id is URL-encoded into the {id} segment; a null Integer makes Retrofit throw
     * IllegalArgumentException when the request is built, so callers must pass a real id here and
     * in every other byId method.
     */
    @GET("api/operators/byId/{id}")
    Call<OperatorData> getOperatorById(@Header("Authorization") String authorization, @Path("id") Integer id);

    @GET("api/contact")
    Call<ContactList> getContacts(@Header("Authorization") String authorization);

    @GET("api/contact/byId/{id}")
    Call<ContactData> getContactById(@Header("Authorization") String authorization, @Path("id") Integer id);

    @GET("api/ussd")
    Call<UssdDataList> getUssd(@Header("Authorization") String authorization);

    @GET("api/ussd/byId/{id}")
    Call<UssdData> getUssdById(@Header("Authorization") String authorization, @Path("id") Integer id);

    @GET("api/news")
    Call<NewsDataList> getNews(@Header("Authorization") String authorization);

    @GET("api/news/byId/{id}")
    Call<NewsData> getNewsById(@Header("Authorization") String authorization, @Path("id") Integer id);

    @GET("api/aksiya")
    Call<StockDataList> getStocks(@Header("Authorization") String authorization);

    /**
     * Takes the id as a String, unlike the Integer ids elsewhere, so any text is accepted and
     * encoded into the path.
     */
    @GET("api/aksiya/byId/{id}")
    Call<StockData> getStockById(@Header("Authorization") String authorization, @Path("id") String id);

    @GET("api/tarif")
    Call<TarifList> getTarifs(@Header("Authorization") String authorization);

    @GET("api/tarif/byId/{id}")
    Call<TarifData> getTarifById(@Header("Authorization") String authorization, @Path("id") Integer id);

    @GET("api/serviceCategory")
    Call<ServiceCategoryList> getServiceCategories(@Header("Authorization") String authorization);

    /**
     * The category byId calls for serviceCategory, smsCategory, daqiqaCategory and networkCategory
     * all decode into ServiceData, so that one model must fit each of these replies.
     */
    @GET("api/serviceCategory/byId/{id}")
    Call<ServiceData> getServiceCategoryById(@Header("Authorization") String authorization, @Path("id") Integer id);

    @GET("api/service")
    Call<ServiceList> getServices(@Header("Authorization") String authorization);

    /**
     * Item lookups for service, sms and daqiqa share ServicePagerData in the same way, and their
     * lists share ServiceList.
     */
    @GET("api/service/byId/{id}")
    Call<ServicePagerData> getServicePagerById(@Header("Authorization") String authorization, @Path("id") Integer id);

    @GET("api/smsCategory")
    Call<ServiceCategoryList> getSmsCategories(@Header("Authorization") String authorization);

    @GET("api/smsCategory/byId/{id}")
    Call<ServiceData> getSmsCategoryById(@Header("Authorization") String authorization, @Path("id") Integer id);

    @GET("api/sms")
    Call<ServiceList> getSms(@Header("Authorization") String authorization);

    @GET("api/sms/byId/{id}")
    Call<ServicePagerData> getSmsById(@Header("Authorization") String authorization, @Path("id") Integer id);

    @GET("api/daqiqa")
    Call<ServiceList> getDaqiqa(@Header("Authorization") String authorization);

    @GET("api/daqiqa/byId/{id}")
    Call<ServicePagerData> getDaqiqaById(@Header("Authorization") String authorization, @Path("id") Integer id);

    @GET("api/daqiqaCategory")
    Call<ServiceCategoryList> getDaqiqaCategories(@Header("Authorization") String authorization);

    @GET("api/daqiqaCategory/byId/{id}")
    Call<ServiceData> getDaqiqaCategoryById(@Header("Authorization") String authorization, @Path("id") Integer id);

    /**
     * The path value comes before the header here, the reverse of every other GET; the version
     * number fills {version}.
     */
    @GET("api/notification/{version}")
    Call<NotificationList> getNotification(@Path("version") Integer version, @Header("Authorization") String authorization);

    /**
     * Decodes a bare JSON array into List<DatabaseVersion>, rather than into a wrapper class like
     * the other list calls.
     */
    @GET("api/notification/dbVersion")
    Call<List<DatabaseVersion>> getDatabaseVersions(@Header("Authorization") String authorization);

    @GET("api/network")
    Call<NetworkList> getNetworks(@Header("Authorization") String authorization);

    @GET("api/network/byId/{id}")
    Call<NetworkPagerData> getNetworkById(@Header("Authorization") String authorization, @Path("id") Integer id);

    @GET("api/networkCategory")
    Call<NetworkCategoryList> getNetworkCategories(@Header("Authorization") String authorization);

    @GET("api/networkCategory/byId/{id}")
    Call<ServiceData> getNetworkCategoryById(@Header("Authorization") String authorization, @Path("id") Integer id);

    @GET("api/menu")
    Call<MenuDataList> getMenus(@Header("Authorization") String authorization);

    @GET("api/menu/byId/{id}")
    Call<MenuItem> getMenuById(@Header("Authorization") String authorization, @Path("id")Integer menuId);
}
