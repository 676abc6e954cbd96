/*
 * Maps the slide switch to the fragment's push setting: switching on calls updatePushStatus with 1
 * and switching off calls it with 0.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.widget.SlideSwitch;

class SettingPushSwitchListener implements SlideSwitch.SlideSwitchListener {

	final SettingFragment fragment;

	SettingPushSwitchListener(SettingFragment _fragment) {
		fragment = _fragment;
	}

	@Override
	public void onSwitchOn() {
		fragment.updatePushStatus(1);
	}

	@Override
	public void onSwitchOff() {
		fragment.updatePushStatus(0);
	}
}
