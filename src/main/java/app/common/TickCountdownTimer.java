/*
 * Wraps an Android CountDownTimer and forwards its tick and finish callbacks to a listener that
 * can be set or replaced at any time.
 */
package app.common;

import android.os.CountDownTimer;

/**
 * Counts down from a given number of milliseconds, telling its listener the time left at every
 * interval and once more when the time is up. A zero or negative start finishes at once.
 */
public class TickCountdownTimer {

    private final CountDownTimer timer;
    private TickListener listener;

    public TickCountdownTimer(long millisInFuture, long countDownInterval) {
        // The listener field is read at each callback rather than captured here. setListener
        // therefore works before or after start, and a null listener just skips the call.
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
    }

    public void setListener(TickListener listener) {
        this.listener = listener;
    }

    /**
     * Calling start again restarts the count from the full time; cancel stops it without an
     * onFinish.
     */
    public void start() {
        timer.start();
    }

    public void cancel() {
        timer.cancel();
    }

    public interface TickListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
