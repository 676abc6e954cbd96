package com.alvotia.suso56.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;

import com.alvotia.application.CustomApplication;
import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.NavigationActivity;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.PoiItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Places of a kind around the position, and navigation to one of them. */
public class PlacesAroundTest extends ToolsTestBase {

    /** 行车助手 -> 加油站: the station within 4 km of 天安门 is listed; tapping it starts navigation there. */
    @Test
    public void findsGasStationNearbyAndNavigatesThere() {
        click(travelAssistant(), R.id.rl_cass_station);
        Activity around = next();
        ListView list = list(around);
        until("places", () -> rows(list) > 0);
        assertEquals(1, rows(list));
        PoiItem station = (PoiItem) list.getItemAtPosition(list.getHeaderViewsCount());
        assertEquals("中国石化加油站(广渠门)", station.getTitle());
        assertEquals("距离3.7公里", text(row(list, 0), R.id.tv_distance));

        clickRow(list, 0);
        Activity navigation = next();
        assertEquals(NavigationActivity.class, navigation.getClass());
        NaviLatLng end = navigation.getIntent().getParcelableExtra("end_latlng");
        assertEquals(station.getLatLonPoint().getLatitude(), end.getLatitude(), 1e-9);
        settle();
        assertFalse("route planned, navigation goes on", navigation.isFinishing());
    }

    /** With no position yet nothing is searched, and no loading dialog is left up. */
    @Test
    public void noPositionLeavesNoLoadingDialog() {
        Activity assistant = travelAssistant();
        CustomApplication.getInstance().setLocation(null);
        click(assistant, R.id.rl_cass_station);
        next();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown == null || !shown.isShowing());
    }
}
