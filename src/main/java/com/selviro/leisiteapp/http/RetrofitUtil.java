/*
 * Lazily builds the one Api instance that the model classes share. The first getApi call creates
 * an OkHttp client with a disk cache, short timeouts and two interceptors, then wraps it in
 * Retrofit with Gson and RxJava2 adapters. Later calls return the same object.
 */
package com.selviro.leisiteapp.http;

import android.content.pm.ApplicationInfo;

import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.selviro.leisiteapp.Application;
import com.selviro.leisiteapp.base.Address;
import com.selviro.leisiteapp.base.Api;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtil {
    /**
     * Stays null until the first getApi call, and is read and written only inside the class lock.
     */
    private static Api demoApi = null;
    /**
     * The value is in milliseconds, so connect and read each time out after 5 seconds.
     */
    private static final long TIME_OUT = 5000L;

    public static Api getApi() {
        // Locking on the class object keeps two threads from building two clients at once.
        synchronized (RetrofitUtil.class) {

            if (demoApi == null) {
                File sdcache =new File(Application.getAppContext().getExternalCacheDir(),"cache");
                // 100 * 1024 * 1024 = 104,857,600 bytes, the most the response cache may keep in
                // the cache folder.
                int cacheSize=100*1024*1024;
                Cache cache=new Cache(sdcache,cacheSize);
                boolean debuggable = (Application.getAppContext().getApplicationInfo().flags
                        & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                // Full request and response bodies are logged only in debuggable builds; release
                // builds log nothing.
                HttpLoggingInterceptor.Level logLevel = debuggable
                        ? HttpLoggingInterceptor.Level.BODY
                        : HttpLoggingInterceptor.Level.NONE;
                // The token interceptor is added first, so the logging interceptor sees the
                // request it builds.
                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                        .readTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                        .cache(cache)
                        .addInterceptor(new DuipiBaseUrlInterceptor())
                        .addInterceptor(new HttpLoggingInterceptor(new HttpLog()).setLevel(logLevel))
                        .build();
                demoApi = new Retrofit.Builder().baseUrl(Address.HOST)
                        .addConverterFactory(GsonConverterFactory.create(
                                new GsonBuilder()
                                        .enableComplexMapKeySerialization()
                                        .create()))
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .client(okHttpClient)
                        .build()
                        .create(Api.class);
            }
        }
        return demoApi;
    }

}
