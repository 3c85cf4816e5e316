/*
 * Stand-in for the ysappsystemlib server (not rebuilt): answers home/index/a..d in the library's
 * HttpData shape ({"errorCode", "message", "data"}) from state kept in memory: known apps
 * (appId/appKey), their checks, starts and key values, and the devices reported.
 */
package stubserver;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class YsAppRoutes {

    /** The app known from the start (appId -> appKey). */
    public static final String DEMO_APP_ID = "ys-demo";
    public static final String DEMO_APP_KEY = "ys-demo-key";

    private static final Gson GSON = new Gson();
    private static final Map<String, String> APPS = new ConcurrentHashMap<>();
    private static final Map<String, Long> LAST_CHECK = new ConcurrentHashMap<>();
    private static final Map<String, AtomicInteger> STARTS = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, String>> KEY_VALUES = new ConcurrentHashMap<>();
    // appId + "/" + mac -> how often the device was reported
    private static final Map<String, AtomicInteger> DEVICE_REPORTS = new ConcurrentHashMap<>();
    // path -> requests received, refused ones included
    private static final Map<String, AtomicInteger> REQUESTS = new ConcurrentHashMap<>();

    static {
        APPS.put(DEMO_APP_ID, DEMO_APP_KEY);
    }

    public static void register(StubServer server) {
        server.register("/home/index/a", r -> handle(r, YsAppRoutes::check));
        server.register("/home/index/b", r -> handle(r, YsAppRoutes::start));
        server.register("/home/index/c", r -> handle(r, YsAppRoutes::device));
        server.register("/home/index/d", r -> handle(r, YsAppRoutes::keyValue));
    }

    /** Requests received on path, refused ones included. */
    public static int requests(String path) {
        AtomicInteger n = REQUESTS.get(path);
        return n == null ? 0 : n.get();
    }

    /** How often the app reported the device with this MAC. */
    public static int deviceReports(String appId, String mac) {
        AtomicInteger n = DEVICE_REPORTS.get(appId + "/" + mac);
        return n == null ? 0 : n.get();
    }

    private interface Action {
        Object run(String appId, StubServer.Request request);
    }

    private static StubServer.Response handle(StubServer.Request request, Action action) {
        REQUESTS.computeIfAbsent(request.path, p -> new AtomicInteger()).incrementAndGet();
        String appId = request.param("appId");
        String appKey = request.param("appKey");
        if (appId == null || appKey == null || !appKey.equals(APPS.get(appId))) {
            return answer(401, "unknown app", null);
        }
        Object data = action.run(appId, request);
        return data == null ? answer(400, "missing parameter", null) : answer(0, "ok", data);
    }

    // home/index/a: app check
    private static Object check(String appId, StubServer.Request request) {
        long now = System.currentTimeMillis();
        LAST_CHECK.put(appId, now);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("appId", appId);
        data.put("checkTime", now);
        return data;
    }

    // home/index/b: start of the app
    private static Object start(String appId, StubServer.Request request) {
        int starts = STARTS.computeIfAbsent(appId, k -> new AtomicInteger()).incrementAndGet();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("appId", appId);
        data.put("starts", starts);
        Long lastCheck = LAST_CHECK.get(appId);
        data.put("lastCheckTime", lastCheck == null ? 0 : lastCheck);
        return data;
    }

    // home/index/c: device report
    private static Object device(String appId, StubServer.Request request) {
        String mac = request.param("mac");
        if (mac == null || mac.isEmpty()) {
            return null;
        }
        Map<String, String> device = new LinkedHashMap<>();
        for (String name : new String[]{"pid", "mac", "model", "productName"}) {
            device.put(name, request.param(name));
        }
        int reports = DEVICE_REPORTS.computeIfAbsent(appId + "/" + mac, k -> new AtomicInteger()).incrementAndGet();
        Map<String, Object> data = new LinkedHashMap<>(device);
        data.put("reports", reports);
        return data;
    }

    // home/index/d: a key value of the app
    private static Object keyValue(String appId, StubServer.Request request) {
        String name = request.param("keyName");
        if (name == null || name.isEmpty()) {
            return null;
        }
        String value = request.param("keyValue");
        KEY_VALUES.computeIfAbsent(appId, k -> new ConcurrentHashMap<>()).put(name, value == null ? "" : value);
        return new LinkedHashMap<>(KEY_VALUES.get(appId));
    }

    private static StubServer.Response answer(int errorCode, String message, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("errorCode", errorCode);
        body.put("message", message);
        body.put("data", data);
        return StubServer.Response.json(GSON.toJson(body));
    }
}
