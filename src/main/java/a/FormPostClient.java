/*
 * Sends the library's form posts to its server and turns each answer into a single callback. post
 * copies the caller's fields into a new form, adds appId and appKey from the "ysapp" preferences,
 * and enqueues the request on this instance's OkHttp client. Transport errors reach the callback
 * as -1, non-2xx replies as the HTTP status with the raw text, and unparsable text as -2.
 * Otherwise the callback gets onSuccess, or the server's own code and message.
 */
package a;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selviro.ysappsystemlib.model.HttpCallback;
import com.selviro.ysappsystemlib.model.HttpData;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts the library's forms to its server (base URL from the "ysapp.host" property), adding the
 * appId and appKey stored by YSAppSDK.init, and hands the parsed HttpData to the callback.
 */
public class FormPostClient {

    // Made lazily by YSAppSDK
    public static FormPostClient instance;

    private final OkHttpClient client = new OkHttpClient();
    private final String baseUrl;

    public FormPostClient() {
        String host = System.getProperty("ysapp.host", "http://127.0.0.1:18080/");
        baseUrl = host.endsWith("/") ? host : host + "/";
    }

    /**
     * Posts body plus appId/appKey to path, asynchronously; cb may be null. onSuccess gets the
     * answer when its errorCode is 0, onFailure gets everything else.
     */
    public void post(String path, FormBody body, HttpCallback<HttpData<Object>> cb) {
        SPUtils sp = SPUtils.getInstance("ysapp");
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < body.size(); i++) {
            // addEncoded copies the names and values already encoded in body, so they are not
            // encoded a second time.
            form.addEncoded(body.encodedName(i), body.encodedValue(i));
        }
        // Read again on every post, so keys stored after this client was made still apply.
        form.add("appId", sp.getString("appId"));
        form.add("appKey", sp.getString("appKey"));
        Request request = new Request.Builder().url(baseUrl + path).post(form.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(path, e.getMessage());
                if (cb != null) {
                    cb.onFailure(-1, e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    if (cb != null) {
                        cb.onFailure(response.code(), text);
                    }
                    return;
                }
                HttpData<Object> data;
                try {
                    // Gson throws on malformed JSON, which is caught here, and returns null for
                    // empty text; both cases end in the -2 failure below.
                    data = new Gson().fromJson(text, new TypeToken<HttpData<Object>>() {}.getType());
                } catch (RuntimeException e) {
                    data = null;
                }
                if (cb == null) {
                    return;
                }
                if (data == null) {
                    cb.onFailure(-2, "bad answer: " + text);
                } else if (data.isRequestSucceed()) {
                    cb.onSuccess(data);
                } else {
                    cb.onFailure(data.getCode(), data.getMessage());
                }
            }
        });
    }
}
