/*
 * Listener that ignores every message; WebSocketManager installs it by default.
 */
package app.socket;

import org.json.JSONObject;

final class NoOpMessageListener implements MessageListener {
    @Override
    public void onMessage(JSONObject tempMsg) {
        // NO OP
    }
}
