/*
 * Replacement for the chip maker's HTTP SDK (not the real SDK): the cloud's endpoints as a Retrofit service.
 * Paths are relative to the base URL in use (util.Constant): BASE_URL_JL for OTA, designs and
 * downloads, BASE_URL_JL_LOG for uploads, BASE_URL_JL_NET_RADIO for the net radio.
 */
package com.jieli.jl_http.interfaces;

import com.jieli.jl_http.bean.AppInfo;
import com.jieli.jl_http.bean.DeviceInfo;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface JL_HttpApi {

    // The firmware entry of a product type; token is the product's cloud key
    @GET("ota/file")
    Call<String> requestOTAFile(@Query("version") String version, @Query("type") String type, @Query("token") String token);

    @GET("v2/ota/file")
    Call<String> requestOTAFileByV2(@Query("version") String version, @Query("type") String type,
                                    @Query("token") String token, @Query("deviceId") String deviceId);

    // Page numbers start at 0
    @GET("product/design")
    Call<String> requestProductDesign(@Query("page") int page, @Query("size") int size);

    @Streaming
    @GET
    Call<ResponseBody> downloadFileByUrl(@Url String url);

    @POST("upload/app")
    Call<String> uploadUserLog(@Body AppInfo info);

    @POST("upload/device")
    Call<String> uploadDeviceLog(@Body DeviceInfo info);

    @FormUrlEncoded
    @POST("login")
    Call<String> loginNetRadioServer(@Field("userId") String userId, @Field("terminal") String terminal,
                                     @Field("platform") String platform);

    @GET("regions")
    Call<String> requestNetRadioRegions();

    @GET("radios")
    Call<String> requestNetRadioListByRegion(@Query("region") String region);
}
