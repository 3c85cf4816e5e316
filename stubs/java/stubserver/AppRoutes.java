/*
 * Stand-in for the app's API server (not the real server): answers the paths of base.Api in the
 * {errorCode, message, data} shape the app reads (ads, categories and products unwrapped, with their own
 * errorCode), from state kept in memory: accounts (phone with password, code login, guest, third party),
 * verification codes (issued here and printed to stdout), tokens, profiles, uploaded pictures, feedback,
 * and fixed content: products, categories, questions, course videos, ads, white noise tracks, the latest
 * app version and firmware per product. Pictures, tracks, videos, pages and firmware files are served
 * from /files/... on this same server, and the web pages (about, privacy, agreement, manual) from
 * index.php/home/web/.... Error codes are those util.CodeParseUtil knows; 0 is success.
 *
 * Form field names are the parameter names of the app's models; the presenters fill them by position,
 * so a field often holds another value than its name says (e.g. login sends the account in "language").
 * Each handler notes which field holds what. The first two fields of every call hold the request
 * timestamp and sign; they are not checked here. Passwords arrive as the app's digest and are compared
 * as sent.
 */
package stubserver;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class AppRoutes {

    // Error codes (util.CodeParseUtil)
    static final int OK = 0;
    static final int TOKEN_EMPTY = 1002;
    static final int TOKEN_INVALID = 1003;
    static final int USER_LOGGED_OFF = 1005;
    static final int PICTURE_EMPTY = 1020;
    static final int FEEDBACK_EMPTY = 1041;
    static final int ACCOUNT_EMPTY = 2000;
    static final int CODE_EMPTY = 2001;
    static final int ACCOUNT_EXISTS = 2002;
    static final int ACCOUNT_UNKNOWN = 2003;
    static final int CODE_TYPE_ERROR = 2004;
    static final int PHONE_FORMAT = 2005;
    static final int LOGIN_WAY_EMPTY = 2012;
    static final int CODE_WRONG = 2014;
    static final int OPENID_EMPTY = 2015;
    static final int PLATFORM_EMPTY = 2016;
    static final int PASSWORD_EMPTY = 2020;
    static final int PASSWORDS_DIFFER = 2022;
    static final int PASSWORD_WRONG = 2025;
    static final int OLD_PASSWORD_WRONG = 2023;
    static final int PASSWORD_UNCHANGED = 2038;
    static final int UUID_EMPTY = 2011;
    static final int PHONE_UNKNOWN = 2034;
    static final int PID_UNKNOWN = 2052;

    /** Latest app version offered by the update check (the app is built as 13). */
    public static final String LATEST_APP_VERSION_CODE = "14";
    /** Latest firmware of every product, in the form the app shows after "V_0." (the headset names it "V_0.1.3"). */
    public static final String FIRMWARE_VERSION = "1.3";

    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** One account; phone is null for guest and third-party accounts. */
    static class Account {
        final String uid;
        String phone;
        String password;
        String userName;
        String iconUrl = "";
        boolean loggedOff;

        Account(String uid, String userName) {
            this.uid = uid;
            this.userName = userName;
        }
    }

    private static final AtomicInteger NEXT_UID = new AtomicInteger(10000);
    private static final AtomicInteger NEXT_FILE = new AtomicInteger(1);
    private static final Map<String, Account> BY_PHONE = new ConcurrentHashMap<>();
    // "platform/openid" and guest device id -> account
    private static final Map<String, Account> BY_THIRD = new ConcurrentHashMap<>();
    private static final Map<String, Account> BY_GUEST = new ConcurrentHashMap<>();
    private static final Map<String, Account> BY_TOKEN = new ConcurrentHashMap<>();
    // phone + "/" + event -> code; events: 1 register, 2 reset password, 3 change phone, 4 code login
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    // served path -> bytes, and its content type
    private static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();
    private static final Map<String, String> FILE_TYPES = new ConcurrentHashMap<>();
    // Feedback received: uid, text, contact, problem type, picture URLs
    private static final List<Map<String, Object>> FEEDBACK = new ArrayList<>();

    // Products: code, name (zh, en); the code's digits are the product id the headset advertises
    private static final String[][] PRODUCTS = {
            {"0001", "头戴耳机 A", "Over-ear headset A"},
            {"0002", "运动耳机 S", "Sports earbuds S"},
            {"0003", "运动耳机 S Pro", "Sports earbuds S Pro"},
            {"0004", "降噪耳机 T", "Noise cancelling earbuds T"},
            {"0007", "头戴耳机 B", "Over-ear headset B"},
            {"0008", "开放式耳机 F", "Open-ear headset F"},
    };
    private static final String[][] TRACKS = {
            {"rain", "雨声", "Rain"}, {"ocean", "海浪", "Ocean waves"}, {"forest", "森林", "Forest"},
            {"fire", "篝火", "Campfire"}, {"wind", "风声", "Wind"}, {"stream", "溪流", "Stream"},
            {"birds", "鸟鸣", "Birdsong"}, {"night", "夏夜", "Summer night"},
    };
    private static final String[][] QUESTIONS = {
            {"耳机无法连接怎么办？", "请打开手机蓝牙，把耳机放回充电盒再取出，然后在应用中重新搜索。",
                    "The headset does not connect?", "Turn on Bluetooth, put the earbuds back in the case, take them out and search again in the app."},
            {"如何恢复出厂设置？", "在耳机设置中选择“恢复出厂设置”，耳机会断开并清除配对记录。",
                    "How do I reset the headset?", "Choose Reset in the headset settings; the headset disconnects and forgets its pairings."},
            {"如何升级固件？", "连接耳机后在“我的”中点击固件升级，升级时请保持耳机在手机附近。",
                    "How do I update the firmware?", "With the headset connected, open Mine and tap Firmware update; keep the headset close to the phone."},
    };
    private static final String[][] VIDEOS = {
            {"佩戴", "Wearing"}, {"配对", "Pairing"}, {"触控", "Touch controls"},
    };

    // A 1x1 PNG, served for every picture of the fixed content
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    static {
        for (String[] p : PRODUCTS) {
            putFile("/files/product/" + p[0] + ".png", "image/png", PNG);
            putFile("/files/product/" + p[0] + ".html", "text/html; charset=utf-8",
                    ("<html><body><h1>" + p[2] + "</h1><p>Specification of product " + p[0] + ".</p></body></html>")
                            .getBytes(StandardCharsets.UTF_8));
            putFile("/files/firmware/" + p[0] + ".bin", "application/octet-stream", firmware(p[0]));
        }
        for (String[] t : TRACKS) {
            putFile("/files/music/" + t[0] + ".png", "image/png", PNG);
            putFile("/files/music/" + t[0] + ".mp3", "audio/mpeg", ("track " + t[0]).getBytes(StandardCharsets.UTF_8));
        }
        for (int i = 1; i <= VIDEOS.length; i++) {
            putFile("/files/video/" + i + ".png", "image/png", PNG);
            putFile("/files/video/" + i + ".mp4", "video/mp4", ("video " + i).getBytes(StandardCharsets.UTF_8));
        }
        for (String[] page : new String[][]{{"about", "About us"}, {"privacy", "Privacy policy"},
                {"serviceAgree", "User agreement"}, {"instructionsPage", "Product manual"}}) {
            putFile("/index.php/home/web/" + page[0], "text/html; charset=utf-8",
                    ("<html><body><h1>" + page[1] + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
        }
        for (int i = 1; i <= 2; i++) {
            putFile("/files/ad/" + i + ".png", "image/png", PNG);
            putFile("/files/ad/" + i + ".html", "text/html; charset=utf-8",
                    ("<html><body><h1>News " + i + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
        }
    }

    public static void register(StubServer server) {
        route(server, "/api/user/login", AppRoutes::login);
        route(server, "/api/user/register", AppRoutes::register);
        route(server, "/api/user/sendVerify", AppRoutes::sendVerify);
        route(server, "/api/user/forgetPwd", AppRoutes::forgetPwd);
        route(server, "/api/user/loginGuest", AppRoutes::loginGuest);
        route(server, "/api/user/loginThird", AppRoutes::loginThird);
        route(server, "/api/user/logout", "userCode", AppRoutes::logout);
        route(server, "/api/user/info", "userLoginToken", AppRoutes::info);
        route(server, "/api/user/editUserinfo", "userName", AppRoutes::editUserinfo);
        route(server, "/api/user/editAccount", "tel", AppRoutes::editAccount);
        route(server, "/api/user/editPassword", "current_pwd", AppRoutes::editPassword);
        route(server, "/api/user/logoff", "userLoginToken", AppRoutes::logoff);
        route(server, "/api/upload/pic", "userId", AppRoutes::uploadPic);
        route(server, "/api/feedback/add", "sex", AppRoutes::feedback);
        route(server, "/api/ad/list", "theme_code", AppRoutes::adList);
        route(server, "/api/product/cate", "parent_id", AppRoutes::productCate);
        route(server, "/api/product/list", "theme_code", AppRoutes::productList);
        route(server, "/api/question/list", "theme_code", AppRoutes::questionList);
        route(server, "/api/video/list", "belongId", AppRoutes::videoList);
        route(server, "/api/music/list", "tip", AppRoutes::musicList);
        route(server, "/api/firmware/info", "uptime", AppRoutes::firmwareInfo);
        route(server, "/api/app/update", AppRoutes::appUpdate);
        for (String path : FILES.keySet()) {
            serveFile(server, path);
        }
        // pictures uploaded later are added by uploadPic
        SERVERS.add(server);
    }

    private static final List<StubServer> SERVERS = Collections.synchronizedList(new ArrayList<>());

    /** The feedback received so far, oldest first. */
    public static synchronized List<Map<String, Object>> feedback() {
        return new ArrayList<>(FEEDBACK);
    }

    // ---- plumbing

    /** What a handler found: an error code, or success with data. */
    private static final class Result {
        final int code;
        final String message;
        final Object data;

        Result(int code, String message, Object data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }
    }

    private interface Action {
        Result run(StubServer.Request request);
    }

    private interface SignedInAction {
        Result run(StubServer.Request request, Account account);
    }

    /** A route that answers only to a valid session token, sent in the given field. */
    private static void route(StubServer server, String path, String tokenField, SignedInAction action) {
        route(server, path, request -> {
            String token = request.param(tokenField);
            if (empty(token)) {
                return fail(TOKEN_EMPTY, "token is empty");
            }
            Account account = BY_TOKEN.get(token);
            if (account == null) {
                return fail(TOKEN_INVALID, "token is invalid, please log in again");
            }
            if (account.loggedOff) {
                return fail(USER_LOGGED_OFF, "this account has been closed");
            }
            return action.run(request, account);
        });
    }

    private static void route(StubServer server, String path, Action action) {
        server.register(path, request -> {
            Result result;
            synchronized (AppRoutes.class) {
                result = action.run(request);
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("errorCode", result.code);
            body.put("message", result.message);
            if (result.data != null) {
                body.put("data", result.data);
            }
            return StubServer.Response.json(GSON.toJson(body));
        });
    }

    private static Result ok(Object data) {
        return new Result(OK, "success", data);
    }

    private static Result ok(String message, Object data) {
        return new Result(OK, message, data);
    }

    private static Result fail(int code, String message) {
        return new Result(code, message, null);
    }

    private static void putFile(String path, String type, byte[] bytes) {
        FILES.put(path, bytes);
        FILE_TYPES.put(path, type);
    }

    private static void serveFile(StubServer server, String path) {
        server.register(path, request -> new StubServer.Response(200, FILE_TYPES.get(path), FILES.get(path)));
    }

    private static String url(StubServer.Request request, String path) {
        String host = request.headers.get("host");
        return "http://" + (host == null ? "127.0.0.1:" + Integer.getInteger("stub.port", 18080) : host) + path;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static boolean zh(String language) {
        return language == null || language.startsWith("zh");
    }

    private static byte[] firmware(String product) {
        byte[] head = ("V_0." + FIRMWARE_VERSION + " " + product + "\n").getBytes(StandardCharsets.US_ASCII);
        byte[] bytes = Arrays.copyOf(head, 4096);
        for (int i = head.length; i < bytes.length; i++) {
            bytes[i] = (byte) (i * 31 + product.hashCode());
        }
        return bytes;
    }

    private static Map<String, Object> session(Account account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        BY_TOKEN.put(token, account);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        data.put("userInfo", userInfo(account));
        return data;
    }

    private static Map<String, Object> userInfo(Account account) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("uid", account.uid);
        info.put("userName", account.userName);
        info.put("iconUrl", account.iconUrl);
        return info;
    }

    private static Account newAccount(String userName) {
        return new Account(String.valueOf(NEXT_UID.getAndIncrement()), userName);
    }

    /** Takes the code issued for phone and event when it matches; a code is used once. */
    private static boolean takeCode(String phone, String event, String code) {
        String key = phone + "/" + event;
        if (empty(code) || !code.equals(CODES.get(key))) {
            return false;
        }
        CODES.remove(key);
        return true;
    }

    // ---- accounts

    // username=timestamp, password=sign, code=way (1 password, 2 code), language=account,
    // unique_code=password digest, mac=verification code
    private static Result login(StubServer.Request r) {
        String way = r.param("code");
        String phone = r.param("language");
        if (empty(way)) {
            return fail(LOGIN_WAY_EMPTY, "login way is empty");
        }
        if (empty(phone)) {
            return fail(ACCOUNT_EMPTY, "account is empty");
        }
        Account account = BY_PHONE.get(phone);
        if ("2".equals(way)) {
            if (empty(r.param("mac"))) {
                return fail(CODE_EMPTY, "verification code is empty");
            }
            if (account == null) {
                return fail(ACCOUNT_UNKNOWN, "account does not exist");
            }
            if (!takeCode(phone, "4", r.param("mac"))) {
                return fail(CODE_WRONG, "verification code is wrong");
            }
            return ok(session(account));
        }
        if (empty(r.param("unique_code"))) {
            return fail(PASSWORD_EMPTY, "password is empty");
        }
        if (account == null) {
            return fail(ACCOUNT_UNKNOWN, "account does not exist");
        }
        if (!r.param("unique_code").equals(account.password)) {
            return fail(PASSWORD_WRONG, "password is wrong");
        }
        return ok(session(account));
    }

    // username=timestamp, password=sign, accountType=password digest, verify_code=phone, mac=verification code
    private static Result register(StubServer.Request r) {
        String phone = r.param("verify_code");
        String password = r.param("accountType");
        if (empty(phone)) {
            return fail(ACCOUNT_EMPTY, "account is empty");
        }
        if (empty(password)) {
            return fail(PASSWORD_EMPTY, "password is empty");
        }
        if (empty(r.param("mac"))) {
            return fail(CODE_EMPTY, "verification code is empty");
        }
        if (BY_PHONE.containsKey(phone)) {
            return fail(ACCOUNT_EXISTS, "account already registered");
        }
        if (!takeCode(phone, "1", r.param("mac"))) {
            return fail(CODE_WRONG, "verification code is wrong");
        }
        Account account = newAccount(phone);
        account.phone = phone;
        account.password = password;
        BY_PHONE.put(phone, account);
        return ok(null);
    }

    // username=timestamp, accountType=sign, check=phone, unique_code=event (1 register, 2 reset password,
    // 3 change phone, 4 code login), mac=code kind
    private static Result sendVerify(StubServer.Request r) {
        String phone = r.param("check");
        String event = r.param("unique_code");
        if (empty(phone)) {
            return fail(ACCOUNT_EMPTY, "phone is empty");
        }
        if (!phone.matches("1\\d{10}")) {
            return fail(PHONE_FORMAT, "phone number format is wrong");
        }
        if (event == null || !event.matches("[1-4]")) {
            return fail(CODE_TYPE_ERROR, "verification code type is wrong");
        }
        boolean exists = BY_PHONE.containsKey(phone);
        if ((event.equals("1") || event.equals("3")) && exists) {
            return fail(ACCOUNT_EXISTS, "account already registered");
        }
        if ((event.equals("2") || event.equals("4")) && !exists) {
            return fail(PHONE_UNKNOWN, "phone number is not registered");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        CODES.put(phone + "/" + event, code);
        System.out.println("[stub-server] verification code for " + phone + " (event " + event + "): " + code);
        return ok(null);
    }

    // again_password=timestamp, username=sign, accountType=phone, new_password=verification code,
    // unique_code=new password digest, mac=repeated digest
    private static Result forgetPwd(StubServer.Request r) {
        String phone = r.param("accountType");
        String password = r.param("unique_code");
        if (empty(phone)) {
            return fail(ACCOUNT_EMPTY, "account is empty");
        }
        if (empty(r.param("new_password"))) {
            return fail(CODE_EMPTY, "verification code is empty");
        }
        if (empty(password)) {
            return fail(PASSWORD_EMPTY, "password is empty");
        }
        if (!password.equals(r.param("mac"))) {
            return fail(PASSWORDS_DIFFER, "passwords differ");
        }
        Account account = BY_PHONE.get(phone);
        if (account == null) {
            return fail(ACCOUNT_UNKNOWN, "account does not exist");
        }
        if (!takeCode(phone, "2", r.param("new_password"))) {
            return fail(CODE_WRONG, "verification code is wrong");
        }
        account.password = password;
        return ok(null);
    }

    // accountType=timestamp, user_id=sign, version=login kind, mac=device id
    private static Result loginGuest(StubServer.Request r) {
        String device = r.param("mac");
        if (empty(device)) {
            return fail(UUID_EMPTY, "device id is empty");
        }
        Account account = BY_GUEST.get(device);
        if (account == null) {
            account = newAccount(null);
            account.userName = "Guest " + account.uid;
            BY_GUEST.put(device, account);
        }
        return ok(session(account));
    }

    // tplThirdId=timestamp, thirdCode=sign, version=openid, mac=platform (1 WeChat, 2 QQ),
    // email=nickname, tel=avatar URL
    private static Result loginThird(StubServer.Request r) {
        String openid = r.param("version");
        String platform = r.param("mac");
        if (empty(openid)) {
            return fail(OPENID_EMPTY, "openid is empty");
        }
        if (empty(platform)) {
            return fail(PLATFORM_EMPTY, "platform is empty");
        }
        Account account = BY_THIRD.get(platform + "/" + openid);
        if (account == null || account.loggedOff) {
            account = newAccount(empty(r.param("email")) ? "User " + openid : r.param("email"));
            account.iconUrl = r.param("tel") == null ? "" : r.param("tel");
            BY_THIRD.put(platform + "/" + openid, account);
        }
        return ok(session(account));
    }

    // userId=timestamp, userLoginToken=sign, userCode=token
    private static Result logout(StubServer.Request r, Account account) {
        BY_TOKEN.remove(r.param("userCode"));
        return ok(null);
    }

    // userId=timestamp, userCode=sign, userLoginToken=token, tplThirdId=uid
    private static Result info(StubServer.Request r, Account account) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", r.param("userLoginToken"));
        data.put("userInfo", userInfo(account));
        return ok(data);
    }

    // userCode=timestamp, userId=sign, userName=token, sex=avatar URL, borthday=nickname
    private static Result editUserinfo(StubServer.Request r, Account account) {
        if (r.param("sex") != null) {
            account.iconUrl = r.param("sex");
        }
        if (!empty(r.param("borthday"))) {
            account.userName = r.param("borthday");
        }
        return ok(null);
    }

    // userCode=timestamp, userId=sign, tel=token, mail=new phone, userLoginToken=verification code
    private static Result editAccount(StubServer.Request r, Account account) {
        String phone = r.param("mail");
        if (empty(phone)) {
            return fail(ACCOUNT_EMPTY, "phone is empty");
        }
        if (!phone.matches("1\\d{10}")) {
            return fail(PHONE_FORMAT, "phone number format is wrong");
        }
        if (empty(r.param("userLoginToken"))) {
            return fail(CODE_EMPTY, "verification code is empty");
        }
        if (BY_PHONE.containsKey(phone)) {
            return fail(ACCOUNT_EXISTS, "account already registered");
        }
        if (!takeCode(phone, "3", r.param("userLoginToken"))) {
            return fail(CODE_WRONG, "verification code is wrong");
        }
        if (account.phone != null) {
            BY_PHONE.remove(account.phone);
        }
        account.phone = phone;
        BY_PHONE.put(phone, account);
        return ok(null);
    }

    // userCode=timestamp, userId=sign, current_pwd=token, new_pwd=old password digest,
    // userLoginToken=new password digest
    private static Result editPassword(StubServer.Request r, Account account) {
        if (empty(r.param("userLoginToken"))) {
            return fail(PASSWORD_EMPTY, "new password is empty");
        }
        if (account.password == null || !account.password.equals(r.param("new_pwd"))) {
            return fail(OLD_PASSWORD_WRONG, "current password is wrong");
        }
        if (account.password.equals(r.param("userLoginToken"))) {
            return fail(PASSWORD_UNCHANGED, "new password equals the current one");
        }
        account.password = r.param("userLoginToken");
        return ok(null);
    }

    // userCode=timestamp, userId=sign, userLoginToken=token: closes the account; its phone is free again
    private static Result logoff(StubServer.Request r, Account account) {
        account.loggedOff = true;
        if (account.phone != null) {
            BY_PHONE.remove(account.phone);
        }
        BY_GUEST.values().remove(account);
        return ok(null);
    }

    // query bizCode=timestamp, moduleCode=sign, userId=token; multipart part "image"
    private static Result uploadPic(StubServer.Request r, Account account) {
        byte[] bytes = r.files.get("image");
        if (bytes == null || bytes.length == 0) {
            return fail(PICTURE_EMPTY, "picture is empty");
        }
        String path = "/files/upload/" + NEXT_FILE.getAndIncrement() + ".jpg";
        putFile(path, "image/jpeg", bytes);
        synchronized (SERVERS) {
            for (StubServer server : SERVERS) {
                serveFile(server, path);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("path", url(r, path));
        return ok(data);
    }

    // userName=timestamp, email=sign, sex=token, age=language, professional=text, birthday=contact,
    // content=problem type, file_list=picture URLs (";" separated)
    private static Result feedback(StubServer.Request r, Account account) {
        if (empty(r.param("professional"))) {
            return fail(FEEDBACK_EMPTY, "feedback is empty");
        }
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("uid", account.uid);
        entry.put("text", r.param("professional"));
        entry.put("contact", r.param("birthday"));
        entry.put("type", r.param("content"));
        List<String> pictures = new ArrayList<>();
        for (String url : empty(r.param("file_list")) ? new String[0] : r.param("file_list").split(";")) {
            if (!url.isEmpty()) pictures.add(url);
        }
        entry.put("pictures", pictures);
        FEEDBACK.add(entry);
        return ok(zh(r.param("age")) ? "提交成功" : "Thank you for your feedback", null);
    }

    // ---- content

    // userCode=timestamp, userId=sign, theme_code=token, language
    private static Result adList(StubServer.Request r, Account account) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            Map<String, Object> ad = new LinkedHashMap<>();
            ad.put("image", url(r, "/files/ad/" + i + ".png"));
            ad.put("url", url(r, "/files/ad/" + i + ".html"));
            data.add(ad);
        }
        return ok(data);
    }

    // theme_code=timestamp, language=sign, parent_id=token, mac=language
    private static Result productCate(StubServer.Request r, Account account) {
        boolean zh = zh(r.param("mac"));
        List<Map<String, Object>> data = new ArrayList<>();
        for (String[] p : PRODUCTS) {
            Map<String, Object> cate = new LinkedHashMap<>();
            cate.put("pid", p[0]);
            cate.put("name", zh ? p[1] : p[2]);
            cate.put("cateImage", url(r, "/files/product/" + p[0] + ".png"));
            data.add(cate);
        }
        return ok(data);
    }

    // userCode=timestamp, userId=sign, theme_code=token, language
    private static Result productList(StubServer.Request r, Account account) {
        boolean zh = zh(r.param("language"));
        List<Map<String, Object>> data = new ArrayList<>();
        for (String[] p : PRODUCTS) {
            Map<String, Object> product = new LinkedHashMap<>();
            product.put("name", zh ? p[1] : p[2]);
            product.put("image", Collections.singletonList(url(r, "/files/product/" + p[0] + ".png")));
            product.put("desc", url(r, "/files/product/" + p[0] + ".html"));
            data.add(product);
        }
        return ok(data);
    }

    // userCode=timestamp, userId=sign, theme_code=token, language
    private static Result questionList(StubServer.Request r, Account account) {
        boolean zh = zh(r.param("language"));
        List<Map<String, Object>> all = new ArrayList<>();
        for (String[] q : QUESTIONS) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("question", zh ? q[0] : q[2]);
            item.put("answer", zh ? q[1] : q[3]);
            all.add(item);
        }
        return ok(Collections.singletonMap("allData", all));
    }

    // videoType=timestamp, channelId=sign, belongId=token, videoStatus=language
    private static Result videoList(StubServer.Request r, Account account) {
        boolean zh = zh(r.param("videoStatus"));
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = 1; i <= VIDEOS.length; i++) {
            Map<String, Object> video = new LinkedHashMap<>();
            video.put("name", zh ? VIDEOS[i - 1][0] : VIDEOS[i - 1][1]);
            video.put("image", url(r, "/files/video/" + i + ".png"));
            video.put("filePath", url(r, "/files/video/" + i + ".mp4"));
            all.add(video);
        }
        return ok(Collections.singletonMap("allData", all));
    }

    // themeCode=timestamp, language=sign, tip=token, userId=language
    private static Result musicList(StubServer.Request r, Account account) {
        boolean zh = zh(r.param("userId"));
        List<Map<String, Object>> tracks = new ArrayList<>();
        for (String[] t : TRACKS) {
            Map<String, Object> track = new LinkedHashMap<>();
            track.put("name", zh ? t[1] : t[2]);
            track.put("image", url(r, "/files/music/" + t[0] + ".png"));
            track.put("filePath", url(r, "/files/music/" + t[0] + ".mp3"));
            tracks.add(track);
        }
        return ok(Collections.singletonMap("topList", tracks));
    }

    // type=timestamp, code=sign, uptime=token, userLoginToken=language, userId=product code ("000" + pid)
    private static Result firmwareInfo(StubServer.Request r, Account account) {
        String product = r.param("userId");
        String path = "/files/firmware/" + product + ".bin";
        if (empty(product) || !FILES.containsKey(path)) {
            return fail(PID_UNKNOWN, "unknown product " + product);
        }
        Map<String, Object> file = new LinkedHashMap<>();
        file.put("name", product + ".bin");
        file.put("url", url(r, path));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("firmwareVersion", FIRMWARE_VERSION);
        data.put("firmwareList", Collections.singletonList(file));
        return ok(data);
    }

    // client_secret=timestamp, client_key=sign, package_name=language, version_code=product code; no token
    private static Result appUpdate(StubServer.Request r) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("versionCode", LATEST_APP_VERSION_CODE);
        data.put("versionName", "1.2.7");
        return ok(data);
    }
}
