/*
 * Robolectric tests drive the shipper app's home-side screens against a stub server. They cover
 * the main tabs, the home posting list with its loading, history and often tabs, posting and
 * waybill detail, map navigation, the driver's position, reporting, rating, the payment photo and
 * messages. Each test logs in, starts or builds activities, clicks views and polls with waitUntil
 * for the asynchronous answers. It then checks the views, the toasts, the intents started and the
 * rows the stub server's store recorded. Row counts such as 4 loading postings and pages of 10
 * come from the stub's seeded data, so changing that data changes what these tests expect.
 */
package com.evlavik.hytshipper.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.evlavik.hytshipper.AppTestBase;
import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.ui.activity.MainActivity;
import com.evlavik.hytshipper.ui.activity.deliver.ProvinceActivity;
import com.evlavik.hytshipper.ui.fragment.HomeFragment;
import com.evlavik.hytshipper.utils.StartBarView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.Predicate;

import stubserver.StubServer;

/**
 * Every test relies on the AppTestBase helpers (logIn, start, click, row, texts, tab, nextStarted,
 * showingDialog, waitUntil); no state is kept in fields, so tests share only the stub server.
 */
public class HomeJobsTest extends AppTestBase {

    /** The certified shipper logs in; the main screen it starts, once its home tab shows the 4 postings in loading. */
    private static ActivityController<MainActivity> mainScreen() {
        // logIn's result is the intent the activity starts with, and setup runs it through create,
        // start and resume so the home fragment exists before tab looks it up.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, logIn("13800000001")).setup();
        // Waiting for the loading tab's 4 rows gives every caller the same known starting list, so
        // a later count change comes from the test's own action.
        rows(tab(main.get(), HomeFragment.class), R.id.home_list, 4);
        return main;
    }

    /** Waits until the list shows count rows. */
    private static RecyclerView rows(View screen, int listId, int count) {
        RecyclerView list = screen.findViewById(listId);
        // The count is read from the adapter, not from laid-out children, so rows not yet bound
        // still count; the label says what was awaited, e.g. "10 rows".
        waitUntil(count + " rows", () -> list.getAdapter().getItemCount() == count);
        return list;
    }

