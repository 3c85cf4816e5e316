/*
 * Receives the WeChat login result, exchanges the authorization code for an access token, fetches
 * the user profile and saves its raw JSON in shared preferences under "wechat_info". onCreate
 * hands the launching intent to the SDK, which calls onResp. On success, getAccessToken and then
 * getUserInfo run as chained asynchronous OkHttp calls, and each call finishes the activity if it
 * fails. One spinner dialog, shown before the first request, is shared by all callbacks and
 * dismissed at every end of the chain. Any response code other than success simply finishes the
 * activity.
 */
package com.selviro.leisiteapp.wxapi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selviro.leisiteapp.base.Address;
import com.selviro.leisiteapp.util.SharePreferencesUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent parses the intent and calls onReq or onResp on this handler; without it no
        // callback would arrive.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        //第三方app与微信通信的openApi接口
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onResp(BaseResp resp) {

        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                //得到了Authorization Code
                String code = ((SendAuth.Resp) resp).code;
                // The request runs asynchronously, so the log line below is written before any
                // network result arrives.
                getAccessToken(code);
                LogUtils.d("---微信登录回调code ", "" + code.toString());
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                finish();
                break;
            default:
                finish();
                break;
        }
    }


    private void getAccessToken(String code) {

        // The dialog is created before the request so both callbacks can dismiss it. It cannot be
        // cancelled by the user, so only the callbacks close it.
        createProgressDialog();

        //  https://api.weixin.qq.com/sns/oauth2/access_token?appid=微信登录key&secret=微信登录secret&code=CODE&grant_type=authorization_code
        StringBuffer tokenBuffer = new StringBuffer();

        tokenBuffer.append(Address.WECHAT_HOST + "sns/oauth2/access_token")
                .append("?")
                .append("appid")
                .append("=")
                .append("YOUR_WECHAT_APP_ID")
                .append("&")
                .append("secret")
                .append("=")
                .append("YOUR_WECHAT_APP_SECRET")
                .append("&")
                .append("code")
                .append("=")
                .append(code)
                .append("&")
                .append("grant_type")
                .append("=")
                .append("authorization_code");
        // 地址中含有secret，只记录接口地址
        LogUtils.d("---微信token地址 ", Address.WECHAT_HOST + "sns/oauth2/access_token");
        // A new client is built for each request. OkHttp runs enqueue callbacks on a background
        // thread, not the UI thread.
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(tokenBuffer.toString())
                .get()
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.d("---微信token失败 ","onFailure: ");
                mProgressDialog.dismiss();
                finish();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and closes it, so it can be called only once per
                // response.
                String token = response.body().string();
                LogUtils.d("---微信token成功 ","onResponse: ");
                String access_token = null;
                String openId = null;
                try {
                    // If the reply is not JSON or has no access_token, getString throws, the trace
                    // is printed and access_token stays null, which triggers the early exit below.
                    JSONObject jsonObject = new JSONObject(token);
                    access_token = jsonObject.getString("access_token");
                    openId = jsonObject.getString("openid");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // an error reply (a used or expired code) carries no token: nothing to fetch
                if (access_token == null) {
                    mProgressDialog.dismiss();
                    finish();
                    return;
                }
                // The dialog stays up across this second request and is closed in its callbacks.
                getUserInfo(access_token, openId);
            }
        });
    }

    /**
     * Each call replaces the field with a new dialog. Only one is made per launch, because
     * getAccessToken runs once per success result.
     */
    private void createProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    /**
     * The profile URL is built by joining the token and openid into the query string.
     */
    private void getUserInfo(String access_token, String openId) {
        //https://api.weixin.qq.com/sns/userinfo?access_token=ACCESS_TOKEN&openid=OPENID
        String UserInfoUrl = Address.WECHAT_HOST + "sns/userinfo?access_token=" +
                access_token +
                "&openid=" +
                openId;

        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(UserInfoUrl)
                .get()
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.d("---微信用户信息失败 ","onFailure: "+e.getMessage());
                mProgressDialog.dismiss();
                finish();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                //只能调用一次，多次调用会出现异常
                String Userinfo = response.body().string();
                LogUtils.d("---微信用户信息成功 ","onResponse: "+Userinfo);
                SharePreferencesUtil sp = new SharePreferencesUtil();
                // The response body is stored as it is, with no check of its fields, so readers of
                // "wechat_info" must parse it themselves.
                sp.putString(WXEntryActivity.this, "wechat_info", Userinfo);
                finish();
                mProgressDialog.dismiss();
            }
        });
    }
    /**
     * Incoming requests are ignored; only the login response is handled.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }
}
