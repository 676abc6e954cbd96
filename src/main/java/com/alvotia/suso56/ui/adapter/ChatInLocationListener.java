/*
 * Opens LocationActivity for a location shared in an incoming chat message, taking the coordinates
 * from the parsed ChatAddrBean and the context from the adapter.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.amap.api.services.core.LatLonPoint;
import com.alvotia.suso56.model.ChatAddrBean;
import com.alvotia.suso56.ui.LocationActivity;

/**
 * 展开位置信息
 */
class ChatInLocationListener implements View.OnClickListener {

    final ChatHistoryAdapter adapter;
    final ChatAddrBean addrBean;

    ChatInLocationListener(ChatHistoryAdapter adapter, ChatAddrBean addrBean) {
        this.adapter = adapter;
        this.addrBean = addrBean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, LocationActivity.class);
        // map_w is passed as LatLonPoint's latitude and map_j as its longitude, under the extra
        // key current_location.
        intent.putExtra("current_location", new LatLonPoint(addrBean.getMap_w(), addrBean.getMap_j()));
        adapter.context.startActivity(intent);
    }
}
