package com.alvotia.suso56.ui;

import android.media.MediaPlayer;

/**
 * Rewinds the player to the start when playback ends.
 *
 */
class ReplayOnCompletionListener implements MediaPlayer.OnCompletionListener {
	final CaptureActivity activity;

	ReplayOnCompletionListener(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer player) {
		// Only rewinds; nothing restarts playback here.
		player.seekTo(0);
	}
}
