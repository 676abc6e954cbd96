/*
 * Inflates the deliver-goods layout only; initViews binds no views and starts no loading.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;

import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;

public class DeliverGoodsFragment extends AppBaseFragment {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_deliver_goods;
    }

    @Override
    protected void initViews(View convertView) {
        
    }

}