    /** The first view under root that passes the test, depth first. */
    private static View find(View root, Predicate<View> test) {
        // The root is tested before its children, so the search is pre-order and a matching root
        // is returned itself.
        if (test.test(root)) {
            return root;
        }
        // The instanceof check sits in the loop condition, so a leaf view ends the loop at once;
        // children are tried in index order and the first match found deepest-first along that
        // order wins, otherwise null falls through.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A tap on the text in the dialog showing (a sheet's or a dialog's button). */
    private static void tap(String text) {
        // Matches the whole text exactly, so a button whose text carries extra spaces or other
        // characters is not found.
        click(find(showingDialog().getWindow().getDecorView(),
                v -> v instanceof TextView && text.equals(((TextView) v).getText().toString())));
    }

    /** A finished waybill's detail, started with the extras the home list sends, once its driver shows. */
    private static Activity waybillDetail(String goodsId) {
        Bundle extras = new Bundle();
        // queryType "2" is the value the waybill list puts on the detail intent for a finished
        // waybill, as waybillsInPagesCallTheRowsDriver asserts.
        extras.putString("queryType", "2");
        extras.putString("goodsId", goodsId);
        Activity detail = start(WaybillDetailActivity.class, extras);
        TextView name = detail.findViewById(R.id.driver_name);
        // A non-empty driver name shows the detail's answer has been applied to the views.
        waitUntil("the waybill", () -> name.getText().length() > 0);
        return detail;
    }

    /** The row the last command added to the table. */
    private static JsonObject stored(String table) {
        JsonArray rows = StubServer.get().store().table(table);
        // Reads the last element, so the most recent insert is returned; an empty table makes
        // JsonArray.get(-1) throw.
        return rows.get(rows.size() - 1).getAsJsonObject();
    }

    /** Lets the answers still under way arrive. */
    private static void settle() {
        // A fixed 500 ms from now, polled through waitUntil; used after a count is reached, so a
        // late answer that would change the list has time to land before the count is checked
        // again.
        long end = System.currentTimeMillis() + 500;
        waitUntil("a while", () -> System.currentTimeMillis() > end);
    }

    private static void toast(String text) {
        // ShadowToast.showedToast looks at every toast shown so far, not only the latest, so a
        // toast followed quickly by another still satisfies the wait.
        waitUntil("the toast " + text, () -> ShadowToast.showedToast(text));
    }

    /** The four tabs switch the pages and mark the tab chosen. */
    @Test
    public void mainScreenTabsSwitchPages() {
        MainActivity main = mainScreen().get();
        ViewPager pages = main.findViewById(R.id.view_page);
        int[] tabs = {R.id.text_home, R.id.text_deliver, R.id.text_car, R.id.text_me};
        // The order 1, 2, 3, 0 moves away from the current page on every click, and ending on 0
        // proves the home tab can be selected again.
        for (int page : new int[]{1, 2, 3, 0}) {
            click(main.findViewById(tabs[page]));
            assertEquals(page, pages.getCurrentItem());
            for (int tab = 0; tab < 4; tab++) {
                // Exactly one tab is selected after each click: the one whose index equals the
                // page.
                assertEquals(tab == page, main.findViewById(tabs[tab]).isSelected());
            }
        }
    }

    /** Postings in loading, then the history tab's first page and, at its end, the second. */
    @Test
    public void homeListsPostingsByTabInPages() {
        View home = tab(mainScreen().get(), HomeFragment.class);
        RecyclerView list = rows(home, R.id.home_list, 4);
        String first = texts(row(list, 0));
        assertTrue(first, first.startsWith("广东省广州市荔湾区\n → \n浙江省宁波市鄞州区\n"));
        assertTrue(first, first.contains("6.8米 高栏车|25方\n装货时间：2025-12-20  , \n"));
        // The history tab's first page holds 10 rows; binding row 9 (the last) is what asks for
        // the next page, which holds one more row, giving 11.
        click(home.findViewById(R.id.button_history));
        rows(home, R.id.home_list, 10);
        row(list, 9);
        rows(home, R.id.home_list, 11);
        assertTrue(texts(row(list, 10)).startsWith("北京市东城区\n → \n上海市徐汇区\n"));
    }

    /** The history tab narrowed by origin (the picker's answer, as ProvinceActivity gives it), then by date; back to it before the loading tab's answer, only its own rows. */
    @Test
    public void historyFiltersByOriginAndLoadingDate() {
        ActivityController<MainActivity> controller = mainScreen();
        View home = tab(controller.get(), HomeFragment.class);
        click(home.findViewById(R.id.button_history));
        rows(home, R.id.home_list, 10);
        click(home.findViewById(R.id.address_start));
        Intent picker = nextStarted();
        assertEquals(ProvinceActivity.class.getName(), picker.getComponent().getClassName());
        // Pausing and stopping before delivering the result, then restarting and resuming, follows
        // the lifecycle Android runs when a started activity returns, so the result and the reload
        // on resume happen in that order.
        controller.pause().stop();
        // areaId and areaName are the extras the province picker returns.
        shadowOf(controller.get()).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("areaId", "310100").putExtra("areaName", "上海市"));
        controller.restart().resume();
        RecyclerView list = rows(home, R.id.home_list, 2);
        // The count is rechecked after settle so an unfiltered answer still in flight can't
        // quietly replace the two filtered rows.
        settle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("上海市", ((TextView) home.findViewById(R.id.text_start)).getText().toString());
        click(home.findViewById(R.id.data_data));
        ((DatePicker) find(showingDialog().getWindow().getDecorView(), v -> v instanceof DatePicker)).updateDate(2025, 10, 15);
        tap("确认");
        rows(home, R.id.home_list, 1);
        assertTrue(texts(row(list, 0)).contains("货物名称:纺织面料"));
        // The lock covers both clicks, so they happen before the loading tab's answer can be
        // handed back.
        synchronized (StubServer.get().store()) {
            // The loading tab's answer is still on its way when the user goes back to history.
            click(home.findViewById(R.id.button_loading));
            click(home.findViewById(R.id.button_history));
        }
        // Ten rows after settle means the loading tab's late answer (4 rows) is dropped, not shown
        // over the history list.
        rows(home, R.id.home_list, 10);
        settle();
        assertEquals(10, list.getAdapter().getItemCount());
    }

