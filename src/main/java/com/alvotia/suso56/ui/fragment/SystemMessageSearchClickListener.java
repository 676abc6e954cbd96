/*
 * On a click, reads searchEditText, trims leading and trailing whitespace, and passes the result
 * to searchMessages. For example, "  abc " is searched as "abc".
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;

class SystemMessageSearchClickListener implements View.OnClickListener {

    final SystemMessageFragment fragment;

    SystemMessageSearchClickListener(SystemMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.searchMessages(fragment.searchEditText.getText().toString().trim());
    }
}
