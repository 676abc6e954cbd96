/*
 * Speaks pushed text through one shared TextToSpeech engine, queueing each message after those
 * already playing. Until the engine's onInit runs, messages wait in pending. onInit then either
 * speaks them all or, if the engine or its Chinese voice failed, sets unavailable, so that message
 * and every later one is dropped. All public methods and onInit synchronize on the instance, so
 * messages arriving during init are neither lost nor spoken twice.
 */
package navi;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reads pushed messages aloud, so a driver on the road hears them, through the platform's
 * text-to-speech engine in Chinese. Messages that come before the engine is ready are read once
 * it is; when no engine or no Chinese voice is available, messages are dropped.
 */
public class NaviEventHandler implements TextToSpeech.OnInitListener {

    private static NaviEventHandler instance;

    private final TextToSpeech tts;
    private final List<String> pending = new ArrayList<String>();
    private boolean ready;
    private boolean unavailable;

    private NaviEventHandler(Context context) {
        tts = new TextToSpeech(context.getApplicationContext(), this);
    }

    public static synchronized NaviEventHandler getInstance(Context context) {
        if (instance == null) {
            instance = new NaviEventHandler(context);
        }
        return instance;
    }

    @Override
    public synchronized void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int language = tts.setLanguage(Locale.CHINA);
            // setLanguage reports missing voice data or an unsupported language with these codes;
            // any other result counts as ready.
            ready = language != TextToSpeech.LANG_MISSING_DATA && language != TextToSpeech.LANG_NOT_SUPPORTED;
        }
        // Set on every init, so a failed status also marks the engine unavailable.
        unavailable = !ready;
        if (ready) {
            for (String text : pending) {
                speak(text);
            }
        }
        // Waiting messages are spoken once or dropped, never kept for a later init.
        pending.clear();
    }

    /**
     * Reads the message after any still being read.
     */
    public synchronized void handleMessage(String text) {
        if (text == null || text.length() == 0 || unavailable) {
            return;
        }
        if (ready) {
            speak(text);
        } else {
            pending.add(text);
        }
    }

    /**
     * Stops reading and drops the messages still waiting.
     */
    public synchronized void reset() {
        pending.clear();
        // Before a successful init there is nothing playing to stop.
        if (ready) {
            tts.stop();
        }
    }

    private void speak(String text) {
        tts.speak(text, TextToSpeech.QUEUE_ADD, null);
    }
}
