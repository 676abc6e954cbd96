// Stand-in for the Autobahn Android WebSocket library's WebSocketHandler: callbacks with no-op defaults.
package de.tavendo.autobahn;

/**
 * Receives the events of one {@link WebSocketConnection}, always on the main thread.
 */
public class WebSocketHandler {

    /** The connection is open; text can be sent now. */
    public void onOpen() {
    }

    /** The connection was closed, could not be made, or was lost. */
    public void onClose(int code, String reason) {
    }

    /** A text frame arrived. */
    public void onTextMessage(String payload) {
    }
}
