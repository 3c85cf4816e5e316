/*
 * Stand-in for the chip maker's cloud (not rebuilt): the endpoints JL_HttpApi names, under the path
 * prefixes of com.jieli.jl_http.util.Constant ("jl/", "jl-log/", "jl-radio/"). Answers {code, msg, data}
 * from state kept in memory: firmware entries (product type, key, version, notes, file), product
 * designs, net radio regions and stations, net radio sessions, and uploaded logs.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class JieliCloudRoutes {

    /** The product known from the start: its type and cloud key. */
    public static final String DEMO_TYPE = "demo-headset";
    public static final String DEMO_TOKEN = "demo-token";

    private static final long SESSION_MILLIS = 30 * 60 * 1000;
    private static final Gson GSON = new Gson();

    private static class Firmware {
        String id;
        String token;
        String version;
        String explain;
        byte[] file;
    }

    // product type -> its latest firmware
    private static final Map<String, Firmware> FIRMWARE = new ConcurrentHashMap<>();
    private static final List<Map<String, Object>> DESIGNS = new CopyOnWriteArrayList<>();
    // region code -> name, and its stations
    private static final Map<String, String> REGIONS = new LinkedHashMap<>();
    private static final Map<String, List<Map<String, Object>>> STATIONS = new LinkedHashMap<>();
    private static int stationCount;
    // token -> expiry time
    private static final Map<String, Long> SESSIONS = new ConcurrentHashMap<>();
    private static final List<JsonObject> APP_LOGS = new CopyOnWriteArrayList<>();
    private static final List<JsonObject> DEVICE_LOGS = new CopyOnWriteArrayList<>();

    static {
        byte[] file = new byte[12 * 1024];
        for (int i = 0; i < file.length; i++) {
            file[i] = (byte) (i * 31 + 7);
        }
        addFirmware(DEMO_TYPE, DEMO_TOKEN, "1.0.2", "Better connection stability.", file);
        String[] names = {"Classic white", "Night black", "Ocean blue", "Sport red", "Forest green"};
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> design = new LinkedHashMap<>();
            design.put("id", i + 1);
            design.put("name", names[i]);
            design.put("content", names[i] + " case and earbuds");
            DESIGNS.add(design);
        }
        addRegion("north", "North", "Morning News 88.1", "City Music 95.3");
        addRegion("south", "South", "Coast Talk 90.7", "Traffic 101.5", "Evening Jazz 104.9");
    }

    public static void register(StubServer server) {
        server.register("/jl/ota/file", r -> otaFile(r, false));
        server.register("/jl/v2/ota/file", r -> otaFile(r, true));
        server.register("/jl/file", JieliCloudRoutes::file);
        server.register("/jl/product/design", JieliCloudRoutes::designs);
        server.register("/jl-log/upload/app", r -> upload(r, APP_LOGS, false));
        server.register("/jl-log/upload/device", r -> upload(r, DEVICE_LOGS, true));
        server.register("/jl-radio/login", JieliCloudRoutes::login);
        server.register("/jl-radio/regions", JieliCloudRoutes::regions);
        server.register("/jl-radio/radios", JieliCloudRoutes::radios);
    }

    /** Stores (or replaces) the firmware of a product type; its file is served at jl/file?id=. */
    public static void addFirmware(String type, String token, String version, String explain, byte[] file) {
        Firmware firmware = new Firmware();
        firmware.id = type + "-" + version;
        firmware.token = token;
        firmware.version = version;
        firmware.explain = explain;
        firmware.file = file;
        FIRMWARE.put(type, firmware);
    }

    private static void addRegion(String code, String name, String... stations) {
        REGIONS.put(code, name);
        List<Map<String, Object>> list = new ArrayList<>();
        for (String station : stations) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", ++stationCount);
            item.put("name", station.substring(0, station.lastIndexOf(' ')));
            item.put("frequency", station.substring(station.lastIndexOf(' ') + 1));
            list.add(item);
        }
        STATIONS.put(code, list);
    }

    // jl/ota/file and jl/v2/ota/file: the stored entry of the type, for its key
    private static StubServer.Response otaFile(StubServer.Request request, boolean v2) {
        if (isEmpty(request.param("version")) || (v2 && isEmpty(request.param("deviceId")))) {
            return answer(400, "missing parameter", null);
        }
        Firmware firmware = FIRMWARE.get(String.valueOf(request.param("type")));
        if (firmware == null) {
            return answer(404, "no firmware for this type", null);
        }
        if (!firmware.token.equals(request.param("token"))) {
            return answer(401, "invalid token", null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("version", firmware.version);
        data.put("url", "http://" + request.headers.get("host") + "/jl/file?id=" + firmware.id);
        data.put("explain", firmware.explain);
        return answer(0, "ok", data);
    }

    // jl/file?id=: a firmware file
    private static StubServer.Response file(StubServer.Request request) {
        for (Firmware firmware : FIRMWARE.values()) {
            if (firmware.id.equals(request.param("id"))) {
                return new StubServer.Response(200, "application/octet-stream", firmware.file);
            }
        }
        return new StubServer.Response(404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
    }

    // jl/product/design?page=&size=: pages start at 0
    private static StubServer.Response designs(StubServer.Request request) {
        int page;
        int size;
        try {
            page = Integer.parseInt(request.param("page"));
            size = Integer.parseInt(request.param("size"));
        } catch (NumberFormatException e) {
            return answer(400, "bad page", null);
        }
        if (page < 0 || size < 0) {
            return answer(400, "bad page", null);
        }
        long from = Math.min((long) page * size, DESIGNS.size());
        long to = Math.min(from + size, DESIGNS.size());
        return answer(0, "ok", DESIGNS.subList((int) from, (int) to));
    }

    // jl-log/upload/app and jl-log/upload/device: a JSON log, stored
    private static StubServer.Response upload(StubServer.Request request, List<JsonObject> logs, boolean device) {
        JsonObject log;
        try {
            log = GSON.fromJson(new String(request.body, StandardCharsets.UTF_8), JsonObject.class);
        } catch (JsonParseException e) {
            log = null;
        }
        if (log == null) {
            return answer(400, "bad log", null);
        }
        logs.add(log);
        if (device) {
            return answer(0, "ok", true);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", logs.size());
        return answer(0, "ok", data);
    }

    // jl-radio/login: a new session token
    private static StubServer.Response login(StubServer.Request request) {
        String userId = request.param("userId");
        if (isEmpty(userId) || isEmpty(request.param("terminal"))) {
            return answer(400, "missing user", null);
        }
        String token = UUID.randomUUID().toString();
        SESSIONS.put(token, System.currentTimeMillis() + SESSION_MILLIS);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userId", userId);
        data.put("token", token);
        return answer(0, "ok", data);
    }

    // jl-radio/regions: needs a session
    private static StubServer.Response regions(StubServer.Request request) {
        if (!inSession(request)) {
            return unauthorized();
        }
        List<Map<String, Object>> list = new ArrayList<>();
        REGIONS.forEach((code, name) -> {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("code", code);
            item.put("name", name);
            list.add(item);
        });
        return answer(0, "ok", list);
    }

    // jl-radio/radios?region=: needs a session
    private static StubServer.Response radios(StubServer.Request request) {
        if (!inSession(request)) {
            return unauthorized();
        }
        List<Map<String, Object>> list = STATIONS.get(String.valueOf(request.param("region")));
        return list == null ? answer(404, "no such region", null) : answer(0, "ok", list);
    }

    private static boolean inSession(StubServer.Request request) {
        Long expiry = SESSIONS.get(String.valueOf(request.headers.get("token")));
        return expiry != null && expiry > System.currentTimeMillis();
    }

    private static StubServer.Response unauthorized() {
        return new StubServer.Response(401, "text/plain", "token expired".getBytes(StandardCharsets.UTF_8));
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    private static StubServer.Response answer(int code, String msg, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        body.put("data", data);
        return StubServer.Response.json(GSON.toJson(body));
    }
}
