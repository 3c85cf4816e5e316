/*
 * Wraps a Retrofit and OkHttp stack behind one lazily created, process-wide instance. That
 * instance issues OTA, product-design, log-upload and net-radio requests, and file downloads. Each
 * request method checks that the API proxy exists, points Retrofit at the host its endpoint needs,
 * and enqueues a call whose text body is parsed by hand; the result reaches an IActionListener as
 * data or as a numeric error code. Switching hosts replaces the shared Retrofit and proxy, so
 * every method that switches hosts is synchronized on the instance. Downloads skip the host switch
 * and stream the body to a file on a worker thread, posting start, progress, stop and errors
 * through HandlerUtil.
 */
package com.jieli.jl_http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.jieli.jl_http.bean.AppInfo;
import com.jieli.jl_http.bean.DeviceInfo;
import com.jieli.jl_http.bean.JL_Response;
import com.jieli.jl_http.bean.LogResponse;
import com.jieli.jl_http.bean.NetRadioListInfo;
import com.jieli.jl_http.bean.NetRadioLoginInfo;
import com.jieli.jl_http.bean.NetRadioLoginResponse;
import com.jieli.jl_http.bean.NetRadioRegionInfo;
import com.jieli.jl_http.bean.NetRadioResponse;
import com.jieli.jl_http.bean.OtaMessage;
import com.jieli.jl_http.bean.ProductDesignMessage;
import com.jieli.jl_http.converter.gson.GsonConverterFactory;
import com.jieli.jl_http.converter.string.StringConverterFactory;
import com.jieli.jl_http.interceptor.HeaderInterceptor;
import com.jieli.jl_http.interceptor.OkHttpLogging;
import com.jieli.jl_http.interceptor.RefreshTokenInterceptor;
import com.jieli.jl_http.interfaces.IActionListener;
import com.jieli.jl_http.interfaces.IDownloadListener;
import com.jieli.jl_http.interfaces.JL_HttpApi;
import com.jieli.jl_http.interfaces.JL_HttpApiBase;
import com.jieli.jl_http.util.ApiUtil;
import com.jieli.jl_http.util.Constant;
import com.jieli.jl_http.util.HandlerUtil;
import com.jieli.jl_http.util.HttpCode;
import com.jieli.jl_http.util.HttpUtil;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class JL_HttpClient extends JL_HttpApiBase {

    /**
     * Static so that getInstance(Context) can set it before the instance exists. It is only read
     * when the default OkHttpClient is built, where it is handed to RefreshTokenInterceptor.
     */
    private static Context mContext;
    /**
     * Replaced rather than changed whenever changeBaseUrl switches hosts; mJLHttpApi is always
     * rebuilt from the current value so the two point at the same base URL.
     */
    private Retrofit mRetrofit;
    private JL_HttpApi mJLHttpApi;
    /**
     * Volatile so the unlocked first check in newInstance sees a fully constructed object
     * published by another thread.
     */
    private static volatile JL_HttpClient instance;

    // 客户端管理构造函数
    private JL_HttpClient(Retrofit retrofit, OkHttpClient okHttpClient) {
        // A null client falls back to the default one, which captures whatever mContext holds at
        // this moment.
        if (okHttpClient == null) {
            okHttpClient = getDefaultOkHttpClient();
        }
        // Without a caller Retrofit, one is built on the main JL host. Retrofit asks converter
        // factories in the order they were added, so the string factory gets the first chance at
        // every type before Gson.
        if (retrofit == null) {
            this.mRetrofit = new Retrofit.Builder()
                    .baseUrl(Constant.BASE_URL_JL)
                    .addConverterFactory(StringConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();
        } else {
            this.mRetrofit = retrofit;
        }

        // The proxy is bound to this Retrofit; changeBaseUrl must recreate it whenever mRetrofit
        // is replaced.
        mJLHttpApi = this.mRetrofit.create(JL_HttpApi.class);
    }

    /**
     * 单例模式-初始化
     *
     * @param retrofit     retrofit
     * @param okHttpClient okHttp
     */
    public static JL_HttpClient newInstance(Retrofit retrofit, OkHttpClient okHttpClient) {
        // Double-checked locking: only the first call constructs, and once an instance exists both
        // arguments are ignored until release() clears it. For example,
        // newInstance(customRetrofit, null) after getInstance() still returns the client built on
        // the default Retrofit.
        if (instance == null) {
            synchronized (JL_HttpClient.class) {
                if (instance == null) {
                    instance = new JL_HttpClient(retrofit, okHttpClient);
                }
            }
        }
        return instance;
    }

    /**
     * 单例模式-初始化
     *
     * @param context 上下文
     */
    public static JL_HttpClient getInstance(Context context) {
        // The context is stored even when an instance already exists, but it only reaches a
        // default client built on a later first construction, for example after release().
        JL_HttpClient.mContext = context;
        return newInstance(null, null);
    }

    public static JL_HttpClient getInstance() {
        return newInstance(null, null);
    }

    /**
     * 返回Retrofit
     *
     * @return retrofit
     */
    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    /**
     * 获取OkHttpClient
     *
     * @return okhttp3.OkHttpClient
     */
    public OkHttpClient getDefaultOkHttpClient() {
        // 设置日志打印级别
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new OkHttpLogging());
        // BODY level logs headers and full request and response bodies for every call made through
        // this client.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Keeps up to 5 idle connections for 30 seconds and gives each connect, read and write 5
        // seconds. Application interceptors run in the order added, so the logger sees each
        // request before HeaderInterceptor and RefreshTokenInterceptor change it.
        return new OkHttpClient.Builder()
                .connectionPool(new ConnectionPool(5, 30, TimeUnit.SECONDS))
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new RefreshTokenInterceptor(mContext))
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .build();
    }

    /**
     * 解除所有引用，便于垃圾回收
     */
    public void release() {
        // Only the static references are cleared; a caller that still holds the old object keeps
        // using it, and the next getInstance builds a fresh client and Retrofit.
        mContext = null;
        instance = null;
    }


    @Override
    public synchronized void requestOTAFile(String version, String type, String token, IActionListener<OtaMessage> listener) {
        // Error 1000 is reported when the proxy is absent; this same guard opens every
        // asynchronous request below.
        if (mJLHttpApi == null) {
            HttpUtil.notifyErrorEvent(listener, 1000, HttpCode.translateErrorMsg(1000));
            return;
        }
        // The host is switched before the arguments are validated, so a rejected request still
        // leaves Retrofit on this host.
        changeBaseUrl(Constant.BASE_URL_JL);
        // Any of the three strings failing the emptiness check yields error 1001 and no network
        // call.
        if (ApiUtil.checkIsEmpty(version) || ApiUtil.checkIsEmpty(type) || ApiUtil.checkIsEmpty(token)) {
            HttpUtil.notifyErrorEvent(listener, 1001, HttpCode.translateErrorMsg(1001));
            return;
        }
        Call<String> call = mJLHttpApi.requestOTAFile(version, type, token);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // isSuccessful means an HTTP status from 200 to 299. The text body is decoded by
                // HttpUtil.parseJsonData against OtaMessage, and a null result becomes error 1004.
                if (response.isSuccessful()) {
                    JL_Response result = HttpUtil.parseJsonData(response.body(), OtaMessage.class);
                    if (result == null) {
                        HttpUtil.notifyErrorEvent(listener, 1004, HttpCode.translateErrorMsg(1004));
                        return;
                    }
                    // Both server codes 200 and 0 count as success, but only when the payload was
                    // decoded as an OtaMessage. A code of 500, or a code of 200 with some other
                    // payload, gives error 1007.
                    if ((result.getCode() == 200 || result.getCode() == 0) && result.getData() instanceof OtaMessage) {
                        OtaMessage otaMessage = (OtaMessage) result.getData();
                        HttpUtil.notifySuccessEvent(listener, otaMessage);
                    } else {
                        HttpUtil.notifyErrorEvent(listener, 1007, HttpCode.translateErrorMsg(1007));
                    }

                } else {
                    // Non-2xx statuses report 1003 with the status in the text, for example
                    // "response code : 404".
                    HttpUtil.notifyErrorEvent(listener, 1003,  "response code : " + response.code());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Transport failures such as timeouts or unreachable hosts report 1002 with the
                // throwable's message, which may be null.
                HttpUtil.notifyErrorEvent(listener, 1002, t.getMessage());
            }
        });
    }

    @Override
    public synchronized void requestOTAFileByV2(String version, String type, String token, String deviceId, IActionListener<OtaMessage> listener) {
        if (mJLHttpApi == null) {
            HttpUtil.notifyErrorEvent(listener, 1000, HttpCode.translateErrorMsg(1000));
            return;
        }
        changeBaseUrl(Constant.BASE_URL_JL);
        // Same checks as requestOTAFile plus the device id; TextUtils.isEmpty rejects both null
        // and "".
        if (ApiUtil.checkIsEmpty(version) || ApiUtil.checkIsEmpty(type) || ApiUtil.checkIsEmpty(token) || TextUtils.isEmpty(deviceId)) {
            HttpUtil.notifyErrorEvent(listener, 1001, HttpCode.translateErrorMsg(1001));
            return;
        }
        Call<String> call = mJLHttpApi.requestOTAFileByV2(version, type, token, deviceId);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    JL_Response result = HttpUtil.parseJsonData(response.body(), OtaMessage.class);
                    if (result == null) {
                        HttpUtil.notifyErrorEvent(listener, 1004, HttpCode.translateErrorMsg(1004));
                        return;
                    }
                    // Success follows the same rule as requestOTAFile: code 200 or 0 with an
                    // OtaMessage payload.
                    if ((result.getCode() == 200 || result.getCode() == 0) && result.getData() instanceof OtaMessage) {
                        OtaMessage otaMessage = (OtaMessage) result.getData();
                        HttpUtil.notifySuccessEvent(listener, otaMessage);
                    } else {
                        HttpUtil.notifyErrorEvent(listener, 1007, HttpCode.translateErrorMsg(1007));
                    }
                } else {
                    HttpUtil.notifyErrorEvent(listener, 1003,  "response code : " + response.code());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                HttpUtil.notifyErrorEvent(listener, 1002, t.getMessage());
            }
        });
    }

    @Override
    public synchronized void requestProductDesign(int page, int size, IActionListener<List<ProductDesignMessage>> listener) {
        if (mJLHttpApi == null) {
            HttpUtil.notifyErrorEvent(listener, 1000, HttpCode.translateErrorMsg(1000));
            return;
        }
        changeBaseUrl(Constant.BASE_URL_JL);
        // Only negative values are rejected, so page 0 or size 0 is sent to the server as is.
        if (page < 0 || size < 0) {
            HttpUtil.notifyErrorEvent(listener, 1001, HttpCode.translateErrorMsg(1001));
            return;
        }
        Call<String> call = mJLHttpApi.requestProductDesign(page, size);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    JL_Response result = HttpUtil.parseJsonData(response.body(), ProductDesignMessage.class);
                    if (result == null) {
                        HttpUtil.notifyErrorEvent(listener, 1004, HttpCode.translateErrorMsg(1004));
                        return;
                    }
                    // The payload must have decoded to a ProductDesignMessage array. Arrays.asList
                    // wraps it as a fixed-size list backed by that array, so listeners cannot add
                    // to or remove from it.
                    if ((result.getCode() == 200 || result.getCode() == 0) && result.getData() instanceof ProductDesignMessage[]) {
                        ProductDesignMessage[] datas = (ProductDesignMessage[]) result.getData();
                        HttpUtil.notifySuccessEvent(listener, Arrays.asList(datas));
                    } else {
                        HttpUtil.notifyErrorEvent(listener, 1007, HttpCode.translateErrorMsg(1007));
                    }

                } else {
                    HttpUtil.notifyErrorEvent(listener, 1003,  "response code : " + response.code());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                HttpUtil.notifyErrorEvent(listener, 1002, t.getMessage());
            }
        });
    }

    @Override
    public void downloadFile(String url, String outputPath, IDownloadListener listener) {
        if (mJLHttpApi == null) {
            notifyErrorEvent(listener, 1000, HttpCode.translateErrorMsg(1000));
            return;
        }
        if (ApiUtil.checkIsEmpty(url) || ApiUtil.checkIsEmpty(outputPath)) {
            notifyErrorEvent(listener, 1001, HttpCode.translateErrorMsg(1001));
            return;
        }
        // onStart is posted before the call is enqueued, so a listener may get onStart followed by
        // onError if the request then fails.
        notifyDownloadStart(listener, url);
        Call<ResponseBody> call = mJLHttpApi.downloadFileByUrl(url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // Reading the body blocks, so it is handed to a new thread. Error, progress
                    // and stop events then come from that thread's posts.
                    new WriteDataToFile(response.body(), outputPath, listener).start();
                } else {
                    notifyErrorEvent(listener, 1003, "response code : " + response.code());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                notifyErrorEvent(listener, 1002, t.getMessage());
            }
        });
    }

    @Override
    public synchronized void uploadAppInfo(AppInfo info, IActionListener<LogResponse> listener) {
        if (mJLHttpApi == null) {
            HttpUtil.notifyErrorEvent(listener, 1000, HttpCode.translateErrorMsg(1000));
            return;
        }
        // Log uploads go to the log host; a later OTA or radio request switches it back.
        changeBaseUrl(Constant.BASE_URL_JL_LOG);
        if (info == null) {
            HttpUtil.notifyErrorEvent(listener, 1001, HttpCode.translateErrorMsg(1001));
            return;
        }
        Call<String> call = mJLHttpApi.uploadUserLog(info);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    JL_Response result = HttpUtil.parseJsonData(response.body(), LogResponse.class);
                    if (result == null) {
                        HttpUtil.notifyErrorEvent(listener, 1004, HttpCode.translateErrorMsg(1004));
                        return;
                    }
                    // Success needs code 200 or 0 and a LogResponse payload; anything else is
                    // 1007.
                    if ((result.getCode() == 200 || result.getCode() == 0) && result.getData() instanceof LogResponse) {
                        LogResponse data = (LogResponse) result.getData();
                        HttpUtil.notifySuccessEvent(listener, data);
                    } else {
                        HttpUtil.notifyErrorEvent(listener, 1007, HttpCode.translateErrorMsg(1007));
                    }

                } else {
                    HttpUtil.notifyErrorEvent(listener, 1003,  "response code : " + response.code());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                HttpUtil.notifyErrorEvent(listener, 1002, t.getMessage());
            }
        });
    }

    @Override
    public synchronized void uploadDeviceInfo(DeviceInfo info, IActionListener<Boolean> listener) {
        if (mJLHttpApi == null) {
            HttpUtil.notifyErrorEvent(listener, 1000, HttpCode.translateErrorMsg(1000));
            return;
        }
        changeBaseUrl(Constant.BASE_URL_JL_LOG);
        if (info == null) {
            HttpUtil.notifyErrorEvent(listener, 1001, HttpCode.translateErrorMsg(1001));
            return;
        }
        Call<String> call = mJLHttpApi.uploadDeviceLog(info);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    JL_Response result = HttpUtil.parseJsonData(response.body(), LogResponse.class);
                    if (result == null) {
                        HttpUtil.notifyErrorEvent(listener, 1004, HttpCode.translateErrorMsg(1004));
                        return;
                    }
                    // Here the success payload must be a Boolean; any other decoded type gives
                    // error 1007 even when the server code is 200.
                    if ((result.getCode() == 200 || result.getCode() == 0) && result.getData() instanceof Boolean) {
                        Boolean data = (Boolean) result.getData();
                        HttpUtil.notifySuccessEvent(listener, data);
                    } else {
                        HttpUtil.notifyErrorEvent(listener, 1007, HttpCode.translateErrorMsg(1007));
                    }

                } else {
                    HttpUtil.notifyErrorEvent(listener, 1003,  "response code : " + response.code());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                HttpUtil.notifyErrorEvent(listener, 1002, t.getMessage());
            }
        });
    }

    @Override
    public synchronized void loginNetRadioServer(String userId, String terminal, IActionListener<NetRadioLoginResponse<NetRadioLoginInfo>> listener) {
        if (mJLHttpApi == null) {
            HttpUtil.notifyErrorEvent(listener, 1000, HttpCode.translateErrorMsg(1000));
            return;
        }
        changeBaseUrl(Constant.BASE_URL_JL_NET_RADIO);
        // The third login field is fixed to "mobile", and userId and terminal are sent without any
        // emptiness check.
        Call<String> call = mJLHttpApi.loginNetRadioServer(userId, terminal, "mobile");
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    //建立gson对象
                    Gson gson = new Gson();
                    //解析数据
                    NetRadioLoginResponse<NetRadioLoginInfo> net_radio_login_info_result = fromJson(gson, response.body(),
                            new TypeToken<NetRadioLoginResponse<NetRadioLoginInfo>>(){}.getType());
                    // fromJson gives null for a body that is not JSON. The anonymous TypeToken
                    // subclass keeps the generic argument, so the nested login info is typed
                    // rather than left as a map.
                    if (net_radio_login_info_result == null) {
                        HttpUtil.notifyErrorEvent(listener, 1004, HttpCode.translateErrorMsg(1004));
                        return;
                    }
                    // Unlike the OTA calls, only the server code is checked; the whole response
                    // wrapper goes to the listener, with whatever data it holds.
                    if (net_radio_login_info_result.getCode() == 200 || net_radio_login_info_result.getCode() == 0) {
                        HttpUtil.notifySuccessEvent(listener, net_radio_login_info_result);
                    } else {
                        HttpUtil.notifyErrorEvent(listener, 1007, HttpCode.translateErrorMsg(1007));
                    }

                } else {
                    HttpUtil.notifyErrorEvent(listener, 1003,  "response code : " + response.code());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Failures here are also logged under the net_radio tag before being reported.
                Log.w("net_radio", "onFailure: " + t.getMessage());
                HttpUtil.notifyErrorEvent(listener, 1002, t.getMessage());
            }
        });
    }
    /**
     * Blocking variant of loginNetRadioServer. It must run off the Android main thread, where
     * network access throws, and it holds this instance's lock until the response arrives. With
     * the default client that can take up to its 5-second timeouts.
     */
    @Override
    public synchronized NetRadioLoginResponse<NetRadioLoginInfo> synLoginNetRadioServer(String userId, String terminal) {
        if (mJLHttpApi == null)
            return null;
        changeBaseUrl(Constant.BASE_URL_JL_NET_RADIO);
        Call<String> call = mJLHttpApi.loginNetRadioServer(userId, terminal, "mobile");

        String body = "{}";
        try {
            // execute runs on the calling thread. The host switch above cannot be undone by
            // another request in the meantime, because the lock is held.
            Response<String> response = call.execute();

            if(response.isSuccessful()){
                body = response.body();
            }else{
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            // All failures, whether I/O, non-2xx, unparseable body or rejected server code,
            // collapse to null with no error code, so callers cannot tell them apart.
            return null;
        }
        //建立gson对象
        Gson gson = new Gson();
        //解析数据
        NetRadioLoginResponse<NetRadioLoginInfo> net_radio_login_info_result = fromJson(gson, body,
                new TypeToken<NetRadioLoginResponse<NetRadioLoginInfo>>(){}.getType());
        if (net_radio_login_info_result == null) {
            return null;
        }
        // Codes 200 and 0 return the full wrapper; any other code returns null.
        if (net_radio_login_info_result.getCode() == 200 || net_radio_login_info_result.getCode() == 0) {
            return net_radio_login_info_result;
        }
        return null;
    }

    @Override
    public synchronized void requestNetRadioRegions(IActionListener<NetRadioResponse<NetRadioRegionInfo>> listener) {
        if (mJLHttpApi == null) {
            HttpUtil.notifyErrorEvent(listener, 1000, HttpCode.translateErrorMsg(1000));
            return;
        }
        changeBaseUrl(Constant.BASE_URL_JL_NET_RADIO);
        // No parameters are sent; the region list comes back whole in a NetRadioResponse.
        Call<String> call = mJLHttpApi.requestNetRadioRegions();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    // 建立gson对象
                    Gson gson = new Gson();
                    //解析数据
                    NetRadioResponse<NetRadioRegionInfo> net_radio_region_info_result = fromJson(gson, response.body(),
                            new TypeToken<NetRadioResponse<NetRadioRegionInfo>>(){}.getType());
                    if (net_radio_region_info_result == null) {
                        HttpUtil.notifyErrorEvent(listener, 1004, HttpCode.translateErrorMsg(1004));
                        return;
                    }

                    // Same rule as the login call: code 200 or 0, with the payload passed through
                    // unchecked.
                    if (net_radio_region_info_result.getCode() == 200 || net_radio_region_info_result.getCode() == 0) {
                        HttpUtil.notifySuccessEvent(listener, net_radio_region_info_result);
                    } else {
                        HttpUtil.notifyErrorEvent(listener, 1007, HttpCode.translateErrorMsg(1007));
                    }

                } else {
                    HttpUtil.notifyErrorEvent(listener, 1003,  "response code : " + response.code());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                HttpUtil.notifyErrorEvent(listener, 1002, t.getMessage());
            }
        });
    }

    @Override
    public synchronized void requestNetRadioListByRegion(String region, IActionListener<NetRadioResponse<NetRadioListInfo>> listener) {
        if (mJLHttpApi == null) {
            HttpUtil.notifyErrorEvent(listener, 1000, HttpCode.translateErrorMsg(1000));
            return;
        }
        changeBaseUrl(Constant.BASE_URL_JL_NET_RADIO);
        // The region string is passed without validation, so a null or empty value reaches the API
        // as given.
        Call<String> call = mJLHttpApi.requestNetRadioListByRegion(region);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    // 建立gson对象
                    Gson gson = new Gson();
                    //解析数据
                    NetRadioResponse<NetRadioListInfo> net_radio_list_result = fromJson(gson, response.body(),
                            new TypeToken<NetRadioResponse<NetRadioListInfo>>(){}.getType());
                    if (net_radio_list_result == null) {
                        HttpUtil.notifyErrorEvent(listener, 1004, HttpCode.translateErrorMsg(1004));
                        return;
                    }

                    if (net_radio_list_result.getCode() == 200 || net_radio_list_result.getCode() == 0) {
                        HttpUtil.notifySuccessEvent(listener, net_radio_list_result);
                    } else {
                        HttpUtil.notifyErrorEvent(listener, 1007, HttpCode.translateErrorMsg(1007));
                    }

                } else {
                    HttpUtil.notifyErrorEvent(listener, 1003,  "response code : " + response.code());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                HttpUtil.notifyErrorEvent(listener, 1002, t.getMessage());
            }
        });
    }

    /**
     * Parses a net radio body; one that is not JSON parses to nothing (null), like an empty one.
     */
    private static <T> T fromJson(Gson gson, String body, Type type) {
        try {
            return gson.fromJson(body, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * 切换BaseUrl, 用于Retrofit2切换BaseUrl
     *
     * @param newBaseUrl 新的baseUrl
     */
    private void changeBaseUrl(String newBaseUrl) {
        // Callers hold this client's lock from here until their call is made, so a request for
        // another host cannot swap the proxy in between.
        if (newBaseUrl == null) return;
        // Compares string forms, so an unchanged host costs nothing. A base URL that differs only
        // by a trailing slash is treated as a change. Retrofit.newBuilder copies the client and
        // converter factories, so only the base URL differs in the rebuilt instance.
        if (!newBaseUrl.equals(mRetrofit.baseUrl().toString())) {
            mRetrofit = mRetrofit.newBuilder().baseUrl(newBaseUrl).build();

            // The old proxy stays bound to the old Retrofit, so it is recreated here. Requests
            // already enqueued keep their original host.
            mJLHttpApi = mRetrofit.create(JL_HttpApi.class);
        }
    }

    private void notifyDownloadStart(IDownloadListener listener, String url) {
        // The null check runs inside the posted task, so a null listener is silently ignored
        // rather than rejected up front.
        HandlerUtil.post(() -> {
            if (listener != null) {
                listener.onStart(url);
            }
        });
    }

    /**
     * One post per distinct progress value computed in WriteDataToFile.
     */
    private void notifyProgress(IDownloadListener listener, float progress) {
        HandlerUtil.post(() -> {
            if (listener != null) {
                listener.onProgress(progress);
            }
        });
    }

    /**
     * Posted only after every byte has been written and flushed.
     */
    private void notifyDownloadStop(IDownloadListener listener, String outputPath) {
        HandlerUtil.post(() -> {
            if (listener != null) {
                listener.onStop(outputPath);
            }
        });
    }

    /**
     * Download counterpart to HttpUtil.notifyErrorEvent, which serves IActionListener; this one
     * delivers to IDownloadListener.onError through HandlerUtil.
     */
    private void notifyErrorEvent(IDownloadListener listener, int code, String error) {
        HandlerUtil.post(() -> {
            if (listener != null) {
                listener.onError(code, error);
            }
        });
    }

    /**
     * Non-static inner thread, so it can call the enclosing client's notify helpers. A new one is
     * started for each successful download response and owns the body until it finishes.
     */
    class WriteDataToFile extends Thread {
        private final ResponseBody mResponseBody;
        private final String outPath;
        private final IDownloadListener mListener;

        private WriteDataToFile(ResponseBody body, String path, IDownloadListener listener) {
            this.mResponseBody = body;
            this.outPath = path;
            this.mListener = listener;
        }

        @Override
        public void run() {
            // A missing body or an empty path reports 1004 before any file is touched.
            if (mResponseBody == null || TextUtils.isEmpty(outPath)) {
                notifyErrorEvent(mListener, 1004, HttpCode.translateErrorMsg(1004));
                return;
            }
            // The body is consumed as a stream in 4 KiB reads, so a large download is never held
            // in memory at once.
            InputStream inputStream = mResponseBody.byteStream();
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(outPath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // When the file cannot be opened, 1008 is posted once and the download is dropped.
                notifyErrorEvent(mListener, 1008, HttpCode.translateErrorMsg(1008));
                // The body is closed here because the finally block below is never reached on this
                // path.
                mResponseBody.close();
                return;
            }
            if (fileOutputStream == null) {
                notifyErrorEvent(mListener, 1001, "input stream is null or output stream is null.");
                return;
            }
            byte[] data = new byte[1024 * 4];
            // contentLength is -1 when the server gives no length; the total > 0 guard then
            // suppresses progress, and only start and stop are posted.
            long total = mResponseBody.contentLength();//写入文件总大小
            long progress = 0;
            float lastProgress = 0;
            int count;//每次写入文件的大小
            try {
                while ((count = inputStream.read(data)) != -1) {
                    fileOutputStream.write(data, 0, count);
                    progress += count;
                    // Progress is the fraction of bytes written so far. For example, with total
                    // 10000 and reads of 4096, 4096 and 1808, the values are 0.4096, 0.8192 and
                    // 1.0. Once more bytes arrive than the declared total, no further progress is
                    // posted.
                    if (total > 0 && total >= progress) {
                        float p = ((float) progress / (float) total);
                        // A new event is only posted when the fraction changes, so an empty read
                        // cannot repeat the previous value.
                        if (p != lastProgress) {
                            lastProgress = p > 100.0f ? 100.f : p;
                            notifyProgress(mListener, lastProgress);
                        }
                    }
                }
                // Flushing before onStop means the file is complete on disk when the listener
                // hears about it.
                fileOutputStream.flush();
                notifyDownloadStop(mListener, outPath);
            } catch (IOException e) {
                e.printStackTrace();
                // A read or write failure reports 1009, and onStop is not posted. The partly
                // written file is left at outPath.
                notifyErrorEvent(mListener, 1009, HttpCode.translateErrorMsg(1009));
            } finally {
                // Each stream is closed in its own try, so a failure closing the input still lets
                // the output close.
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
