// Stand-in for the ZXing capture demo's InactivityTimer: closes the scan screen after five minutes without a scan.
package decoding;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Finishes the activity when {@link #onActivity()} has not been called for five minutes, so an
 * unattended scan screen does not keep the camera on.
 */
public final class InactivityTimer {

    private static final long INACTIVITY_DELAY_SECONDS = 5L * 60L;

    private final Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(
            new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable, "InactivityTimer");
                    thread.setDaemon(true);
                    return thread;
                }
            });
    private ScheduledFuture<?> pending;

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        onActivity();
    }

    /** Restarts the five minutes. */
    public synchronized void onActivity() {
        cancel();
        if (!executor.isShutdown()) {
            pending = executor.schedule(new Runnable() {
                @Override
                public void run() {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Finishing is posted to the main looper. The ZXing demo's
                            // FinishListener calls finish() straight from the timer thread.
                            activity.finish();
                        }
                    });
                }
            }, INACTIVITY_DELAY_SECONDS, TimeUnit.SECONDS);
        }
    }

    /** Stops the timer for good. */
    public synchronized void shutdown() {
        cancel();
        executor.shutdownNow();
    }

    private void cancel() {
        if (pending != null) {
            pending.cancel(true);
            pending = null;
        }
    }
}
