/*
 * Reports initialisation failure: a nonzero code is shown in a toast and dismisses the owner's
 * dialog, while code 0 does nothing.
 */
package app.voice;

import com.alvotia.base.AppBaseActivity;
import com.iflytek.cloud.InitListener;

class InitCallback implements InitListener {
	final VoiceInputManager owner;

	InitCallback(VoiceInputManager owner) {
		this.owner = owner;
	}

	@Override
	public void onInit(int code) {
		if (code != 0) {
			AppBaseActivity.showToast("\u521d\u59cb\u5316\u5931\u8d25\uff0c\u9519\u8bef\u7801\uff1a" + code);
			if( this.owner.dialog!=null ){
				this.owner.dialog.dismiss();
			}
		}
	}
}
