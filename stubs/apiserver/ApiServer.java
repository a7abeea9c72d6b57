// Replacement for the app's backend (which can't be had): a small HTTP server on 127.0.0.1 answering the AppConfig URLs.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One endpoint: computes the envelope's data from the request, or throws ApiError. */
    interface Handler {
        Object handle(Req req) throws ApiError;
    }

    /** An answer with a code other than "200". */
    static class ApiError extends Exception {
        final String code;

        ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The parsed request: query string and JSON (or form) body merged into one map. */
    static class Req {
        final String method;
        final Map<String, String> params = new LinkedHashMap<>();
        JsonObject body = new JsonObject();
        byte[] raw = new byte[0];
        final String token;
        final String userId;

        Req(String method, String token, String userId) {
            this.method = method;
            this.token = token;
            this.userId = userId;
        }

        /** The value of a parameter; absent, empty and the text "null" (a null the app appended) all read as "". */
        String get(String key) {
            String v = params.get(key);
            return v == null || v.trim().equals("null") ? "" : v.trim();
        }

        String require(String key, String message) throws ApiError {
            String v = get(key);
            if (v.isEmpty()) {
                throw new ApiError("500", message);
            }
            return v;
        }

        /** The logged-in account's id; a missing or unknown token is "not logged in". */
        String user() throws ApiError {
            if (userId == null) {
                throw new ApiError("401", "登录已过期，请重新登录");
            }
            return userId;
        }

        int intParam(String key, int def) {
            try {
                return Integer.parseInt(get(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double doubleParam(String key) {
            try {
                return Double.parseDouble(get(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        boolean post() {
            return "POST".equals(method);
        }
    }

    final Store store;
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final ExecutorService workers = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "apiserver");
        t.setDaemon(true);
        return t;
    });

    private ApiServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        AccountApi.register(this);
        CatalogApi.register(this);
        UserDataApi.register(this);
        OrderApi.register(this);
        MiscApi.register(this);
        http.createContext("/api/", this::serve);
        http.createContext("/img/", Placeholders::serve);
        http.setExecutor(workers);
    }

    void route(String name, Handler handler) {
        routes.put(name, handler);
    }

    /** Starts on 127.0.0.1 at the given port (0 picks a free one), with the catalog from the seed file. */
    public static ApiServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ApiServer server = new ApiServer(http, Store.load("http://127.0.0.1:" + http.getAddress().getPort()));
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("api server can't start on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        workers.shutdownNow();
    }

    /** Points the app's AppConfig at this server. */
    public static void useForApp(ApiServer s) {
        System.setProperty("app.api.base", s.baseUrl());
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8360;
        ApiServer server = start(port);
        useForApp(server);
        System.out.println("[apiserver] the app's backend is served at " + server.baseUrl() + "/api/");
    }

    private void serve(HttpExchange ex) throws IOException {
        String code = "200";
        String message = "操作成功";
        Object data = null;
        try {
            String name = ex.getRequestURI().getPath().substring("/api/".length());
            JsonObject document = store.seedById("documents", name);
            if (document != null) {
                // The agreement and policy pages that the app opens in a WebView.
                sendHtml(ex, "<html><head><meta charset=\"utf-8\"><title>" + Store.str(document, "title")
                        + "</title></head><body><h3>" + Store.str(document, "title") + "</h3><p>"
                        + Store.str(document, "content") + "</p></body></html>");
                return;
            }
            Handler handler = routes.get(name);
            String token = ex.getRequestHeaders().getFirst("x-access-token");
            Req req = new Req(ex.getRequestMethod(), token, store.userOf(token));
            parseQuery(ex.getRequestURI().getRawQuery(), req.params);
            parseBody(ex.getRequestBody(), req);
            if (handler == null) {
                throw new ApiError("404", "接口不存在: " + name);
            }
            synchronized (store) {
                data = handler.handle(req);
            }
        } catch (ApiError e) {
            code = e.code;
            message = e.getMessage();
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = "500";
            message = "服务器错误";
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("message", message);
        envelope.add("data", GSON.toJsonTree(data));
        byte[] bytes = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void sendHtml(HttpExchange ex, String html) throws IOException {
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html;charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void parseBody(InputStream in, Req req) throws IOException {
        req.raw = in.readAllBytes();
        String text = new String(req.raw, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{") && text.endsWith("}")) {
            req.body = JsonParser.parseString(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : req.body.entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    req.params.put(e.getKey(), e.getValue().getAsString());
                }
            }
        } else if (!text.isEmpty() && !text.contains("\n")) {
            parseQuery(text, req.params);
        }
    }
}
