/*
 * Applies a filter-tab choice to the goods-source list, then collapses the tab view and requests
 * the goods again with the refresh flag set.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.R;
import com.alvotia.view.expandtableview.ViewDouble;

class GoodsSourceFilterListener implements ViewDouble.DoubleSelectListener {

    final GoodsSourceFragment fragment;


    GoodsSourceFilterListener(GoodsSourceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(int tag, int indexPosition) {

        // tag picks the filter. 0 stores the car-length text at the chosen index of
        // models_length_without_limit, 1 stores the index as carStyle, and 2 stores it as
        // goodsWeight. Any other tag changes nothing but still collapses the tab and reloads.
        switch (tag) {

            case 0:
                fragment.carLength = fragment.getResources().getStringArray(
                        R.array.models_length_without_limit)[indexPosition];
                break;
            case 1:
                fragment.carStyle = indexPosition;
                break;
            case 2:
                fragment.goodsWeight = indexPosition;
                break;
        }


        fragment.tabView.collapse();

        fragment.requestGoods(true);

    }
}
