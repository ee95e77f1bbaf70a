/*
 * Drives the address and city pickers end to end. ChooseAddressActivity shows the device's city
 * and nearby places, searches places in a city, and returns a picked place's coordinates and city
 * as its result. CityPickerActivity is started from it for a result, and its answer is delivered
 * back by hand. ListView rows are read by asking the adapter for a fresh row view, not from
 * laid-out children, so rows can be checked whether or not they were drawn.
 */
package com.evlavik.hytshipper.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavik.hytshipper.AppTestBase;
import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.ui.activity.deliver.ChooseAddressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class CityAndAddressTest extends AppTestBase {

    /** The name shown in a row of a ListView. */
    private static String row(ListView list, int position) {
        // getView with a null convertView inflates a new row on each call, so reading a row works
        // even for a list not yet laid out.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.text1)).getText().toString();
    }

    private static void tapRow(ListView list, int position) {
        // Passes the row view, its position, and the position again as id, which is the call a tap
        // on the list makes, so the screen's item click listener runs.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /**
     * The device's city and the places around it, a search in that city (one that finds nothing
     * leaves the results as they are), the map moved to a result, and a nearby place picked.
     */
    @Test
    public void chooseAddressOnTheMap() {
        ChooseAddressActivity screen = start(ChooseAddressActivity.class, null);
        TextView city = screen.findViewById(R.id.address_now);
        ListView nearby = screen.findViewById(R.id.address_list);
        // The city and the nearby places come back asynchronously, hence waits rather than reads
        // right after start.
        waitUntil("the located city", () -> "北京市".equals(city.getText().toString()));
        waitUntil("the places around", () -> nearby.getAdapter() != null && "东城区".equals(row(nearby, 0)));
        EditText search = screen.findViewById(R.id.address_search);
        ListView results = screen.findViewById(R.id.search_address);
        search.setText("朝阳");
        // The search starts from the text change alone; no button is pressed.
        waitUntil("the search results", () -> results.getAdapter() != null && results.getAdapter().getCount() == 1);
        assertEquals(View.VISIBLE, results.getVisibility());
        search.setText("外滩");
        // Only the looper is idled here, because nothing is expected to change; the check is that
        // the earlier single row survives the second search.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("朝阳区", row(results, 0));
        tapRow(results, 0);
        // Picking a result hides the results list at once, before the nearby places for that place
        // arrive.
        assertEquals(View.GONE, results.getVisibility());
        waitUntil("the places around 朝阳区", () -> "朝阳区".equals(row(nearby, 0)));
        tapRow(nearby, 0);
        // Picking a nearby row finishes the screen, and its result carries that place's
        // coordinates and the city shown.
        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Missing extras read as 0, so an absent coordinate fails the 1e-6 comparison instead of
        // passing silently.
        assertEquals(39.928, result.getDoubleExtra("latitude", 0), 1e-6);
        assertEquals(116.4496, result.getDoubleExtra("longitude", 0), 1e-6);
        assertEquals("北京市", result.getStringExtra("cityNameNow"));
    }

    /**
     * The places around and the search results keep their own rows, whichever answer comes last; a fix
     * that fails (no permission, no network) leaves the places and the city as they were; a nearby row picked
     * after a search returns that place.
     */
    @Test
    public void nearbyPlacesAndSearchResultsKeepTheirOwnRows() {
        ChooseAddressActivity screen = start(ChooseAddressActivity.class, null);
        TextView city = screen.findViewById(R.id.address_now);
        ListView nearby = screen.findViewById(R.id.address_list);
        ListView results = screen.findViewById(R.id.search_address);
        waitUntil("the places around", () -> nearby.getAdapter() != null && "东城区".equals(row(nearby, 0)));
        ((EditText) screen.findViewById(R.id.address_search)).setText("朝阳");
        waitUntil("the search results", () -> results.getAdapter() != null && results.getAdapter().getCount() == 1);
        // A second locate while search results are shown must leave those rows in place.
        click(screen.findViewById(R.id.now_address));
        assertEquals(1, results.getAdapter().getCount());
        assertEquals("朝阳区", row(results, 0));
        // The property is cleared in finally, so a failing click cannot leave it set for tests
        // that run later in the same JVM.
        System.setProperty("baidu.location", "");
        try {
            click(screen.findViewById(R.id.now_address));
        } finally {
            System.clearProperty("baidu.location");
        }
        assertEquals("北京市", city.getText().toString());
        // Nearby row 0 is still the first place, so the coordinates returned below differ from
        // those of 朝阳区 checked in the first test.
        assertEquals("东城区", row(nearby, 0));
        tapRow(nearby, 0);
        assertEquals(39.935, shadowOf(screen).getResultIntent().getDoubleExtra("latitude", 0), 1e-6);
        assertEquals(116.4226, shadowOf(screen).getResultIntent().getDoubleExtra("longitude", 0), 1e-6);
    }

    /** The screen closed before a fresh fix and a search's answer come takes neither. */
    @Test
    public void closedAddressScreenTakesNoLateAnswers() {
        // The controller is kept so the screen can be taken through pause, stop and destroy while
        // its locate and search requests are still pending.
        ActivityController<ChooseAddressActivity> controller = Robolectric.buildActivity(ChooseAddressActivity.class).setup();
        ListView results = controller.get().findViewById(R.id.search_address);
        controller.get().findViewById(R.id.now_address).performClick();
        ((EditText) controller.get().findViewById(R.id.address_search)).setText("朝阳");
        controller.pause().stop().destroy();
        // Two seconds of looper time let any answer posted after destroy arrive; a null adapter
        // then shows that the search answer was never applied.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(results.getAdapter());
    }

    /**
     * From the address screen's city label: the located city and hot cities on top, a search that
     * matches nothing and one that does, a city picked, and the address screen searching in it.
     */
    @Test
    public void pickCityFromTheIndexedList() {
        ChooseAddressActivity address = start(ChooseAddressActivity.class, null);
        click(address.findViewById(R.id.address_now));
        // getNextStartedActivityForResult gives the Intent together with its request code, which
        // receiveResult needs to route the answer back.
        Intent asked = shadowOf(address).getNextStartedActivityForResult().intent;
        assertEquals(CityPickerActivity.class.getName(), asked.getComponent().getClassName());
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, asked).setup().get();
        RecyclerView list = (RecyclerView) ((ViewGroup) picker.findViewById(R.id.indexableLayout)).getChildAt(0);
        TextView located = picker.findViewById(R.id.item_header_city_dw);
        waitUntil("the located city", () -> "北京市".equals(located.getText().toString()));
        assertEquals(12, ((GridView) picker.findViewById(R.id.item_header_city_gridview)).getAdapter().getCount());
        EditText search = picker.findViewById(R.id.search_city);
        search.setText("火星");
        shadowOf(Looper.getMainLooper()).idle();
        // A search that matches nothing still leaves one adapter item, and the city_old section is
        // hidden.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, picker.findViewById(R.id.city_old).getVisibility());
        search.setText("广州");
        shadowOf(Looper.getMainLooper()).idle();
        // Three items for 广州, with the city at position 2, so two items come before it.
        assertEquals(3, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder guangzhou = list.findViewHolderForAdapterPosition(2);
        assertEquals("广州市", ((TextView) guangzhou.itemView.findViewById(R.id.tv_name)).getText().toString());
        guangzhou.itemView.performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Robolectric does not deliver results between activities, so the picker's result is
        // handed to the address screen with the Intent it was started with.
        shadowOf(address).receiveResult(asked, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("广州市", ((TextView) address.findViewById(R.id.address_now)).getText().toString());
        ((EditText) address.findViewById(R.id.address_search)).setText("区");
        ListView results = address.findViewById(R.id.search_address);
        // Searching 区 now returns three places in 广州市, which shows the search uses the picked city
        // rather than the located one.
        waitUntil("the places in 广州市", () -> results.getAdapter() != null && results.getAdapter().getCount() == 3);
        assertEquals("天河区", row(results, 2));
    }
}
