// Stand-in for the iFlytek MSC speech SDK: the recogniser.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * This machine has no speech service, so every session fails with SpeechError.UNAVAILABLE and
 * produces no text.
 */
public class SpeechRecognizer {
    private SpeechRecognizer() {
    }

    /** The engine initialises at once: the listener gets 0 on the main looper. */
    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(0);
                }
            });
        }
        return new SpeechRecognizer();
    }

    /** No session runs, so the parameters change nothing. */
    public boolean setParameter(String key, String value) {
        return true;
    }

    /** Returns the error code; the listener gets the same error on the main looper. */
    public int startListening(final RecognizerListener listener) {
        // The iFlytek recogniser records from the microphone and returns 0 when a session starts;
        // here no session ever starts.
        final SpeechError error = SpeechError.unavailable();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(error);
            }
        });
        return error.getErrorCode();
    }
}
