/*
 * Turns the checked radio button into the comment fragment's level: good sets 1, better sets 2 and
 * bad sets 3. Any other id leaves level unchanged.
 */
package com.alvotia.suso56.ui.fragment;

import android.widget.RadioGroup;

import com.alvotia.suso56.R;

class RatingChangeListener implements RadioGroup.OnCheckedChangeListener {

    final CommentDriverFragment fragment;

    RatingChangeListener(CommentDriverFragment f) {
        fragment = f;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A cleared group reports -1, which matches no branch, so level keeps its previous value.
        if (checkedId == R.id.rb_good_comment) {
            fragment.level = 1;
            return;
        }
        if (checkedId == R.id.rb_better_comment) {
            fragment.level = 2;
            return;
        }
        if (checkedId == R.id.rb_bad_comment) {
            fragment.level = 3;
            return;
        }
    }

}
