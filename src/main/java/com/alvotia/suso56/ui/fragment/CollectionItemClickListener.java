/*
 * Item-click listener for the collection list that holds the fragment, but its click handler has
 * an empty body, so taps on rows do nothing.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

class CollectionItemClickListener implements AdapterView.OnItemClickListener {

    final MyCollectionFragment fragment;

    CollectionItemClickListener(MyCollectionFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

}