    /** Pin (once an hour) and cancel postings without an order; an order awaiting its driver; confirm one done, then rate it. */
    @Test
    public void loadingRowsPinCancelAndConfirm() {
        View home = tab(mainScreen().get(), HomeFragment.class);
        RecyclerView list = rows(home, R.id.home_list, 4);
        // Pins the second posting; the toast alone doesn't prove the order, so the next wait
        // checks that the pinned row moved to the top.
        click(row(list, 1).findViewById(R.id.esc_top));
        toast("置顶成功");
        waitUntil("the pinned row first", () -> texts(row(list, 0)).startsWith("北京市海淀区"));
        // The row just pinned is pinned again at once; the once-an-hour rule answers with the
        // too-frequent toast instead.
        click(row(list, 0).findViewById(R.id.esc_top));
        toast("操作频繁，请稍后再试!");
        // Cancels the posting now in second place, so the list drops from 4 to 3 rows.
        click(row(list, 1).findViewById(R.id.esc_menu));
        toast("取消订单成功");
        rows(home, R.id.home_list, 3);
        // A posting whose order awaits its driver shows a waiting label on the confirm button and
        // takes no clicks.
        TextView waiting = row(list, 1).findViewById(R.id.sure_menu);
        assertEquals("待司机确认", waiting.getText().toString());
        assertFalse(waiting.isClickable());
        // Confirming the third row finishes its order, leaving 2 loading rows, and the finished
        // order appears first in history.
        click(row(list, 2).findViewById(R.id.sure_menu));
        toast("确认成功");
        rows(home, R.id.home_list, 2);
        click(home.findViewById(R.id.button_history));
        rows(home, R.id.home_list, 10);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.sure_menu_two).getVisibility());
        click(row(list, 0).findViewById(R.id.sure_menu_two));
        Intent rate = nextStarted();
        // goodsId 6 and driverId 105 show the rating screen gets the order just confirmed.
        assertEquals("6", rate.getStringExtra("goodsId"));
        assertEquals("105", rate.getStringExtra("driverId"));
    }

    /** A finished order kept as often and taken off the often list again; rating its driver starts. */
    @Test
    public void historyRowsKeepAsOftenAndRate() {
        View home = tab(mainScreen().get(), HomeFragment.class);
        click(home.findViewById(R.id.button_history));
        RecyclerView list = rows(home, R.id.home_list, 10);
        // Keeps the first history row as often; its text then carries the kept mark.
        click(row(list, 0).findViewById(R.id.esc_menu_two));
        toast("设置成功");
        waitUntil("kept as often", () -> texts(row(list, 0)).contains("已设为常用"));
        click(row(list, 0).findViewById(R.id.sure_menu_two));
        Intent rate = nextStarted();
        assertEquals(EvaluateActivity.class.getName(), rate.getComponent().getClassName());
        assertEquals("5", rate.getStringExtra("goodsId"));
        assertEquals("104", rate.getStringExtra("driverId"));
        // The often tab lists 5 rows, and deleting the first one brings it to 4.
        click(home.findViewById(R.id.button_always));
        rows(home, R.id.home_list, 5);
        click(row(list, 0).findViewById(R.id.delete_order));
        toast("删除成功");
        rows(home, R.id.home_list, 4);
    }

    /** An order under way in detail, its driver's place, phone and assigning; a posting cancelled from its detail. */
    @Test
    public void postingDetailShowsOrderAndCancels() {
        View home = tab(mainScreen().get(), HomeFragment.class);
        RecyclerView list = rows(home, R.id.home_list, 4);
        // Dropping the info field from stored goods record 6 before opening it makes the detail
        // render without that field.
        StubServer.get().store().find("goods", "recordId", "6").remove("info");
        click(row(list, 3));
        // A click only records the intent in Robolectric, so the detail is built from nextStarted
        // by hand; the same pattern recurs below.
        Activity detail = Robolectric.buildActivity(MenuDetailActivity.class, nextStarted()).setup().get();
        TextView start = detail.findViewById(R.id.address_start);
        waitUntil("the detail", () -> start.getText().length() > 0);
        String shown = texts(detail.findViewById(android.R.id.content));
        // startsWith on the whole screen text fixes the order of every field from the status down
        // to the action buttons.
        assertTrue(shown, shown.startsWith("货物运输中\n江苏省南京市玄武区\n → \n北京市东城区\n导航\n全程约\n901.9km\n13米 高栏车|30吨\n"
                + "装车时间:2025-12-12,货物名称:建材\n装卸方式:一装两卸,付费模式:回单付\n运费:320.0元/吨, 定金:1000.0 , \n"
                + "司机电话\n13900000105\n浏览：\n31\n拨打：\n6\n查看司机位置\n指派司机\n确认完成\n"));
        click(detail.findViewById(R.id.driver_location));
        Intent location = nextStarted();
        // A delta of 0 requires the coordinates to pass through unchanged.
        assertEquals(32.0543, location.getDoubleExtra("driverLat", 0), 0);
        assertEquals(118.8032, location.getDoubleExtra("driverLon", 0), 0);
        click(detail.findViewById(R.id.driver_phone_number));
        assertEquals("tel:13900000105", nextStarted().getDataString());
        click(detail.findViewById(R.id.layout_call));
        // queryType "3" marks the screen started for assigning a driver.
        assertEquals("3", nextStarted().getStringExtra("queryType"));
        click(detail.findViewById(R.id.sure_menu));
        toast("确认成功");

        // The first loading row is still a posting with no order, so its detail shows the posting
        // state, and cancelling there finishes the detail.
        click(row(list, 0));
        Activity posting = Robolectric.buildActivity(MenuDetailActivity.class, nextStarted()).setup().get();
        assertEquals("货物发货中", ((TextView) posting.findViewById(R.id.menu_title)).getText().toString());
        click(posting.findViewById(R.id.sure_menu));
        toast("取消订单成功");
        assertTrue(posting.isFinishing());
    }

    /** Waybills in pages, the tapped row's driver called, a finished one opened, then the list filtered by destination. */
    @Test
    public void waybillsInPagesCallTheRowsDriver() {
        View home = tab(mainScreen().get(), HomeFragment.class);
        click(home.findViewById(R.id.text_menu));
        Activity waybills = Robolectric.buildActivity(WaybillActivity.class, nextStarted()).setup().get();
        View screen = waybills.findViewById(android.R.id.content);
        // The first page holds 10 waybills; binding row 9 loads a second page of 3, giving 13.
        RecyclerView list = rows(screen, R.id.waybill_list, 10);
        row(list, 9);
        rows(screen, R.id.waybill_list, 13);
        click(row(list, 0).findViewById(R.id.call_driver));
        // The first row's call dialog is cancelled and starts nothing, so the dialler intent
        // awaited below comes from the second row's confirmed call.
        click(showingDialog().findViewById(R.id.cancel_tv));
        click(row(list, 1).findViewById(R.id.call_driver));
        click(showingDialog().findViewById(R.id.send_tv));
        Intent[] dial = new Intent[1];
        // The dialler starts asynchronously, so the intent is polled for; the array lets the
        // lambda hand it out.
        waitUntil("the dialer", () -> (dial[0] = nextStarted()) != null);
        assertEquals("tel:13900000105", dial[0].getDataString());
        // A confirmed call is also recorded by the server with the driver's id.
        assertEquals("105", stored("calls").get("driverId").getAsString());
        click(row(list, 2));
        Intent detail = nextStarted();
        assertEquals(WaybillDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("queryType"));
        click(waybills.findViewById(R.id.address_end));
        // The destination picker's result goes straight to the waybill screen, and the filtered
        // list has 2 rows.
        shadowOf(waybills).receiveResult(nextStarted(), Activity.RESULT_OK,
                new Intent().putExtra("areaId", "110100").putExtra("areaName", "北京市"));
        rows(screen, R.id.waybill_list, 2);
    }

    /** A finished waybill: route, driver with rating and trades, order, and its comment given. */
    @Test
    public void waybillDetailShowsDriverAndCommentState() {
        View home = tab(mainScreen().get(), HomeFragment.class);
        click(home.findViewById(R.id.button_history));
        RecyclerView list = rows(home, R.id.home_list, 10);
        // The fourth history row is a finished order, so it opens the waybill detail, not the
        // posting detail.
        click(row(list, 3));
        Activity detail = Robolectric.buildActivity(WaybillDetailActivity.class, nextStarted()).setup().get();
        TextView name = detail.findViewById(R.id.driver_name);
        waitUntil("the driver", () -> name.getText().length() > 0);
        String shown = texts(detail.findViewById(android.R.id.content));
        assertTrue(shown, shown.contains("北京市朝阳区\n → \n上海市浦东新区\n导航\n全程约\n1071.4km\n4.2米 厢式货车|8吨\n"));
        assertTrue(shown, shown.contains("司机电话\n13900000101\n查看收款图片\n张师傅\n好评率50.0%\n交易：4\n"
                + "完成时间：2025-10-29 18:40:00\n订单号：\n2025102601\n下单时间：\n2025-10-26 15:20:00\n已评论\n"));
        assertFalse(detail.findViewById(R.id.give_evaluate).isClickable());
    }

    /** The Baidu map app when installed (geocoded addresses), else a toast; Gaode gets GCJ-02 latitude and longitude. */
    @Test
    public void mapAppsNavigateWhenInstalled() {
        logIn("13800000001");
        Bundle missing = new Bundle();
        missing.putString("goodsId", "99");
        // goodsId 99 isn't in the store, so the detail gets a not-found answer and has no
        // addresses loaded.
        Activity failed = start(WaybillDetailActivity.class, missing);
        toast("货源不存在");
        click(failed.findViewById(R.id.address_map));
        tap("百度地图");
        // With no addresses, choosing the map app gives the failure toast before any installed-app
        // check matters.
        toast("获取出发地目的地失败，请稍后再试");
        Activity detail = waybillDetail("5");
        click(detail.findViewById(R.id.address_map));
        tap("百度地图");
        // Addresses are loaded now, but the map package isn't installed, so only the not-installed
        // toast appears.
        toast("暂未安装百度地图");
        for (String app : new String[]{"com.baidu.BaiduMap", "com.autonavi.minimap"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            // Robolectric's package manager reports a package installed once installPackage has
            // registered it.
            shadowOf(detail.getPackageManager()).installPackage(info);
        }
        click(detail.findViewById(R.id.address_map));
        tap("百度地图");
        Intent baidu = nextStarted();
        assertEquals("com.baidu.BaiduMap", baidu.getPackage());
        // The origin and destination query parameters carry the address texts, not coordinates.
        assertEquals("浙江省杭州市西湖区", baidu.getData().getQueryParameter("origin"));
        assertEquals("江苏省南京市玄武区", baidu.getData().getQueryParameter("destination"));
        click(detail.findViewById(R.id.address_map));
        tap("高德地图");
        Uri gaode = nextStarted().getData();
        // The second map app gets coordinates, compared within 0.001 degrees.
        assertEquals(30.2598, Double.parseDouble(gaode.getQueryParameter("slat")), 0.001);
        assertEquals(120.1301, Double.parseDouble(gaode.getQueryParameter("slon")), 0.001);
    }

    /** The map centred on the driver's position with the location mark there, and its address. */
    @Test
    public void driverLocationShowsTheDriverOnTheMap() {
        Bundle extras = new Bundle();
        extras.putDouble("driverLat", 32.0543);
        extras.putDouble("driverLon", 118.8032);
        Activity screen = start(DriverLocationActivity.class, extras);
        TextView now = screen.findViewById(R.id.driver_location_now);
        waitUntil("the address", () -> "司机当前位于:江苏省南京市玄武区".equals(now.getText().toString()));
        BaiduMap map = ((MapView) screen.findViewById(R.id.driver_location)).getMap();
        // The location mark is set asynchronously, so it is polled for before it is read.
        waitUntil("the driver's mark", () -> map.getLocationData() != null);
        assertEquals(32.0543, map.getLocationData().latitude, 0);
        // Latitude is read from the location mark and longitude from the camera target, so both
        // the mark and the centring are checked.
        assertEquals(118.8032, map.getMapStatus().target.longitude, 0);
        assertEquals(17, map.getMapStatus().zoom, 0);
    }

    /** Reporting the waybill's driver needs a reason. */
    @Test
    public void reportDriverNeedsAReason() {
        logIn("13800000001");
        // The title bar's right button on the waybill detail opens the report screen for that
        // waybill's driver.
        click(waybillDetail("5").findViewById(R.id.title_right));
        Activity report = Robolectric.buildActivity(ReportDeliverActivity.class, nextStarted()).setup().get();
        assertEquals("司机手机号：13900000104", ((TextView) report.findViewById(R.id.driver_phone)).getText().toString());
        // Sending with an empty reason is refused locally; the report is stored only on the second
        // send.
        click(report.findViewById(R.id.send_report));
        toast("请输入举报理由");
        ((EditText) report.findViewById(R.id.report_content)).setText("装货迟到两小时");
        click(report.findViewById(R.id.send_report));
        toast("举报成功");
        assertTrue(report.isFinishing());
        assertEquals("104", stored("reports").get("driverId").getAsString());
    }

    /** A rating needs stars and a label; once given, the waybill shows it commented and the driver's rate changes. */
    @Test
    public void rateDriverWithStarsAndLabels() {
        logIn("13800000001");
        Bundle extras = new Bundle();
        extras.putString("goodsId", "5");
        extras.putString("driverId", "104");
        Activity rate = start(EvaluateActivity.class, extras);
        // Six label rows must be bound before a label can be clicked.
        RecyclerView labels = rows(rate.findViewById(android.R.id.content), R.id.evaluate_list, 6);
        click(rate.findViewById(R.id.add_evaluate));
        toast("请选择评论级别");
        StartBarView stars = rate.findViewById(R.id.start_bar);
        // The touch x is height × 1.25 × 3.5; divided by 1.25 heights per star that is 3.5, inside
        // the fourth star, which matches the starLevel of 4 checked below.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, stars.getHeight() * 1.25f * 3.5f, 1, 0));
        click(rate.findViewById(R.id.add_evaluate));
        toast("请选择评论标签");
        click(row(labels, 0).findViewById(R.id.checkbox));
        click(rate.findViewById(R.id.add_evaluate));
        toast("评论成功");
        assertTrue(rate.isFinishing());
        assertEquals(4, stored("evaluations").get("starLevel").getAsInt());
        String shown = texts(waybillDetail("5").findViewById(android.R.id.content));
        // Reopening the waybill reads the server again, so the rate and the commented mark reflect
        // the stored rating.
        assertTrue(shown, shown.contains("好评率100.0%") && shown.contains("已评论"));
    }

    /** Without a photo nothing can be saved; the payment photo shown is saved as an image file. */
    @Test
    public void paymentPhotoIsShownAndSaved() {
        logIn("13800000001");
        Bundle extras = new Bundle();
        extras.putString("goodsId", "10");
        // goodsId 10 has no payment photo, so saving finds no image and fails with a toast.
        Activity none = start(SeePhotoActivity.class, extras);
        toast("暂无收款图片");
        none.findViewById(R.id.image_document).performLongClick();
        tap("保存到本地");
        toast("获取图片失败！");
        extras.putString("goodsId", "5");
        Activity photo = start(SeePhotoActivity.class, extras);
        ImageView image = photo.findViewById(R.id.image_document);
        // The drawable must be a bitmap whose top-left pixel has the expected colour, so a
        // placeholder drawable doesn't satisfy the wait.
        waitUntil("the photo", () -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0) == 0xFF2AC2AC);
        image.performLongClick();
        tap("保存到本地");
        toast("保存图片成功！");
        // The image is saved under the app's external pictures folder; the first file found is
        // compared by size with the bitmap shown.
        File[] saved = photo.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        Bitmap file = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(shown.getWidth(), file.getWidth());
        assertEquals(shown.getHeight(), file.getHeight());
    }

    /** System messages in pages; one deleted, then all cleared. */
    @Test
    public void messagesByCategoryDeleteOneAndClear() {
        logIn("13800000001");
        // MessageActivity needs no extras; its system-message entry opens the message list.
        click(start(MessageActivity.class, null).findViewById(R.id.xt_message));
        Activity messages = Robolectric.buildActivity(MessageDetailActivity.class, nextStarted()).setup().get();
        View screen = messages.findViewById(android.R.id.content);
        // First page 10, then binding row 9 loads one more, giving 11.
        RecyclerView list = rows(screen, R.id.message_list, 10);
        assertTrue(texts(row(list, 0)).startsWith("系统消息\n2025-12-01 08:00:00\n平台服务协议已更新"));
        row(list, 9);
        rows(screen, R.id.message_list, 11);
        click(row(list, 0));
        tap("删除");
        toast("删除成功");
        rows(screen, R.id.message_list, 10);
        // The clear toast's text isn't fixed here, so the count of toasts shown is taken first and
        // any new toast marks the answer.
        int toasts = ShadowToast.shownToastCount();
        click(messages.findViewById(R.id.title_right));
        tap("清空");
        waitUntil("cleared", () -> ShadowToast.shownToastCount() > toasts);
        settle();
        // After settle the list must stay empty, so no late page refills it.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
