package com.selviro.leisiteapp.base;

import com.selviro.leisiteapp.bean.AdvertisingBean;
import com.selviro.leisiteapp.bean.AppVersionBean;
import com.selviro.leisiteapp.bean.MyUserInfoBean;
import com.selviro.leisiteapp.bean.ProductCateBean;
import com.selviro.leisiteapp.bean.ProductListBean;
import com.selviro.leisiteapp.bean.QuestionListBean;
import com.selviro.leisiteapp.bean.UpgradeInfoBean;
import com.selviro.leisiteapp.bean.UploadPicBean;
import com.selviro.leisiteapp.bean.VideoListBean;
import com.selviro.leisiteapp.bean.WhiteNoiseListBean;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Server API, relative to Address.HOST. Form field names are the parameter names the models pass
 * in each position.
 */
public interface Api {

    //登陆
    @FormUrlEncoded
    @POST("api/user/login")
    Observable<PublicBean<MyUserInfoBean>> postLogin(@Field("username") String username, @Field("password") String password,
                                                     @Field("code") String code, @Field("language") String language,
                                                     @Field("unique_code") String unique_code, @Field("mac") String mac);

    //注册
    @FormUrlEncoded
    @POST("api/user/register")
    Observable<PublicBean<Object>> postRegister(@Field("username") String username, @Field("password") String password,
                                                @Field("accountType") String accountType, @Field("verify_code") String verify_code,
                                                @Field("mac") String mac);

    //发送验证码
    @FormUrlEncoded
    @POST("api/user/sendVerify")
    Observable<PublicBean<Object>> postSendVerify(@Field("username") String username, @Field("accountType") String accountType,
                                                  @Field("check") String check, @Field("unique_code") String unique_code,
                                                  @Field("mac") String mac);

    //忘记密码
    @FormUrlEncoded
    @POST("api/user/forgetPwd")
    Observable<PublicBean<Object>> postForgetPwd(@Field("again_password") String again_password, @Field("username") String username,
                                                 @Field("accountType") String accountType, @Field("new_password") String new_password,
                                                 @Field("unique_code") String unique_code, @Field("mac") String mac);

    //游客登录
    @FormUrlEncoded
    @POST("api/user/loginGuest")
    Observable<PublicBean<MyUserInfoBean>> postLoginGuest(@Field("accountType") String accountType, @Field("user_id") String user_id,
                                                          @Field("version") String version, @Field("mac") String mac);

    //第三方登录
    @FormUrlEncoded
    @POST("api/user/loginThird")
    Observable<PublicBean<MyUserInfoBean>> postLoginThird(@Field("tplThirdId") String tplThirdId, @Field("thirdCode") String thirdCode,
                                                          @Field("version") String version, @Field("mac") String mac,
                                                          @Field("email") String email, @Field("tel") String tel);

    //退出登录
    @FormUrlEncoded
    @POST("api/user/logout")
    Observable<PublicBean<Object>> postLogout(@Field("userId") String userId, @Field("userLoginToken") String userLoginToken,
                                              @Field("userCode") String userCode);

    //用户信息
    @FormUrlEncoded
    @POST("api/user/info")
    Observable<PublicBean<MyUserInfoBean>> postGetOtherInfo(@Field("userId") String userId, @Field("userCode") String userCode,
                                                            @Field("userLoginToken") String userLoginToken, @Field("tplThirdId") String tplThirdId);

    //完善个人资料
    @FormUrlEncoded
    @POST("api/user/editUserinfo")
    Observable<PublicBean<Object>> postEditUserinfo(@Field("userCode") String userCode, @Field("userId") String userId,
                                                    @Field("userName") String userName, @Field("sex") String sex,
                                                    @Field("borthday") String borthday);

    //账号设置
    @FormUrlEncoded
    @POST("api/user/editAccount")
    Observable<PublicBean<Object>> postEditAccount(@Field("userCode") String userCode, @Field("userId") String userId,
                                                   @Field("tel") String tel, @Field("mail") String mail,
                                                   @Field("userLoginToken") String userLoginToken);

    //修改密码
    @FormUrlEncoded
    @POST("api/user/editPassword")
    Observable<PublicBean<Object>> postEditPassword(@Field("userCode") String userCode, @Field("userId") String userId,
                                                    @Field("current_pwd") String current_pwd, @Field("new_pwd") String new_pwd,
                                                    @Field("userLoginToken") String userLoginToken);

    //注销账户
    @FormUrlEncoded
    @POST("api/user/logoff")
    Observable<PublicBean<Object>> postLogoff(@Field("userCode") String userCode, @Field("userId") String userId,
                                              @Field("userLoginToken") String userLoginToken);

    //图片上传: text values go in the query, the picture is the multipart part
    @Multipart
    @POST("api/upload/pic")
    Observable<PublicBean<UploadPicBean>> postPicUpload(@Query("bizCode") String bizCode, @Query("moduleCode") String moduleCode,
                                                        @Query("userId") String userId, @Part MultipartBody.Part file);

    //意见反馈
    @FormUrlEncoded
    @POST("api/feedback/add")
    Observable<PublicBean<Object>> postFeedback(@Field("userName") String userName, @Field("email") String email,
                                                @Field("sex") String sex, @Field("age") String age,
                                                @Field("professional") String professional, @Field("birthday") String birthday,
                                                @Field("content") String content, @Field("file_list") String file_list);

    //广告
    @FormUrlEncoded
    @POST("api/ad/list")
    Observable<AdvertisingBean> postAdList(@Field("userCode") String userCode, @Field("userId") String userId,
                                           @Field("theme_code") String theme_code, @Field("language") String language);

    //产品分类
    @FormUrlEncoded
    @POST("api/product/cate")
    Observable<ProductCateBean> postCate(@Field("theme_code") String theme_code, @Field("language") String language,
                                         @Field("parent_id") String parent_id, @Field("mac") String mac);

    //产品列表
    @FormUrlEncoded
    @POST("api/product/list")
    Observable<ProductListBean> postProductList(@Field("userCode") String userCode, @Field("userId") String userId,
                                                @Field("theme_code") String theme_code, @Field("language") String language);

    //问答列表
    @FormUrlEncoded
    @POST("api/question/list")
    Observable<PublicBean<QuestionListBean>> postQuestionList(@Field("userCode") String userCode, @Field("userId") String userId,
                                                              @Field("theme_code") String theme_code, @Field("language") String language);

    //视频列表
    @FormUrlEncoded
    @POST("api/video/list")
    Observable<PublicBean<VideoListBean>> postVideoList(@Field("videoType") String videoType, @Field("channelId") String channelId,
                                                        @Field("belongId") String belongId, @Field("videoStatus") String videoStatus);

    //白噪音列表
    @FormUrlEncoded
    @POST("api/music/list")
    Observable<PublicBean<WhiteNoiseListBean>> postMusicList(@Field("themeCode") String themeCode, @Field("language") String language,
                                                             @Field("tip") String tip, @Field("userId") String userId);

    //产品(固件)信息
    @FormUrlEncoded
    @POST("api/firmware/info")
    Observable<PublicBean<UpgradeInfoBean>> postProductInfo(@Field("type") String type, @Field("code") String code,
                                                            @Field("uptime") String uptime, @Field("userLoginToken") String userLoginToken,
                                                            @Field("userId") String userId);

    //APP升级信息
    @FormUrlEncoded
    @POST("api/app/update")
    Observable<PublicBean<AppVersionBean>> postCommonAppUpdate(@Field("client_secret") String client_secret, @Field("client_key") String client_key,
                                                               @Field("package_name") String package_name, @Field("version_code") String version_code);
}
