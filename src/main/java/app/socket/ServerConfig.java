/*
 * Settings fixed at class load: host, port and wsPort come from JVM system properties when set,
 * otherwise from defaults, and wsUrl uses host alone. socketTimeout and reconnectDelay are
 * milliseconds.
 */
package app.socket;

public class ServerConfig {
    public static final String host=System.getProperty("suso56.chat.host", "203.0.113.10");
    public static final int port=Integer.getInteger("suso56.chat.port", 3005);
    public static final String wsUrl="ws://"+host;
    public static final int wsPort=Integer.getInteger("suso56.chat.wsPort", 3006);
    public static final int socketTimeout=60000;
    public static final int reconnectDelay=5000;
    public static final int readTimeout=15000;
    public static final int maxRetry=3;
    public static final int retryCount=3;
    public static final String cryptoProvider="BC";
}
