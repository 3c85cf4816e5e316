/*
 * Stand-in for the servers this app talks to (the app's API server and web pages, the ysappsystemlib server,
 * the chip maker's cloud and WeChat's sign-in API): one small HTTP server on this machine that keeps real state in memory and answers
 * from it. Not the real servers. Start: java ... stubserver.StubServer [port] (port also from -Dstub.port).
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StubServer {

    /** One request: path, query + form (urlencoded or multipart text parts), multipart files, headers. */
    public static class Request {
        public String method;
        public String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public byte[] body = new byte[0];

        public String param(String name) {
            return params.get(name);
        }
    }

    /** An answer: status, content type and bytes. */
    public static class Response {
        public final int status;
        public final String contentType;
        public final byte[] body;

        public Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Response json(String json) {
            return new Response(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }
    }

    public interface Handler {
        Response handle(Request request) throws Exception;
    }

    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private HttpServer server;

    /** Registers a handler for an exact path, e.g. "/api/login" (leading slash, no query). */
    public void register(String path, Handler handler) {
        routes.put(path, handler);
    }

    public synchronized StubServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Response response;
        try {
            Request request = read(exchange);
            Handler handler = routes.get(request.path);
            response = handler == null ? new Response(404, "text/plain", ("no route " + request.path).getBytes(StandardCharsets.UTF_8))
                    : handler.handle(request);
            System.out.println("[stub-server] " + request.method + " " + request.path + " " + request.params.keySet() + " -> " + response.status);
        } catch (Exception e) {
            response = new Response(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(response.body);
        }
    }

    private static Request read(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.get(0)));
        parseUrlEncoded(exchange.getRequestURI().getRawQuery(), request.params);
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
            request.body = bytes.toByteArray();
        }
        String type = request.headers.getOrDefault("content-type", "");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(request.body, StandardCharsets.UTF_8), request.params);
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(request, type.substring(type.indexOf("boundary=") + 9));
        }
        return request;
    }

    private static void parseUrlEncoded(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(Request request, String boundary) {
        String body = new String(request.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String head = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                request.files.put(name.group(1), bytes);
            } else {
                request.params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    /** Starts a server with every route: the app's API and web pages, the ysappsystemlib server, the chip maker's cloud and WeChat's sign-in API. */
    public static StubServer launch(int port) throws IOException {
        StubServer server = new StubServer();
        AppRoutes.register(server);
        YsAppRoutes.register(server);
        JieliCloudRoutes.register(server);
        WeChatRoutes.register(server);
        return server.start(port);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 18080);
        StubServer server = launch(port);
        System.out.println("[stub-server] listening on 127.0.0.1:" + server.getPort());
    }
}
