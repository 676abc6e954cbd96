// Stand-in for the Autobahn Android WebSocket library's WebSocketConnection; the I/O is done by Java-WebSocket.
package de.tavendo.autobahn;

import android.os.Handler;
import android.os.Looper;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * A WebSocket client connection. {@link #connect} returns at once; the handler hears of the
 * outcome later, on the main looper.
 */
public class WebSocketConnection {

    /** onClose codes: closed by this side, never connected, closed or lost on the other side. */
    private static final int CLOSE_NORMAL = 1;
    private static final int CLOSE_CANNOT_CONNECT = 2;
    private static final int CLOSE_CONNECTION_LOST = 3;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WebSocketClient client;

    public WebSocketConnection() {
    }

    /**
     * Opens a connection to a ws:// or wss:// URI. A malformed URI, or a second connect while
     * connected, throws; an unreachable server is reported to the handler's onClose.
     */
    public void connect(String wsUri, final WebSocketHandler handler) throws WebSocketException {
        if (isConnected()) {
            throw new WebSocketException("already connected");
        }
        URI uri;
        try {
            uri = new URI(wsUri);
        } catch (URISyntaxException e) {
            throw new WebSocketException("invalid WebSockets URI: " + wsUri, e);
        } catch (NullPointerException e) {
            throw new WebSocketException("invalid WebSockets URI: null", e);
        }
        String scheme = uri.getScheme();
        if (scheme == null || !(scheme.equals("ws") || scheme.equals("wss"))) {
            throw new WebSocketException("unsupported scheme for WebSockets URI: " + wsUri);
        }
        if (uri.getHost() == null) {
            throw new WebSocketException("no host in WebSockets URI: " + wsUri);
        }
        client = new WebSocketClient(uri) {
            private boolean opened;

            @Override
            public void onOpen(ServerHandshake handshake) {
                opened = true;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onOpen();
                    }
                });
            }

            @Override
            public void onMessage(final String message) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onTextMessage(message);
                    }
                });
            }

            @Override
            public void onClose(int code, final String reason, boolean remote) {
                final int closeCode = !opened ? CLOSE_CANNOT_CONNECT
                        : remote ? CLOSE_CONNECTION_LOST : CLOSE_NORMAL;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onClose(closeCode, reason);
                    }
                });
            }

            @Override
            public void onError(Exception ex) {
                // The close that follows every error reaches the handler.
            }
        };
        client.connect();
    }

    public boolean isConnected() {
        return client != null && client.isOpen();
    }

    /** Sends one text frame; nothing is sent while not connected. */
    public void sendTextMessage(String payload) {
        if (isConnected()) {
            client.send(payload);
        }
    }

    /** Closes the connection; the handler then gets onClose. */
    public void disconnect() {
        if (client != null) {
            client.close();
        }
    }
}
