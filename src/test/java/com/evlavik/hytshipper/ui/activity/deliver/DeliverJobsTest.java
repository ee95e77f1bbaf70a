/*
 * Walks the shipper's jobs through the real screens after a login. It covers publishing a posting
 * from the publish tab or the home tab, the car type and province, city and area pickers, and the
 * drivers tab with its common and platform drivers. Since no activity is started for the test,
 * each screen the app starts is pulled with nextStarted and built from that Intent. A finished
 * screen's result is handed back with answer, so chains of pickers are unwound innermost first.
 * Some checks read the server's store directly, and one test seeds a posting there before opening
 * a screen.
 */
package com.evlavik.hytshipper.ui.activity.deliver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evlavik.hytshipper.AppTestBase;
import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.ui.activity.MainActivity;
import com.evlavik.hytshipper.ui.activity.home.DeliveryActivity;
import com.evlavik.hytshipper.ui.fragment.CarFragment;
import com.evlavik.hytshipper.ui.fragment.DeliverFragment;
import com.evlavik.hytshipper.ui.fragment.HomeFragment;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.StubServer;

public class DeliverJobsTest extends AppTestBase {

    /** The certified shipper logged in through the login screen; the main screen it goes to. */
    private ActivityController<MainActivity> loggedInMain() {
        // MainActivity is built from the Intent the login produced, so it starts with whatever
        // extras the login screen put there.
        return Robolectric.buildActivity(MainActivity.class, logIn("13800000001")).setup();
    }

