/*
 * Fills QrLocationFragment's list from the server reply. The loading indicator is always hidden. A
 * non-empty result gets a new QrLocationAdapter, while an empty one hides the list and shows
 * emptyView. A failed or null reply changes nothing beyond the indicator.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;

import com.android.volley.Response;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.QrLocationBean;
import com.alvotia.suso56.ui.adapter.QrLocationAdapter;

import java.util.List;

class QrLocationResponseListener
    implements Response.Listener
{

    QrLocationResponseListener(QrLocationFragment qrLocationFragment)
    {
        this.qrLocationFragment = qrLocationFragment;
    }

    @Override
    public void onResponse(Object obj)
    {
        handleQrLocationResponse((BaseServerResponse)obj);
    }

    public void handleQrLocationResponse(BaseServerResponse<List<QrLocationBean>> response)
    {
        qrLocationFragment.hideLoading();
        if(response != null && response.isSuccess())
        {
            List<QrLocationBean> list = response.result;
            // With zero items no adapter is set; the list view is hidden and the empty view shown
            // instead.
            if(list.size() > 0)
            {
                // A fresh adapter is built for every successful reply, so each response replaces
                // the list rather than adding to it.
                QrLocationAdapter adapter = new QrLocationAdapter(qrLocationFragment.getActivity(), list);
                qrLocationFragment.stateListView.setAdapter(adapter);
            } else
            {
                qrLocationFragment.stateListView.setVisibility(View.GONE);
                qrLocationFragment.emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    final QrLocationFragment qrLocationFragment;
}
