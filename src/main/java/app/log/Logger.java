/*
 * Wraps android.util.Log with one fixed tag, and emits only while debugEnabled is true. log, debug
 * and print all route to logDebug.
 */
package app.log;

import android.util.Log;

/**
 * 日志记录调试类
 */
public class Logger {
    private final static String tag = "Suso56";
    /**
     * This is a compile-time constant, so setting it to false turns every guarded call into a
     * no-op.
     */
    public final static boolean debugEnabled = true;

    public static void logDebug(String msg) {

        if (debugEnabled)
            Log.d(tag, msg);
    }

    public static void logVerbose(String msg) {

        if (debugEnabled)
            Log.v(tag, msg);
    }

    public static void logError(String msg) {
        if (debugEnabled)
            Log.e(tag, msg);
    }

    public static void logWarn(String msg) {

        if (debugEnabled)
            Log.w(tag, msg);
    }

    public static void log(String msg) {
        logDebug(msg);
    }

    public static void debug(String msg) {
        logDebug(msg);
    }

    public static void info(String msg) {
        if (debugEnabled)
            Log.i(tag, msg);
    }

    public static void print(String msg) {
        logDebug(msg);
    }

}
