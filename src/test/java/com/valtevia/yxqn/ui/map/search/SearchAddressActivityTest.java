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
 * picking one stores it as the address and hands it to the map.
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
