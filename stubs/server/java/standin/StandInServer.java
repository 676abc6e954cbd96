// Stand-in for the app's own server, which is not available.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small HTTP server on 127.0.0.1 that answers every path of app.common.ApiUrls with real
 * behaviour kept in memory (accounts, SMS codes, tokens, uploads ...), in the JSON shape the app
 * parses:
 * {"resultcode":"200","reason":"...","result":...}; refusals carry another resultcode and a
 * Chinese reason (see ApiError). Unknown paths answer HTTP 404.
 *
 * <p>Requests: POST with a JSON (or form) body, or GET with a query string; all are merged into
 * one set of parameters. The login token travels in the "x-token" header. Uploaded files are
 * served back at files/&lt;name&gt;.
 *
 * <p>Use: tests and the launcher call {@code StandInServer.start(0)} (any free port), point the
 * settings suso56.server and suso56.wechat.api (WeChatApi stands in for WeChat's token service)
 * at {@link #baseUrl()} (and suso56.chat.port / suso56.chat.wsPort at
 * {@link #chatPort()} / {@link #chatWsPort()}: the socket chat relay, ChatRelay, takes free ports
 * too) and call {@link #stop()} at the end; tests may read
 * {@link #smsOutbox()} / {@link #lastSmsCode} and seed state through {@link #store()}. A manual run:
 * after {@code mvn -q test-compile}, {@code java -cp target/test-classes:<gson jar>:<Java-WebSocket
 * jar>:<slf4j-api jar> standin.StandInServer [port]} (default port 8080) prints its base URL and
 * chat ports; SMS codes appear in its
 * output. Settings: standin.version.code / standin.version.name / standin.version.explain (the
 * newest version), standin.auth.reviewSeconds (how long an identity review takes, default 0).
 *
 * <p>Each area of the API is one class registering its handlers; add new ones to AREAS.
 */
public final class StandInServer {

    /** A handler answers the result object of a call, or throws ApiError to refuse. */
    public interface Handler {
        Object handle(Call call);
    }

    /** A result sent as it is, without the envelope: the answer of another service than the app's. */
    record Bare(JsonObject body) {
    }

    /** One area of the API. */
    public interface Area {
        void register(Map<String, Handler> routes);
    }

    private static final List<Area> AREAS = List.of(
            new AccountApi(),
            new RegionApi(),
            new SettingsApi(),
            new GoodsApi(),
            new CarApi(),
            new OrderApi(),
            new ToolsApi(),
            new ChatApi(),
            new WalletApi(),
            new WeChatApi());

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> failing = ConcurrentHashMap.newKeySet();
    private final Store store = new Store();
    private final HttpServer http;
    private final ChatRelay chat;
    private final ExecutorService executor;
    private final String baseUrl;

    private StandInServer(int port) throws IOException {
        for (Area area : AREAS) {
            area.register(routes);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        chat = new ChatRelay(store);
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port. */
    public static StandInServer start(int port) {
        try {
            StandInServer s = new StandInServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server cannot listen on port " + port, e);
        }
    }

    /** "http://127.0.0.1:&lt;port&gt;/" */
    public String baseUrl() {
        return baseUrl;
    }

    /** The socket chat's plain-socket port (setting suso56.chat.port). */
    public int chatPort() {
        return chat.port();
    }

    /** The socket chat's WebSocket port (setting suso56.chat.wsPort). */
    public int chatWsPort() {
        return chat.wsPort();
    }

    /** Whether the user is logged in to the socket chat on some connection; only tests read this. */
    public boolean chatOnline(long userId) {
        return chat.isOnline(userId);
    }

    public void stop() {
        chat.stop();
        http.stop(0);
        executor.shutdownNow();
    }

    /** While failing, calls of path answer HTTP 503 with no body, as a broken network would; only tests set this. */
    public void fail(String path, boolean failing) {
        if (failing) {
            this.failing.add(path);
        } else {
            this.failing.remove(path);
        }
    }

    /** The state behind the handlers, for tests that seed or inspect it. */
    public Store store() {
        return store;
    }

    /** Every SMS sent so far (mobile, type, code, time); only tests read this. */
    public List<Store.Sms> smsOutbox() {
        return store.outbox();
    }

    /** The code last sent to mobile with this type, or null; only tests read this. */
    public String lastSmsCode(String mobile, int type) {
        List<Store.Sms> sent = store.outbox();
        for (int i = sent.size() - 1; i >= 0; i--) {
            Store.Sms sms = sent.get(i);
            if (sms.mobile().equals(mobile) && sms.type() == type) {
                return sms.code();
            }
        }
        return null;
    }

    public static void main(String[] args) throws InterruptedException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server running at " + s.baseUrl() + ", chat on 127.0.0.1 port "
                + s.chatPort() + ", WebSocket port " + s.chatWsPort());
        Thread.currentThread().join();
    }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("files/")) {
                Store.StoredFile f = store.file(path.substring("files/".length()));
                if (f == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, f.contentType(), f.bytes());
                }
                return;
            }
            if (failing.contains(path)) {
                send(ex, 503, "text/plain; charset=utf-8", new byte[0]);
                return;
            }
            Handler handler = routes.get(path);
            if (handler == null) {
                send(ex, 404, "text/plain; charset=utf-8", ("no such path: /" + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            JsonObject answer;
            try {
                JsonObject params = params(ex.getRequestURI().getRawQuery(), new String(body, StandardCharsets.UTF_8));
                Object result;
                synchronized (store) {
                    result = handler.handle(new Call(store, params, ex.getRequestHeaders().getFirst("x-token"), baseUrl));
                }
                answer = result instanceof Bare ? ((Bare) result).body() : envelope("200", "成功", result);
            } catch (ApiError e) {
                answer = envelope(e.code, e.reason, null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer = envelope("500", "服务器内部错误", null);
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static JsonObject envelope(String code, String reason, Object result) {
        JsonObject o = new JsonObject();
        o.addProperty("resultcode", code);
        o.addProperty("reason", reason);
        if (result != null) {
            o.add("result", result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result));
        }
        return o;
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Query string, then the body (a JSON object or a form), merged; later values win. */
    static JsonObject params(String rawQuery, String body) {
        JsonObject params = new JsonObject();
        addForm(params, rawQuery);
        String b = body.trim();
        if (b.startsWith("{")) {
            try {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(b).getAsJsonObject().entrySet()) {
                    params.add(e.getKey(), e.getValue());
                }
            } catch (JsonParseException | IllegalStateException e) {
                throw ApiError.bad("请求参数格式错误");
            }
        } else if (!b.isEmpty()) {
            addForm(params, b);
        }
        return params;
    }

    /** key=value&... ; a key given twice (or as key[]) becomes an array */
    private static void addForm(JsonObject params, String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        JsonObject seen = new JsonObject();
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            boolean list = key.endsWith("[]");
            if (list) {
                key = key.substring(0, key.length() - 2);
            }
            if (list || seen.has(key)) {
                JsonElement old = seen.get(key);
                JsonArray arr = old != null && old.isJsonArray() ? old.getAsJsonArray() : new JsonArray();
                if (old != null && !old.isJsonArray()) {
                    arr.add(old);
                }
                arr.add(value);
                seen.add(key, arr);
            } else {
                seen.add(key, new JsonPrimitive(value));
            }
        }
        for (Map.Entry<String, JsonElement> e : seen.entrySet()) {
            params.add(e.getKey(), e.getValue());
        }
    }
}
