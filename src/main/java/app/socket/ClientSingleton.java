/*
 * Lazily creates the instance inside a lock on the first getInstance call and returns the stored
 * one afterwards.
 */
package app.socket;

public class ClientSingleton {
    private static ClientSingleton instance;
    private static final Object lock = new Object();

    public static ClientSingleton getInstance() {
        if (instance == null) {
            synchronized (lock) {
                instance = new ClientSingleton();
            }
        }
        return instance;
    }
}
