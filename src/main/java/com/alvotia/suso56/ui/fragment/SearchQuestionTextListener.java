/*
 * Writes text recognized by VoiceInputManager into the fragment's keyWordEdit, replacing the
 * field's current contents.
 */
package com.alvotia.suso56.ui.fragment;

import app.voice.VoiceInputManager;

class SearchQuestionTextListener implements VoiceInputManager.ResultCallback {
	final SearchQuestionFragment fragment;

	SearchQuestionTextListener(SearchQuestionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTextReceived(String text) {
		this.fragment.keyWordEdit.setText(text);
	}
}
