/*
 * Parses each text frame into a JSONObject and passes it to WebSocketManager.listener; text that
 * is not valid JSON is logged and dropped.
 */
package app.socket;

import de.tavendo.autobahn.WebSocketHandler;

import org.json.JSONException;
import org.json.JSONObject;

final class JsonMessageHandler extends WebSocketHandler {

    @Override
    public void onTextMessage(String tempString) {
        super.onTextMessage(tempString);
        try {
            JSONObject tempMsg = new JSONObject(tempString);
            WebSocketManager.listener.onMessage(tempMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
