/*
 * Receives the two per-row actions from CollectionAdapter. Viewing a receipt opens
 * ViewImageActivity with the order's finish images, and cancelling forwards the order id to the
 * fragment's cancelCollection.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.OrderDetail;
import com.alvotia.suso56.ui.ViewImageActivity;
import com.alvotia.suso56.ui.adapter.CollectionAdapter;

class CollectionItemListener implements CollectionAdapter.CollectionActionListener {

    final MyCollectionFragment fragment;

    CollectionItemListener(MyCollectionFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onViewReceipt(OrderDetail o) {
        // getFinish_img must not be null; an empty array stops here with a toast instead of
        // opening an empty image viewer.
        if (o.getFinish_img().length == 0) {
            AppBaseActivity.showToast("回执单信息为空！");
            return;
        }
        Intent intent = new Intent(fragment.getActivity(),ViewImageActivity.class);
        Bundle bundle = new Bundle();
        // ViewImageActivity receives the images under the "img_list" key, so both sides must use
        // that name.
        bundle.putStringArray("img_list",o.getFinish_img());
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }

    @Override
    public void onCancelCollection(OrderDetail o) {
        fragment.cancelCollection(o.getId());
    }

}
