/*
 * Stand-in for WeChat's sign-in API (not rebuilt): the two calls that wxapi.WXEntryActivity makes after
 * WeChat hands it an authorization code. The code names the WeChat user (its openid is derived from it);
 * each token issued is kept in memory with the openid it is for. A code is good for one token. Answers in
 * that API's JSON shape.
 */
package stubserver;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class WeChatRoutes {

    private static final Gson GSON = new Gson();
    // access token -> openid
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();
    private static final Set<String> USED_CODES = ConcurrentHashMap.newKeySet();

    public static void register(StubServer server) {
        server.register("/sns/oauth2/access_token", WeChatRoutes::accessToken);
        server.register("/sns/userinfo", WeChatRoutes::userInfo);
    }

    // appid, secret, code, grant_type=authorization_code
    private static StubServer.Response accessToken(StubServer.Request r) throws Exception {
        // appid and secret are ignored here; WeChat refuses a wrong pair.
        String code = r.param("code");
        if (code == null || code.isEmpty() || !"authorization_code".equals(r.param("grant_type"))) {
            return error(40029, "invalid code");
        }
        if (!USED_CODES.add(code)) {
            return error(40163, "code been used");
        }
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(code.getBytes(StandardCharsets.UTF_8));
        StringBuilder openid = new StringBuilder("wx-");
        for (int i = 0; i < 8; i++) {
            openid.append(String.format("%02x", digest[i] & 0xFF));
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        // Kept with no expiry, though WeChat's own tokens lapse after expires_in.
        TOKENS.put(token, openid.toString());
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("access_token", token);
        body.put("expires_in", 7200);
        body.put("openid", openid.toString());
        body.put("scope", "snsapi_userinfo");
        return StubServer.Response.json(GSON.toJson(body));
    }

    // access_token, openid
    private static StubServer.Response userInfo(StubServer.Request r) {
        String openid = r.param("openid");
        if (openid == null || !openid.equals(TOKENS.get(String.valueOf(r.param("access_token"))))) {
            return error(40001, "invalid access_token");
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("openid", openid);
        body.put("nickname", "微信用户" + openid.substring(3, 9));
        body.put("headimgurl", "");
        return StubServer.Response.json(GSON.toJson(body));
    }

    private static StubServer.Response error(int code, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("errcode", code);
        body.put("errmsg", message);
        return StubServer.Response.json(GSON.toJson(body));
    }
}
