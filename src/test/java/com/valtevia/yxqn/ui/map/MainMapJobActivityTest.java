package com.valtevia.yxqn.ui.map;

import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.hwangjr.rxbus.RxBus;
import com.valtevia.yxqn.MeApplication;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.bean.LocationBean;
import com.valtevia.yxqn.ui.base.HomeJobFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.valtevia.yxqn.AppTestRunner;
import com.valtevia.yxqn.ServerTest;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen as StartUpActivity opens it shows its tab bar and the home tab; each tab of
 * the bar shows its own fragment and hides the others. The start locates the device: the home tab
 * lists its city's jobs under its name and the map shows that city's area markers.
 */
@RunWith(AppTestRunner.class)
public class MainMapJobActivityTest extends ServerTest {
    private static final String[] TAGS = {"home_job_fragment", "map_job_fragment", "msg_fragment", "me_fragment"};

    @Test
    public void tabsSwitchTheirFragments() {
        MainMapJobActivity activity = Robolectric.buildActivity(MainMapJobActivity.class,
                new Intent().putExtra("type", "")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup bar = activity.findViewById(R.id.navigation_home);
        assertTrue(bar.isShown());
        assertEquals(4, bar.getChildCount());
        assertShown(activity.getSupportFragmentManager(), 0);

        for (int page : new int[]{1, 2, 3, 0}) {
            bar.getChildAt(page).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertShown(activity.getSupportFragmentManager(), page);
        }
    }

    @Test
    public void startLocatesTheDevice() {
        // No city known yet (other tests in this JVM may have left one).
        MeApplication.Companion.getUserInfo().setAdCode("");
        System.setProperty("yxqn.location", "23.1247,113.3612,440106,广州市,天河路");
        try {
            MainMapJobActivity activity = Robolectric.buildActivity(MainMapJobActivity.class,
                    new Intent().putExtra("type", "")).setup().get();
            FragmentManager manager = activity.getSupportFragmentManager();
            HomeJobFragment home = (HomeJobFragment) manager.findFragmentByTag(TAGS[0]);
            MapJobFragment map = (MapJobFragment) manager.findFragmentByTag(TAGS[1]);
            // 广州's 10 jobs, and its areas on the map.
            waitFor(() -> home.getList3().size() == 10 && areas(map).contains("天河区"));
            assertEquals("广州市", home.getTextCity().getText().toString());
            assertFalse(areas(map).contains("南山区"));

            // The user picks 深圳 on the city screen, then taps the map's location button.
            LocationBean city = new LocationBean();
            city.setAdCode("440300");
            city.setFullName("深圳市");
            city.setLat(22.5431);
            city.setLng(114.0579);
            city.setFromType(1);
            RxBus.get().post(city);
            shadowOf(Looper.getMainLooper()).idle();
            map.getBinding().butLocation.performClick();
            TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
            assertEquals("当前定位城市为广州市是否切换至广州市", message.getText().toString());
        } finally {
            System.clearProperty("yxqn.location");
        }
    }

    private static List<String> areas(MapJobFragment map) {
        List<String> names = new ArrayList<>();
        for (Marker marker : map.getMapPresenter().getController().getMarkers()) {
            names.add(marker.getOptions().getTitle());
        }
        return names;
    }

    private static void assertShown(FragmentManager manager, int page) {
        for (int i = 0; i < TAGS.length; i++) {
            Fragment fragment = manager.findFragmentByTag(TAGS[i]);
            View view = fragment.getView();
            if (i == page) {
                assertTrue(TAGS[i] + " hidden", fragment.isVisible() && view != null && view.isShown());
            } else {
                assertFalse(TAGS[i] + " shown", fragment.isVisible());
            }
        }
    }
}
