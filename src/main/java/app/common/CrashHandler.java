/*
 * On init, installs itself as the process-wide default uncaught-exception handler and remembers
 * the handler it replaced. Each uncaught exception is appended to the day's file under files/crash
 * and then passed on to that earlier handler, so the normal crash handling still follows.
 * CrashTool also calls writeLog directly for caught exceptions. Nothing is written to a file until
 * init has supplied a Context.
 */
package app.common;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Catches uncaught exceptions: each is written to crash/crash-yyyyMMdd.log under the app's files
 * directory, then handed on to the handler that was in place before init.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    private static CrashHandler instance;

    private Context context;
    private Thread.UncaughtExceptionHandler previousHandler;

    private CrashHandler() {
    }

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        // A second init keeps the first previous handler instead of pointing at itself.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        writeLog(thread.getName(), ex);
        // When no handler was set before init, logging is all that happens here.
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * Appends the exception with its time and source to the day's crash file. Does nothing
     * before init.
     */
    void writeLog(String source, Throwable ex) {
        Log.e(TAG, source, ex);
        if (context == null) {
            return;
        }
        Date now = new Date();
        File dir = new File(context.getFilesDir(), "crash");
        // If the directory is missing and cannot be created, the write stops quietly; the
        // exception has already gone to logcat above.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        // There is one file per local calendar day, appended to across runs. The file name and the
        // time stamp share one Date, so an entry just before midnight is filed under its own day.
        File file = new File(dir, "crash-" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(now) + ".log");
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(new FileWriter(file, true));
            writer.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(now) + " " + source);
            ex.printStackTrace(writer);
            writer.println();
        } catch (IOException e) {
            Log.e(TAG, "cannot write " + file, e);
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }
}
