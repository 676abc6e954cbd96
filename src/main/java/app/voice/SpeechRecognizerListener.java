/*
 * Handles recognizer events when VoiceInputManager listens without its dialog: results go to
 * handleResult for merging, errors show a toast and dismiss the owner's dialog, and begin, end and
 * generic events are ignored.
 */
package app.voice;

import android.os.Bundle;

import com.alvotia.base.AppBaseActivity;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

class SpeechRecognizerListener implements RecognizerListener {
	final VoiceInputManager owner;
    SpeechRecognizerListener(VoiceInputManager owner) {
		this.owner = owner;
	}
	@Override
    public void onBeginOfSpeech() {
    }

    @Override
    public void onError(SpeechError error) {
        AppBaseActivity.showToast(error.getPlainDescription(true));
        if ( this.owner.dialog != null ) {
        	this.owner.dialog.dismiss();
        }
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onResult(RecognizerResult results, boolean isLast) {
        this.owner.handleResult(results);

    }

    @Override
    public void onVolumeChanged(int volume, byte[] data) {
        // This fires for every volume update while recording, so toasts repeat for as long as the
        // user speaks.
        AppBaseActivity.showToast("\u5f53\u524d\u6b63\u5728\u8bf4\u8bdd\uff0c\u97f3\u91cf\u5927\u5c0f\uff1a" + volume);
    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
    }
}
