/*
 * Tests ChooseLocationActivity in two ways: reached from the basic step of the store form, and
 * opened directly with a city and an address. The first test fills the step's region and address,
 * follows the started intent into the map, searches, drags and confirms. It then reads the
 * location written back into the step. The second test checks the not-found toast and that an
 * empty search shows nothing. Coordinates are read from the two labels joined by shown, and
 * StoreSteps supplies the login, form and fragment helpers.
 */
package com.dramenex.agent.homepage;

import static com.dramenex.agent.homepage.StoreSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dramenex.agent.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The store's location picked on the map (AMap stand-in) from the basic step.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseLocationActivityTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts logged in at the home screen through StoreSteps.
        loggedInAtHome();
    }

    private static String shown(ChooseLocationActivity map) {
        return ((TextView) map.findViewById(R.id.tv_longitude)).getText() + " " + ((TextView) map.findViewById(R.id.tv_latitude)).getText();
    }

    @Test
    public void searchedPlaceDraggedAndConfirmedFillsTheBasicStep() throws Exception {
        StoreDataActivity steps = open(ofType("1")).get();
        StoreBasicFragment basic = step(steps, StoreBasicFragment.class);
        click(basic, R.id.ll_select_address);
        // Province, city and district are picked as successive rows of one region dialog.
        for (String r : new String[]{"浙江省", "杭州市", "西湖区"}) row(dialog(basic), R.id.rv_address, r);
        type(basic, R.id.edit_address, "龙井路1号");
        click(basic, R.id.ll_select_location);
        // The step's city and address are searched at once.
        Intent intent = shadowOf(steps).getNextStartedActivity();
        assertEquals("杭州市", intent.getStringExtra("cityName"));
        // Built from the recorded intent, the map searches the passed city and address during
        // setup. Idling delivers that result.
        ChooseLocationActivity map = Robolectric.buildActivity(ChooseLocationActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("经度：120.148408 纬度：30.242865", shown(map));

        ((EditText) map.findViewById(R.id.edit_search)).setText("杭州东站");
        map.findViewById(R.id.tv_search).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("经度：120.2125 纬度：30.290851", shown(map));

        // Dragging the map to the left moves the centre east.
        View surface = map.findViewById(R.id.mapView);
        long t = SystemClock.uptimeMillis();
        // This is a 200-pixel drag from x 300 to x 100 at one instant. Only the direction is
        // checked, not the distance.
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 300, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 300, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 300, 0));
        String dragged = shown(map);
        // Skipping the three-character label leaves the longitude number up to the space.
        String lng = dragged.substring(3, dragged.indexOf(' '));
        assertTrue(Double.parseDouble(lng) > 120.2125);

        // The title bar's right button confirms, finishes the map and hands the point back to the
        // step. A longitude of 120.2500009, for example, is expected there as 120.250000:
        // truncated, not rounded.
        map.findViewById(R.id.atb_right).performClick();
        assertTrue(map.isFinishing());
        // Sent with six decimals, cut: "lat,lng".
        assertEquals("30.290851," + lng.substring(0, lng.indexOf('.') + 7), text(basic, R.id.tv_location));
    }

    @Test
    public void placeNotFoundSaysSoAndEmptyTextSearchesNothing() {
        // The map is opened directly with a city and an address the search cannot place.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseLocationActivity.class)
                .putExtra("cityName", "杭州市").putExtra("detailLocation", "火星基地");
        ChooseLocationActivity map = Robolectric.buildActivity(ChooseLocationActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("搜索不到地址", ShadowToast.getTextOfLatestToast());

        ((EditText) map.findViewById(R.id.edit_search)).setText("");
        // Emptying the search text hides the clear control.
        assertEquals(View.GONE, map.findViewById(R.id.view_cancel).getVisibility());
        // Resetting toasts first means a null after the tap shows that no toast appeared.
        ShadowToast.reset();
        map.findViewById(R.id.tv_search).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
