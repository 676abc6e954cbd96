package com.alvotia.suso56.ui;

import android.media.MediaPlayer;

/**
 * Rewinds the player to the start when playback ends.
 *
 */
class ReplayOnCompletionListener implements MediaPlayer.OnCompletionListener {
	final CaptureActivity activity;

	ReplayOnCompletionListener(CaptureActivity var1) {
		this.activity = var1;
	}

	@Override
	public void onCompletion(MediaPlayer var1) {
		// Only rewinds; nothing restarts playback here.
		var1.seekTo(0);
	}
}
