package com.valtevia.yxqn.ui.city;

import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.remair.util.CacheStore;
import com.valtevia.yxqn.AppTestRunner;
import com.valtevia.yxqn.ServerTest;
import com.valtevia.yxqn.MeApplication;
import com.valtevia.yxqn.data.bean.BackLocation;
import com.valtevia.yxqn.data.bean.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * "重新定位" on the city screen locates the device once (MapLocationModel), reverse-geocodes a
 * fix without an ad code, stores the place and posts it as BackLocation; with no fix to be had the
 * code falls back to its default place.
 */
@RunWith(AppTestRunner.class)
public class RelocateTest extends ServerTest {

    public static final class Located {
        final List<BackLocation> beans = new ArrayList<>();

        @Subscribe
        public void onLocation(BackLocation bean) {
            beans.add(bean);
        }
    }

    private final Located located = new Located();
    private String deviceLocation;
    /** The user's state as the test found it (it outlives the test in this JVM). */
    private final UserInfo before = new UserInfo();

    @Before
    public void userInGuangzhou() {
        // The located city is the user's default one, so relocating needs no confirmation.
        UserInfo info = MeApplication.Companion.getUserInfo();
        copy(info, before);
        info.setAdCode("4401");
        info.setDefaultCode("4401");
        info.setAddress(null);
        deviceLocation = System.getProperty("yxqn.location");
        RxBus.get().register(located);
    }

    @After
    public void dropSubscriber() {
        RxBus.get().unregister(located);
        copy(before, MeApplication.Companion.getUserInfo());
        if (deviceLocation == null) {
            System.clearProperty("yxqn.location");
        } else {
            System.setProperty("yxqn.location", deviceLocation);
        }
    }

    private static void copy(UserInfo from, UserInfo to) {
        try {
            for (Field field : UserInfo.class.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(to, field.get(from));
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the city screen, taps "重新定位" and waits for the posted place. */
    private BackLocation relocate() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CityActivity.class).putExtra("fromKey", 2);
        CityActivity activity = Robolectric.buildActivity(CityActivity.class, intent).setup().visible().get();
        CityFragment fragment = (CityFragment) activity.getSupportFragmentManager().findFragmentByTag("search_fragment");
        fragment.getDataBinding().relocate.performClick();
        assertTrue(activity.isFinishing());
        waitFor(() -> !located.beans.isEmpty());
        return located.beans.get(0);
    }

    @Test
    public void fixWithoutAdCodeIsReverseGeocodedAndStored() {
        // A fix near 科技园 (南山区, 深圳) that carries no ad code, city or address.
        System.setProperty("yxqn.location", "22.5406,113.9531,,,");
        BackLocation place = relocate();

        assertEquals("440305", place.adCodeComplete);
        assertEquals("4403", place.adCode);
        assertEquals("深圳市", place.fullName);
        assertEquals("科技园", place.address);
        assertEquals(22.5406, place.lat, 1e-9);
        assertTrue(place.renewLocation);

        UserInfo info = MeApplication.Companion.getUserInfo();
        assertEquals("4403", info.getAdCode());
        assertEquals("深圳市", info.getCity());
        assertEquals("科技园", info.getAddress());
        assertEquals(113.9531, info.getUserLng(), 1e-9);
        CacheStore cache = CacheStore.get(RuntimeEnvironment.getApplication());
        assertEquals("4403", cache.get("key_ad_code"));
        assertEquals("深圳市", cache.get("key_city"));
    }

    @Test
    public void noFixFallsBackToTheDefaultPlace() {
        // The location service has nothing: it reports a failure at (0, 0).
        System.clearProperty("yxqn.location");
        BackLocation place = relocate();

        assertEquals("4403", place.adCode);
        assertEquals("深圳市", place.fullName);
        assertEquals("示例科技大厦", place.address);
        assertEquals(22.506470, place.lat, 1e-9);
        UserInfo info = MeApplication.Companion.getUserInfo();
        assertEquals("4403", info.getAdCode());
        assertEquals("示例科技大厦", info.getAddress());
    }
}
