// Stand-in for the iFlytek MSC speech SDK: the recognition dialog.
package com.iflytek.cloud.ui;

import android.content.Context;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

/**
 * With no speech service here, show() reports the recogniser's "unavailable" error to the listener
 * on the main looper and produces no text.
 */
public class RecognizerDialog {
    private final SpeechRecognizer recognizer;
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, InitListener initListener) {
        recognizer = SpeechRecognizer.createRecognizer(context, initListener);
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing is drawn here, unlike the iFlytek dialog, which shows its own recording window; only
     * the recogniser's error ever reaches the listener.
     */
    public void show() {
        recognizer.startListening(new RecognizerListener() {
            @Override
            public void onVolumeChanged(int volume, byte[] data) {
            }

            @Override
            public void onBeginOfSpeech() {
            }

            @Override
            public void onEndOfSpeech() {
            }

            @Override
            public void onResult(RecognizerResult results, boolean isLast) {
                if (listener != null) {
                    listener.onResult(results, isLast);
                }
            }

            @Override
            public void onError(SpeechError error) {
                if (listener != null) {
                    listener.onError(error);
                }
            }

            @Override
            public void onEvent(int eventType, int arg1, int arg2, android.os.Bundle obj) {
            }
        });
    }

    /** Nothing is on screen to close. */
    public void dismiss() {
    }
}