    /** Taps the row named name of a list screen once its rows have come. */
    private static void tapRow(ListView list, String name) {
        // Only the first rows are waited for; the name is then looked up among all rows, each one
        // inflated fresh through getView.
        waitUntil("the row " + name, () -> list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (name.equals(((TextView) row.findViewById(R.id.ipc_name_txt)).getText().toString())) {
                // The tap goes to the row view itself, not through the ListView's item click, so
                // it reaches only a listener that the row view carries.
                click(row);
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Hands a finished screen's result to the screen that started it for a result. */
    private static void answer(Activity caller, Intent asked, Activity finished) {
        assertTrue(finished.isFinishing());
        // receiveResult is given the Intent the caller started, which matches the request code the
        // caller used, together with the finished screen's code and data.
        shadowOf(caller).receiveResult(asked, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /**
     * Province, city, area (the whole city for area null) picked on the screens a tap on view starts, the
     * result handed back to host, which is paused meanwhile as on a device.
     */
    private static void pickPlace(ActivityController<? extends Activity> host, View view, String province, String city, String area) {
        click(view);
        Intent asked = nextStarted();
        // The host is paused before the picker is built and resumed after the answer, so
        // onActivityResult runs while it is paused, and its resume code runs after the pick, as on
        // a device.
        host.pause();
        ProvinceActivity provinces = Robolectric.buildActivity(ProvinceActivity.class, asked).setup().get();
        pickFrom(provinces, province, city, area);
        answer(host.get(), asked, provinces);
        host.resume();
    }

    /** The rest of a pick on the province screen: its city and area screens, their results handed back up. */
    private static void pickFrom(ProvinceActivity provinces, String province, String city, String area) {
        tapRow(provinces.findViewById(R.id.ap_province_list), province);
        Intent askedCity = nextStarted();
        CityActivity cities = Robolectric.buildActivity(CityActivity.class, askedCity).setup().get();
        tapRow(cities.findViewById(R.id.ac_city_list), city);
        Intent askedArea = nextStarted();
        AreaActivity areas = Robolectric.buildActivity(AreaActivity.class, askedArea).setup().get();
        if (area == null) {
            click(areas.findViewById(R.id.area_all));
        } else {
            tapRow(areas.findViewById(R.id.ac_city_list), area);
        }
        // Results go back innermost first: the area to the city screen, then the city to the
        // province screen, whose own result the caller then reads.
        answer(cities, askedArea, areas);
        answer(provinces, askedCity, cities);
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.man_name)).getText().toString();
    }

    private static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** The drivers tab of the main screen, once the user's three common drivers are listed. */
    private static View driversTab(MainActivity main) {
        click(main.findViewById(R.id.text_car));
        View page = tab(main, CarFragment.class);
        // The list must reach exactly three rows before use; the later row counts in the tests
        // start from these three.
        waitUntil("the common drivers", () -> rows(page.findViewById(R.id.list_car)) == 3);
        return page;
    }

    /** The publish tab refuses a missing destination, then posts the form with its places' coordinates. */
    @Test
    public void publishTabPostsTheFormWithTheCoordinatesOfItsPlaces() {
        ActivityController<MainActivity> main = loggedInMain();
        click(main.get().findViewById(R.id.text_deliver));
        View form = tab(main.get(), DeliverFragment.class);
        // The origin is picked before the first publish, so the refusal that follows can only be
        // about the missing destination.
        pickPlace(main, form.findViewById(R.id.layout_address_start), "北京市", "北京市", "朝阳区");
        click(form.findViewById(R.id.button_deliver));
        assertTrue(ShadowToast.showedToast("请选择目的地"));
        pickPlace(main, form.findViewById(R.id.layout_address_end), "广东省", "深圳市", null);
        click(form.findViewById(R.id.layout_type));
        Intent askedType = nextStarted();
        CarTypeActivity types = Robolectric.buildActivity(CarTypeActivity.class, askedType).setup().get();
        // Row 3 of the length list and row 2 of the type list together give the carLongType
        // asserted below.
        click(row(types.findViewById(R.id.fcm_rv1), 3));
        click(row(types.findViewById(R.id.fcm_rv2), 2));
        click(types.findViewById(R.id.button_check_type));
        answer(main.get(), askedType, types);
        ((EditText) form.findViewById(R.id.text_height)).setText("12");
        click(form.findViewById(R.id.height_volume));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the volume item, as choosing it from the
        // shown menu would do.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.volume));
        // The time field opens a dialog; its positive button takes the date already set, which the
        // assertion below expects to be today.
        click(form.findViewById(R.id.layout_time));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((EditText) form.findViewById(R.id.goods_name)).setText("家具");
        click(form.findViewById(R.id.return_pay));
        click(form.findViewById(R.id.button_deliver));
        // Posting is asynchronous, so the success toast is the sign that the request has been
        // answered.
        waitUntil("the posting", () -> "发货成功".equals(ShadowToast.getTextOfLatestToast()));

        // The last row of the goods table is read as the posting just made.
        JsonObject posting = StubServer.get().store().table("goods").get(StubServer.get().store().table("goods").size() - 1).getAsJsonObject();
        assertEquals("1", posting.get("userId").getAsString());
        // The codes and coordinates are those of the places picked above: 朝阳区 for the origin and
        // the whole of 深圳市 for the destination.
        assertEquals("110105", posting.get("origin").getAsString());
        assertEquals(39.928, posting.get("orilat").getAsDouble(), 1e-9);
        assertEquals(116.4496, posting.get("orilon").getAsDouble(), 1e-9);
        assertEquals("440300", posting.get("destination").getAsString());
        assertEquals(22.5468, posting.get("deslat").getAsDouble(), 1e-9);
        assertEquals(114.0636, posting.get("deslon").getAsDouble(), 1e-9);
        assertEquals("4.2米|厢式", posting.get("carLongType").getAsString());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), posting.get("loadingDate").getAsString());
        assertEquals("回单付", posting.get("payType").getAsString());
        assertEquals("体积", ((TextView) form.findViewById(R.id.height_volume)).getText().toString());
        // After a successful post the form is emptied, so the origin text reads empty again.
        assertEquals("", ((TextView) form.findViewById(R.id.text_address_start)).getText().toString());
        click(main.get().findViewById(R.id.text_home));
        // Pausing and resuming mimic a return to the screen; the home list is then expected to
        // show the new posting first.
        main.pause().resume();
        RecyclerView home = tab(main.get(), HomeFragment.class).findViewById(R.id.home_list);
        // The first row's texts come in this order: origin, arrow, destination and the relative
        // time 刚刚.
        waitUntil("the posting in the home list", () -> home.getChildCount() > 0
                && texts(home.getChildAt(0)).startsWith("北京市朝阳区\n → \n广东省深圳市\n刚刚\n"));
    }

    /** From the home tab: DeliveryActivity's form has a back button that closes it, and checks the form. */
    @Test
    public void homeTabOpensThePublishFormWithABackButton() {
        ActivityController<MainActivity> main = loggedInMain();
        click(tab(main.get(), HomeFragment.class).findViewById(R.id.delivery));
        // The home tab's button starts DeliveryActivity; it is built from that Intent as Android
        // would build it.
        DeliveryActivity delivery = Robolectric.buildActivity(DeliveryActivity.class, nextStarted()).setup().get();
        click(delivery.findViewById(R.id.button_deliver));
        assertTrue(ShadowToast.showedToast("请选择出发地"));
        click(delivery.findViewById(R.id.actionbar_back));
        assertTrue(delivery.isFinishing());
    }

    /** Confirming with nothing chosen is refused; a fourth length is ignored; a typed type is taken. */
    @Test
    public void carTypeKeepsThreeLengthsAndTakesTypedText() {
        CarTypeActivity screen = start(CarTypeActivity.class, null);
        // Confirming before any length is chosen must show this toast.
        click(screen.findViewById(R.id.button_check_type));
        assertEquals("请选择车长", ShadowToast.getTextOfLatestToast());
        // Rows 0 to 3 are tapped, yet only the first three lengths end up in the result, joined by
        // commas in the order tapped.
        for (int i = 0; i < 4; i++) {
            click(row(screen.findViewById(R.id.fcm_rv1), i));
        }
        ((EditText) screen.findViewById(R.id.edit2_et)).setText("半挂");
        click(screen.findViewById(R.id.button_check_type));
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("1.8米,2.7米,3.8米", result.getStringExtra("length"));
        assertEquals("半挂", result.getStringExtra("type"));
    }

    /** Provinces (searchable), then the province's cities and the city's areas; the pick comes back. */
    @Test
    public void pickersNarrowProvinceCityAreaAndReturnThePick() {
        ProvinceActivity provinces = start(ProvinceActivity.class, null);
        ListView list = provinces.findViewById(R.id.ap_province_list);
        waitUntil("the provinces", () -> list.getAdapter().getCount() == 6);
        ((EditText) provinces.findViewById(R.id.ap_search_et)).setText("江");
        // This count is checked right after setText without waiting, so the filter by 江 must apply
        // at once: two of the six provinces match.
        assertEquals(2, list.getAdapter().getCount());
        pickFrom(provinces, "江苏省", "苏州市", "姑苏区");
        Intent result = shadowOf(provinces).getResultIntent();
        assertEquals("姑苏区", result.getStringExtra("areaName"));
        assertEquals("320508", result.getStringExtra("areaId"));
        assertEquals("苏州市", result.getStringExtra("province"));
    }

    /** The drivers tab lists the common drivers, the platform's in pages and by origin; a row opens its driver. */
    @Test
    public void driversTabListsCommonAndPlatformDriversInPagesAndByPlace() {
        ActivityController<MainActivity> main = loggedInMain();
        View page = driversTab(main.get());
        RecyclerView list = page.findViewById(R.id.list_car);
        click(page.findViewById(R.id.vehicle_source));
        // The platform list loads ten rows a page; binding row 9 asks for the next page, which
        // brings the total to 12.
        waitUntil("the first page", () -> rows(list) == 10);
        row(list, 9);
        waitUntil("the second page", () -> rows(list) == 12);
        // Filtering by origin replaces the paged rows with the three drivers from 北京市.
        pickPlace(main, page.findViewById(R.id.address_start), "北京市", "北京市", null);
        waitUntil("the drivers from Beijing", () -> rows(list) == 3);
        assertEquals("马师傅", name(row(list, 2)));
        click(row(list, 0));
        Intent info = nextStarted();
        assertEquals(DriverMessageActivity.class.getName(), info.getComponent().getClassName());
        // The opened driver's id travels as a string extra.
        assertEquals("101", info.getStringExtra("driverId"));
    }

    /** A common driver is deleted after the dialog's confirm (c=1057); another is called (c=1062, dial). */
    @Test
    public void commonDriverIsDeletedAndCalled() {
        RecyclerView list = driversTab(loggedInMain().get()).findViewById(R.id.list_car);
        click(row(list, 0).findViewById(R.id.man_delete));
        // Deletion is sent only after the dialog's send_tv button is pressed, not on the delete
        // tap itself.
        click(showingDialog().findViewById(R.id.send_tv));
        waitUntil("the shorter list", () -> rows(list) == 2);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // After row 0 is deleted, the former second driver moves to the top.
        assertEquals("刘师傅", name(row(list, 0)));
        click(row(list, 0).findViewById(R.id.man_call));
        click(showingDialog().findViewById(R.id.send_tv));
        Intent[] dial = new Intent[1];
        // The dial Intent is started only after the confirm, so it is waited for like any other
        // started screen.
        waitUntil("the dial", () -> (dial[0] = nextStarted()) != null);
        assertEquals(Intent.ACTION_DIAL, dial[0].getAction());
        assertEquals("tel:13900000102", dial[0].getDataString());
    }

    /** The drivers tab's add button lists the drivers not yet common (c=1054 "2"); one is added (c=1058). */
    @Test
    public void driverIsAddedFromThePlatformList() {
        ActivityController<MainActivity> main = loggedInMain();
        View page = driversTab(main.get());
        click(page.findViewById(R.id.update_driver));
        Intent asked = nextStarted();
        // The main screen stays paused while AddDriverActivity is open and is resumed after it
        // closes, which is when the common list is expected to grow to four.
        main.pause();
        AddDriverActivity add = Robolectric.buildActivity(AddDriverActivity.class, asked).setup().get();
        RecyclerView candidates = add.findViewById(R.id.list_man);
        waitUntil("the drivers to add", () -> rows(candidates) == 9);
        TextView button = row(candidates, 0).findViewById(R.id.man_call);
        assertEquals("添加", button.getText().toString());
        click(button);
        waitUntil("the screen to close", add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        main.resume();
        RecyclerView list = page.findViewById(R.id.list_car);
        waitUntil("four common drivers", () -> rows(list) == 4);
        // The added driver is appended last, at position 3 after the three existing ones.
        assertEquals("周师傅", name(row(list, 3)));
    }

    /** From a posting (queryType "3"): the drivers serving its route; adding a common one again is refused. */
    @Test
    public void postingsDriversAreListedAndACommonOneIsNotAddedTwice() {
        loggedInMain();
        JsonObject posting = new JsonObject();
        posting.addProperty("recordId", StubServer.get().store().nextId("goods"));
        posting.addProperty("origin", "110105");
        posting.addProperty("destination", "310115");
        StubServer.get().store().table("goods").add(posting);
        Bundle extras = new Bundle();
        extras.putString("goodsId", posting.get("recordId").getAsString());
        extras.putString("queryType", "3");
        AddDriverActivity add = start(AddDriverActivity.class, extras);
        RecyclerView list = add.findViewById(R.id.list_man);
        waitUntil("the route's drivers", () -> rows(list) == 3);
        click(row(list, 0).findViewById(R.id.man_call));
        waitUntil("the refusal", () -> "该司机已在常用车源中".equals(ShadowToast.getTextOfLatestToast()));
        // The refused add leaves the screen open, unlike the successful add in the previous test,
        // which finishes it.
        assertFalse(add.isFinishing());
    }

    /**
     * The driver's info counts the evaluations: good, middle, bad, the rate, bars and labels; a driver
     * with only a bad evaluation has a rate of 0.
     */
    @Test
    public void driverInfoShowsCountsRateAndLabelsOfTheEvaluations() {
        Bundle extras = new Bundle();
        extras.putString("driverId", "101");
        DriverMessageActivity screen = start(DriverMessageActivity.class, extras);
        TextView sum = screen.findViewById(R.id.number_sum);
        waitUntil("the driver", () -> sum.getText().length() > 0);
        assertEquals("4条评价", sum.getText().toString());
        // Four evaluations with 2 good, 1 middle and 1 bad: the good rate is 2/4 = 50.0%, and the
        // bars read 50, 25 and 25 percent.
        assertEquals("50.0%", ((TextView) screen.findViewById(R.id.evaluate)).getText().toString());
        assertEquals(50, ((ProgressBar) screen.findViewById(R.id.progress_good)).getProgress());
        assertEquals(25, ((ProgressBar) screen.findViewById(R.id.progress_commonly)).getProgress());
        assertEquals(25, ((ProgressBar) screen.findViewById(R.id.progress_bad)).getProgress());
        assertEquals("4", ((TextView) screen.findViewById(R.id.deal_number)).getText().toString());
        assertTrue(texts(screen.findViewById(R.id.deal_list)).contains("准时到达2"));
        // The same Bundle is reused with only the driver id changed; driver 103 has one bad
        // evaluation, so 0 good out of 1 gives 0.0%.
        extras.putString("driverId", "103");
        TextView rate = start(DriverMessageActivity.class, extras).findViewById(R.id.evaluate);
        waitUntil("the driver 103", () -> rate.getText().length() > 0);
        assertEquals("0.0%", rate.getText().toString());
    }
}
