/*
 * Walks the travel assistant's mileage form. Both ends are picked through a search screen, a cost
 * per kilometre is typed, and the result dialog is parsed. The distance must be within 5 km of
 * 1070. The money text must equal the typed cost 2 times the parsed distance, formatted the way
 * Java concatenates a float.
 */
package com.alvotia.suso56.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.alvotia.suso56.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Mileage between two places picked from the map search. */
public class MileageTest extends ToolsTestBase {

    /** 行车助手 -> 里程计算: 天安门 (Beijing) to 东方明珠 (Shanghai) is about 1,070 km in a straight line. */
    @Test
    public void beijingToShanghaiIsAbout1070Km() {
        click(travelAssistant(), R.id.rl_travel_mileage);
        Activity mileage = next();
        click(mileage, R.id.ll_start_location);
        pickPlace(mileage, "天安门");
        click(mileage, R.id.ll_end_location);
        pickPlace(mileage, "东方明珠");
        assertEquals("北京市东城区东长安街天安门", text(mileage, R.id.tv_start_location));
        assertEquals("上海市浦东新区世纪大道1号东方明珠", text(mileage, R.id.tv_finish_location));

        type(mileage, R.id.et_cost, "2");
        click(mileage, R.id.tv_query);
        Dialog result = ShadowDialog.getLatestDialog();
        // matches() requires the whole text to fit, capturing only the number between 大约 and 公里.
        Matcher km = Pattern.compile("大约([0-9.]+)公里").matcher(
                ((TextView) result.findViewById(R.id.tv_distance)).getText().toString());
        assertTrue(km.matches());
        // A tolerance of 5 lets any distance from 1065 to 1075 pass.
        assertEquals(1070, Float.parseFloat(km.group(1)), 5);
        // The expected text uses Java's float formatting, so a parsed 1068.5 gives 大约2137.0元.
        assertEquals("大约" + 2 * Float.parseFloat(km.group(1)) + "元",
                ((TextView) result.findViewById(R.id.tv_money)).getText().toString());
        tap("知道了");
        assertFalse(result.isShowing());
    }

    /** The cost per kilometre must be entered. */
    @Test
    public void refusesWithoutCost() {
        click(travelAssistant(), R.id.rl_travel_mileage);
        Activity mileage = next();
        click(mileage, R.id.tv_query);
        // With no cost typed, the query is refused with a toast before any result dialog.
        toast("请输入每公里费用");
    }

    /** Searches the place by name on the search screen the form opened and taps the first hit. */
    private static void pickPlace(Activity form, String name) {
        // The search screen is whatever the form opened just before, so callers click a location
        // row first.
        Activity search = next();
        type(search, R.id.et_key_word, name);
        ListView list = list(search);
        until("places", () -> rows(list) > 0);
        clickRow(list, 0);
        // Hands the search screen's answer back to the form, which then shows the picked address.
        back(form, search);
    }
}
