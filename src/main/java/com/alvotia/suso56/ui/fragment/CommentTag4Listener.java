/*
 * Adds tag 4 to the comment fragment's commentTags when its checkbox is checked and removes it
 * when the box is unchecked.
 */
package com.alvotia.suso56.ui.fragment;

import android.widget.CompoundButton;

class CommentTag4Listener implements CompoundButton.OnCheckedChangeListener {

    final CommentDriverFragment fragment;

    CommentTag4Listener(CommentDriverFragment f) {
        fragment = f;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            fragment.commentTags.add(Integer.valueOf(4));
        } else {
            // The Integer is boxed so removal goes by value and not by list index.
            fragment.commentTags.remove(Integer.valueOf(4));
        }
    }

}
