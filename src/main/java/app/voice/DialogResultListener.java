/*
 * Relays recognizer dialog events to its VoiceInputManager: every result, partial or final, goes
 * to handleResult for merging, and an error shows a toast and dismisses the owner's dialog if one
 * exists.
 */
package app.voice;

import com.alvotia.base.AppBaseActivity;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;

class DialogResultListener implements RecognizerDialogListener {
	final VoiceInputManager owner;
    DialogResultListener(VoiceInputManager owner) {
		this.owner = owner;
	}
	@Override
    public void onResult(RecognizerResult results, boolean isLast) {
        this.owner.handleResult(results);
    }

    @Override
    public void onError(SpeechError error) {
        AppBaseActivity.showToast(error.getPlainDescription(true));
        if ( this.owner.dialog != null ) {
        	this.owner.dialog.dismiss();
        }
    }
}
