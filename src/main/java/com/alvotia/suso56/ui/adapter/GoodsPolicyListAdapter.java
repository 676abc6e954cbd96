/*
 * Typed BaseListAdapter for GoodsPolicyBean items that adds nothing beyond passing the context to
 * the base class.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.Context;

import com.alvotia.base.BaseListAdapter;
import com.alvotia.suso56.model.GoodsPolicyBean;

public class GoodsPolicyListAdapter extends BaseListAdapter<GoodsPolicyBean> {

    public GoodsPolicyListAdapter(Context context) {
        super(context);
    }
}
