/*
 * Mirrors the checkbox state in the comment fragment's anonymous flag, storing 1 when checked and
 * 0 when unchecked, so the flag follows the latest toggle.
 */
package com.alvotia.suso56.ui.fragment;

import android.widget.CompoundButton;

class AnonymousCheckListener implements CompoundButton.OnCheckedChangeListener {

    final CommentDriverFragment fragment;

    AnonymousCheckListener(CommentDriverFragment f) {
        fragment = f;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            fragment.anonymous = 1;
            return;
        }
        fragment.anonymous = 0;
    }

}
