/*
 * Opens a shared WebSocket connection at class load through a JsonMessageHandler, which passes
 * each parsed message to the static listener. A failed connect is only logged.
 */
package app.socket;

import de.tavendo.autobahn.WebSocketConnection;
import de.tavendo.autobahn.WebSocketException;
import de.tavendo.autobahn.WebSocketHandler;

public class WebSocketManager {

    public static MessageListener listener;
    public static String url = "ws://ip地址:端口号";
    public static WebSocketConnection webSocket;
    public static WebSocketHandler webSocketHandler;

    static {
        webSocket = new WebSocketConnection();
        webSocketHandler = new JsonMessageHandler();
        try {
            webSocket.connect(url, webSocketHandler);
        } catch (WebSocketException e) {
            e.printStackTrace();
        }
        // Messages go nowhere until a caller replaces this no-op listener.
        listener = new NoOpMessageListener();
    }
}
