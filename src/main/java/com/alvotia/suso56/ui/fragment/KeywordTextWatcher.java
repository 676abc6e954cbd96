/*
 * Runs a place search each time the keyword field changes.
 */
package com.alvotia.suso56.ui.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Searches again as the keyword is typed; an empty keyword starts no search.
 */
class KeywordTextWatcher implements TextWatcher {
    final PoiSearchFragment fragment;

    KeywordTextWatcher(PoiSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s.toString())) {
            // Each change starts a new search with an empty second argument. Clearing the field
            // starts none, so the last results stay on screen.
            fragment.startSearch(s.toString(), "");
        }
    }
}
