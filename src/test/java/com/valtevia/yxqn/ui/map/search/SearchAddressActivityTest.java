package com.valtevia.yxqn.ui.map.search;

import com.valtevia.yxqn.DeviceHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.remair.util.CacheStore;
import com.remair.util.ContextHolder;
import com.valtevia.yxqn.MeApplication;
import com.valtevia.yxqn.data.bean.BackLocation;
import com.valtevia.yxqn.data.bean.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.valtevia.yxqn.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * J17: the address search of the map lists the places the AMap search answers as the user types;
 * picking one stores it as the address and hands it to the map; "use my location" asks the
 * device's location and stores and posts the place it answers.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class SearchAddressActivityTest {

    /**
     * What MeApplication.onCreate leaves for the screens (its SDK start-up, push and crash reports,
     * does not run under Robolectric): the context for toasts and the holder of the user's state.
     */
    @Before
    public void applicationState() {
        ContextHolder.init(RuntimeEnvironment.getApplication());
        MeApplication.Companion.setApplication(new MeApplication());
        DeviceHost.settle();
    }

    @After
    public void dropApplicationState() {
        MeApplication.Companion.setApplication(null);
    }

    /** Stands where the map tab listens for the picked place. */
    public static class MapSide {
        final List<Tip> picked = new ArrayList<>();

        @Subscribe
        public void changeAddress(Tip tip) {
            picked.add(tip);
        }
    }

    /** Stands where the map tab listens for a new location. */
    public static class LocationSide {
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
        MeApplication.Companion.getInstance().updateLocation("5001", 29.56, 106.55, "重庆市", "解放碑");
        SearchAddressActivity activity = Robolectric.buildActivity(SearchAddressActivity.class).setup().get();
        LocationSide map = new LocationSide();
        RxBus.get().register(map);
        try {
            SearchFragment search = (SearchFragment) activity.getSupportFragmentManager().findFragmentByTag("search_fragment");
            search.getDataBinding().textView5.performClick();
            assertTrue(activity.isFinishing());
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(1, map.located.size());
            assertEquals("深圳市", map.located.get(0).fullName);
            assertEquals("科技园", map.located.get(0).address);
            UserInfo user = MeApplication.Companion.getUserInfo();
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

    @Test
    public void typedPlacesAreListedAndThePickIsStored() throws Exception {
        SearchAddressActivity activity = Robolectric.buildActivity(SearchAddressActivity.class).setup().get();
        MapSide map = new MapSide();
        RxBus.get().register(map);
        try {
            SearchFragment search = (SearchFragment) activity.getSupportFragmentManager().findFragmentByTag("search_fragment");
            search.getDataBinding().edInput.setText("科技园");
            RecyclerView list = search.getDataBinding().lvList;
            long end = System.currentTimeMillis() + 10_000;
            while (list.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < end) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(1, list.getAdapter().getItemCount());
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            TextView row = list.getChildAt(0).findViewById(com.valtevia.yxqn.R.id.address);
            assertEquals("科技园", row.getText().toString());

            list.getChildAt(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("科技园", CacheStore.get(activity).getString("address"));
            assertEquals(1, map.picked.size());
            assertEquals(22.5405, map.picked.get(0).getPoint().getLatitude(), 1e-6);
            assertTrue(activity.isFinishing());
        } finally {
            RxBus.get().unregister(map);
        }
    }
}
