/*
 * Exercises the driver's distribution routes across the route list, the route editor and the
 * distribution car list, checking each change in the store. The editor saves only after a
 * confirmation and then finishes, so each save is awaited on isFinishing before any list is read.
 * Routes saved from the editor are read back with routesOf(…, 2). The last test fills the store to
 * five routes and checks that a sixth is refused.
 */
package com.alvotia.suso56.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alvotia.suso56.R;
import com.alvotia.suso56.model.Route;
import com.alvotia.suso56.ui.ConfigRouteActivity;
import com.alvotia.suso56.ui.DistributionCarActivity;
import com.alvotia.suso56.ui.DistributionRouteActivity;

import org.junit.Test;

import standin.Account;

/** The driver's one-click distribution routes, listed, added, edited and deleted. */
public class RouteTest extends DriverTestBase {

    @Test
    public void addEditDeleteRoute() {
        Account driver = newAccount(Account.DRIVER, "123456");
        click(home(driver), R.id.ll_peihuo);
        Activity routes = next();
        assertTrue(routes instanceof DistributionRouteActivity);
        until("empty list", () -> "去添加".equals(text(routes, R.id.tv_submit)));
        click(routes, R.id.tv_submit);
        Activity config = next();
        assertTrue(config instanceof ConfigRouteActivity);
        settle();
        // A fresh editor's start field holds only the 出发地 hint.
        assertEquals("出发地", ((TextView) config.findViewById(R.id.tv_start_location)).getHint().toString());
        pickArea(config, R.id.tv_start_location, "北京市", "北京市");
        pickArea(config, R.id.tv_finish_location, "上海市", "上海市");
        click(config, R.id.tv_config);
        tap("确定");
        until("route added", config::isFinishing);
        back(routes, config);
        ListView list = (ListView) routes.findViewById(R.id.list);
        until("route listed", () -> rows(list) == 1);
        assertEquals("北京市", text(row(list, 0), R.id.tv_start_location));
        assertEquals("上海市", text(row(list, 0), R.id.tv_end_location));
        // Once a route exists, the empty-list button turns into 添加配货路线.
        assertEquals("添加配货路线", text(routes, R.id.tv_submit));

        // edit: the route as the list holds it; an end left unchosen keeps no region and is refused
        Intent edit = new Intent(routes, ConfigRouteActivity.class)
                .putExtra("route", (Route) list.getAdapter().getItem(list.getHeaderViewsCount()))
                .putExtra("route_type", 2);
        // The route comes from the adapter at the index just past the header views, so getItem
        // returns the first real route. route_type 2 opens the editor on that route.
        Activity editor = start(ConfigRouteActivity.class, edit);
        // The editor fills the end from the route as 上海市一上海市一, with no district.
        assertEquals("上海市一上海市一", text(editor, R.id.tv_finish_location));
        // an area tapped, then the whole city again: the city itself is chosen
        pickArea(editor, R.id.tv_finish_location, "江苏省", "南京市", "玄武区", "全部");
        click(editor, R.id.tv_config);
        tap("确定");
        // Saving is refused with 路线编号不能为0！ until the start is picked again; after that the save
        // goes through.
        toast("路线编号不能为0！");
        pickArea(editor, R.id.tv_start_location, "北京市", "北京市");
        click(editor, R.id.tv_config);
        tap("确定");
        until("route saved", editor::isFinishing);
        // The stored end is 320100, and the distribution car list shows it as 南京市.
        assertEquals(320100, server.store().market.routesOf(driver.user_id, 2).get(0).end);
        Activity car = start(DistributionCarActivity.class);
        ListView cars = (ListView) car.findViewById(R.id.list);
        until("edited route listed", () -> rows(cars) == 1);
        assertEquals("南京市", text(row(cars, 0), R.id.tv_end_location));

        // Deletion is confirmed, checked in the store first, and then the car list is polled until
        // it empties.
        row(cars, 0).findViewById(R.id.tv_del).performClick();
        tap("确定");
        until("route deleted", () -> server.store().market.routesOf(driver.user_id, 2).isEmpty());
        until("list empty", () -> rows(cars) == 0);
    }

    @Test
    public void sixthRouteRefused() {
        Account driver = newAccount(Account.DRIVER, "123456");
        // Five routes of type 2 go straight into the store, so the list opens full.
        for (int i = 0; i < 5; i++) {
            server.store().market.addRoute(driver.user_id, 2, 110100, 310100);
        }
        cacheLogin(driver);
        Activity routes = start(DistributionRouteActivity.class);
        until("five routes", () -> rows((ListView) routes.findViewById(R.id.list)) == 5);
        // With five listed, the add button refuses with a toast instead of opening the editor.
        click(routes, R.id.tv_submit);
        toast("最多可添加5条路线");
    }
}
