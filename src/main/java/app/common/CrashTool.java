/*
 * Writes a handled exception to the crash log under the source 'caught'.
 */
package app.common;

/**
 * Records exceptions that were caught and handled, in the same log as the crashes.
 */
public class CrashTool {

    public static void sendException(Throwable ex) {
        CrashHandler.getInstance().writeLog("caught", ex);
    }
}
