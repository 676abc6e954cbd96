/*
 * Drives the violation query from the travel assistant. query picks the city, types the plate,
 * engine and class numbers, submits, and returns the result screen. The tests check the listed
 * rows and the empty view for a clean plate. They also check two refusals: a missing city is
 * refused on the form before any screen starts, and a wrong engine number is refused by the
 * service with a toast while the result screen shows its empty view.
 */
package com.alvotia.suso56.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.alvotia.suso56.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Traffic violations of a plate in a city, from the travel assistant. */
public class ViolationTest extends ToolsTestBase {

    /** 行车助手 -> 违章查询: pick the city, enter the car, the violations on record there are listed. */
    @Test
    public void listsThePlatesViolationsInTheCity() {
        Activity result = query("北京", "北京", "京A12345", "208361", "HF123456");
        ListView list = list(result);
        // Waits for exactly two rows; the first is then checked field by field.
        until("violations", () -> rows(list) == 2);
        assertEquals(View.GONE, result.findViewById(R.id.tv_empty_view).getVisibility());
        View row = row(list, 0);
        assertEquals("2016-03-12 08:31:00", text(row, R.id.tv_time));
        assertEquals("未处理", text(row, R.id.tv_handle));
        assertEquals("3分", text(row, R.id.tv_score));
        assertEquals("100元", text(row, R.id.tv_fine));
        assertEquals("东长安街天安门东", text(row, R.id.tv_violation_area));
    }

    /** A plate with nothing on record shows the empty result. */
    @Test
    public void plateWithNoneShowsEmptyResult() {
        Activity result = query("江苏", "宿迁", "苏N20168", "336E200", "056789");
        View empty = result.findViewById(R.id.tv_empty_view);
        until("empty view", () -> empty.getVisibility() == View.VISIBLE);
        // The empty view must be registered as the list's empty view, not merely visible beside
        // it.
        assertEquals(empty, list(result).getEmptyView());
        assertEquals(0, rows(list(result)));
    }

    /** Without a city the screen refuses at once; a wrong engine number is refused by the service. */
    @Test
    public void refusesMissingCityAndWrongEngineNumber() {
        click(travelAssistant(), R.id.rl_break_rules_query);
        Activity form = next();
        settle();
        type(form, R.id.et_plate_num, "京A12345");
        click(form, R.id.tv_query);
        toast("请选择所在城市");
        // get consumes the queued intent; null means the refused form started no result screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        Activity result = query("北京", "北京", "京A12345", "000000", "HF123456");
        toast("发动机号不正确");
        // Even after the service refuses, the result screen is open and shows its empty view.
        assertEquals(View.VISIBLE, result.findViewById(R.id.tv_empty_view).getVisibility());
    }

    /** Fills the query form and opens the result screen. */
    private static Activity query(String province, String city, String plate, String engineNo, String classNo) {
        click(travelAssistant(), R.id.rl_break_rules_query);
        Activity form = next();
        settle();
        click(form, R.id.ll_area);
        // turn selects the province and then the city in the picker; after 确定 the form shows them
        // joined by a hyphen, for example 北京-北京.
        turn(province, city);
        tap("确定");
        assertEquals(province + "-" + city, text(form, R.id.tv_start_location));
        type(form, R.id.et_plate_num, plate);
        type(form, R.id.et_engine_no, engineNo);
        type(form, R.id.et_class_no, classNo);
        click(form, R.id.tv_query);
        return next();
    }
}
