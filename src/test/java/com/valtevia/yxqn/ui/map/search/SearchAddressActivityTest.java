package com.valtevia.yxqn.ui.map.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.remair.util.CacheStore;
import com.valtevia.yxqn.MeApplication;
import com.valtevia.yxqn.data.bean.BackLocation;
import com.valtevia.yxqn.data.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.valtevia.yxqn.ServerScreenTest;
import com.valtevia.yxqn.AppTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * "use my location" in the map's address search asks the device's location and stores and
 * posts the place it answers (MapJobFragmentTest picks a typed place).
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class SearchAddressActivityTest extends ServerScreenTest {

    /** Stands where the map tab listens for a new location. */
    public static class LocationSide {
        /**
         * Every BackLocation posted while this object is registered is added here; the test
         * expects exactly one.
         */
        final List<BackLocation> located = new ArrayList<>();

        @Subscribe
        public void locationChanged(BackLocation location) {
            located.add(location);
        }
    }

    @Test
    public void myLocationAsksTheDeviceAndStoresThePlace() throws Exception {
        // The device's position, as the location stand-in reads it; the user was elsewhere before.
        System.setProperty("yxqn.location", "22.5405,113.953,440305,深圳市,科技园");
        // A different city, adcode and point, so a stale value would fail the Shenzhen assertions
        // below.
        MeApplication.Companion.getInstance().updateLocation("5001", 29.56, 106.55, "重庆市", "解放碑");
        SearchAddressActivity activity = Robolectric.buildActivity(SearchAddressActivity.class).setup().get();
        LocationSide map = new LocationSide();
        // Registered after setup, so only events posted after the click are counted.
        RxBus.get().register(map);
        try {
            SearchFragment search = (SearchFragment) activity.getSupportFragmentManager().findFragmentByTag("search_fragment");
            search.getDataBinding().textView5.performClick();
            // The screen is already finishing before the looper runs, so the fix is handled after
            // the activity closes.
            assertTrue(activity.isFinishing());
            // Runs the fix delivery that the location client posted to the main looper.
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(1, map.located.size());
            assertEquals("深圳市", map.located.get(0).fullName);
            assertEquals("科技园", map.located.get(0).address);
            UserInfo user = MeApplication.Companion.getUserInfo();
            // The fix's adcode 440305 is stored as its first four characters, 4403.
            assertEquals("4403", user.getAdCode());
            assertEquals("科技园", user.getAddress());
            assertEquals(22.5405, user.getUserLat(), 1e-6);
            assertEquals("深圳市", CacheStore.get(activity).getString("key_city"));
            assertEquals("4403", CacheStore.get(activity).getString("key_ad_code"));
        } finally {
            RxBus.get().unregister(map);
            System.clearProperty("yxqn.location");
        }
    }
}
