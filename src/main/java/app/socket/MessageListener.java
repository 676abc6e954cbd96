/*
 * Callback that receives each parsed JSON message from the WebSocket handler.
 */
package app.socket;

import org.json.JSONObject;

public interface MessageListener {
    public void onMessage(JSONObject tempMsg);
}
