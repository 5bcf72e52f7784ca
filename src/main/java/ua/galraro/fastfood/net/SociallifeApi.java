/*
 * Declares the account and settings service endpoints as Retrofit methods returning RxJava
 * Observables. Fixed app parameters are written into the paths, and the arguments are added as
 * query values.
 */
package ua.galraro.fastfood.net;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

import ua.galraro.fastfood.model.Login;
import ua.galraro.fastfood.model.ProjectInfo;
import ua.galraro.fastfood.model.SocialInfo;

public interface SociallifeApi {

    String BASE_URL = "https://main-api.example";

    /**
     * name is sent as a query parameter even though this is a POST.
     */
    @POST("/api/auth.php?type=com.google")
    Observable<Login> loginRx(@Query("name") String name);

    @GET("/api/settings.php?app_android=ua.galraro.fastfood")
    Observable<SocialInfo> socialRx();

    @GET("/api/dev.php?app_android=ua.galraro.fastfood")
    Observable<ProjectInfo> projectAndStatusRx(@Query("lang") String lang, @Query("action") String action);

}
