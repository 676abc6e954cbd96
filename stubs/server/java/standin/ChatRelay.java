// Stand-in for the app's chat server (app.socket.ServerConfig).
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Relays the socket chat between logged-in users, over WebSocket (port wsPort) and over a plain
 * socket (port port), both on 127.0.0.1 and any free port. Every relayed message is kept in the
 * store (Store.addChatLine) for chat/list.
 *
 * <p>Frames are JSON objects, on the plain socket written one after another without a delimiter.
 * Log in: {"user_id": id} (WebSocket: also "type": "login"); send: {"send_id", "to_id", "message",
 * "style"}, accepted only from a connection logged in as send_id to an existing user. The receiver's
 * open connections get {"send_id", "to_id", "message", "style", "type": "message"}; for a location
 * (style 2, message holding {"map_j", "map_w", "address"}) those three fields are copied beside
 * them, as the app reads a received location from the frame itself. Frames sent out on the plain
 * socket end with a newline.
 */
final class ChatRelay {
    /** An open connection of a logged-in user. */
    private interface Peer {
        void send(String frame);
    }

    private final Store store;
    private final Map<Long, Set<Peer>> online = new ConcurrentHashMap<>();
    private final Ws ws;
    private final ServerSocket plain;

    ChatRelay(Store store) throws IOException {
        this.store = store;
        InetAddress loopback = InetAddress.getLoopbackAddress();
        plain = new ServerSocket(0, 50, loopback);
        Thread accept = new Thread(this::acceptPlain, "stand-in-chat-socket");
        accept.setDaemon(true);
        accept.start();
        ws = new Ws(new InetSocketAddress(loopback, 0));
        ws.setDaemon(true);
        ws.setReuseAddr(true);
        ws.start();
        try {
            if (!ws.started.await(10, TimeUnit.SECONDS) || ws.failure != null) {
                throw new IOException("chat WebSocket server did not start", ws.failure);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }

    int port() {
        return plain.getLocalPort();
    }

    int wsPort() {
        return ws.getPort();
    }

    void stop() {
        try {
            plain.close();
            ws.stop(0);
        } catch (IOException | InterruptedException e) {
            // closing anyway
        }
    }

    /** Whether the user has an open, logged-in connection. */
    boolean isOnline(long userId) {
        Set<Peer> peers = online.get(userId);
        return peers != null && !peers.isEmpty();
    }

    // ---- frames ----

    /** Handles one frame of a connection; answers the user the connection is logged in as (0: none). */
    private long receive(Peer peer, long userId, JsonObject frame) {
        if (frame.has("send_id")) {
            relay(userId, frame);
            return userId;
        }
        long id = number(frame, "user_id");
        if (id == 0 || store.byId(id) == null) {
            log("login refused: " + frame);
            return userId;
        }
        if (userId != 0) {
            leave(peer, userId);
        }
        online.computeIfAbsent(id, k -> ConcurrentHashMap.newKeySet()).add(peer);
        log("user " + id + " logged in");
        return id;
    }

    private void relay(long userId, JsonObject frame) {
        long from = number(frame, "send_id");
        long to = number(frame, "to_id");
        String text = frame.has("message") && !frame.get("message").isJsonNull() ? frame.get("message").getAsString() : "";
        int style = (int) number(frame, "style");
        if (userId == 0 || from != userId || store.byId(to) == null || text.isEmpty()) {
            log("message dropped: " + frame);
            return;
        }
        store.addChatLine(from, to, style, text);
        JsonObject out = new JsonObject();
        out.addProperty("send_id", from);
        out.addProperty("to_id", to);
        out.addProperty("message", text);
        out.addProperty("style", style);
        out.addProperty("type", "message");
        if (style == 2) {
            try {
                JsonObject place = JsonParser.parseString(text).getAsJsonObject();
                for (String key : new String[] {"map_j", "map_w", "address"}) {
                    if (place.has(key)) {
                        out.add(key, place.get(key));
                    }
                }
            } catch (JsonParseException | IllegalStateException e) {
                // a location that is not JSON goes on as it is
            }
        }
        String frameOut = out.toString();
        for (Peer p : online.getOrDefault(to, Set.of())) {
            p.send(frameOut);
        }
        log(from + " -> " + to + ": " + text);
    }

    private void leave(Peer peer, long userId) {
        Set<Peer> peers = online.get(userId);
        if (peers != null) {
            peers.remove(peer);
        }
    }

    private static long number(JsonObject frame, String key) {
        JsonElement e = frame.get(key);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsLong();
        } catch (NumberFormatException | UnsupportedOperationException ex) {
            return 0;
        }
    }

    private static void log(String text) {
        System.out.println("[stand-in chat] " + text);
    }

    // ---- plain socket ----

    private void acceptPlain() {
        while (!plain.isClosed()) {
            try {
                Socket s = plain.accept();
                Thread t = new Thread(() -> servePlain(s), "stand-in-chat-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void servePlain(Socket socket) {
        OutputStream[] out = {null};
        Peer peer = frame -> {
            try {
                synchronized (socket) {
                    out[0].write((frame + "\n").getBytes(StandardCharsets.UTF_8));
                    out[0].flush();
                }
            } catch (IOException e) {
                log("send failed: " + e.getMessage());
            }
        };
        long userId = 0;
        try (Socket s = socket) {
            out[0] = s.getOutputStream();
            JsonReader reader = new JsonReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            reader.setLenient(true);
            while (reader.peek() != JsonToken.END_DOCUMENT) {
                JsonElement e = JsonParser.parseReader(reader);
                if (e.isJsonObject()) {
                    userId = receive(peer, userId, e.getAsJsonObject());
                }
            }
        } catch (IOException | JsonParseException | IllegalStateException e) {
            // the client went away or sent what is not JSON: the connection ends
        } finally {
            if (userId != 0) {
                leave(peer, userId);
            }
        }
    }

    // ---- WebSocket ----

    private final class Ws extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);
        volatile Exception failure;

        Ws(InetSocketAddress address) {
            super(address);
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            conn.setAttachment(new WsPeer(conn));
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            WsPeer peer = conn.getAttachment();
            try {
                JsonElement e = JsonParser.parseString(message);
                if (e.isJsonObject()) {
                    peer.userId = receive(peer, peer.userId, e.getAsJsonObject());
                }
            } catch (JsonParseException e) {
                log("not JSON: " + message);
            }
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            WsPeer peer = conn.getAttachment();
            if (peer != null && peer.userId != 0) {
                leave(peer, peer.userId);
            }
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            if (conn == null) {
                failure = ex;
                started.countDown();
            }
        }
    }

    private static final class WsPeer implements Peer {
        final WebSocket conn;
        volatile long userId;

        WsPeer(WebSocket conn) {
            this.conn = conn;
        }

        @Override
        public void send(String frame) {
            if (conn.isOpen()) {
                conn.send(frame);
            }
        }
    }
}
