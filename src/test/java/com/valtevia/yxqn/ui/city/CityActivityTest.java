/*
 * Drives CityActivity against the test server. It opens the screen with a fromKey of 2 and waits
 * until the city fragment has loaded its grouped list. It checks that the hot group comes first,
 * then finds a city's name in the recycler and clicks it. A Picks subscriber registered on RxBus
 * collects the LocationBean the screen posts. The test checks that bean's name and fromType, and
 * that the activity is finishing.
 */
package com.valtevia.yxqn.ui.city;

import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.remair.util.ContextHolder;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.valtevia.yxqn.data.bean.LocationBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.valtevia.yxqn.AppTestRunner;
import com.valtevia.yxqn.ServerTest;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The city screen lists the server's cities; a pick posts the LocationBean with the caller's fromType. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class CityActivityTest extends ServerTest {
    /**
     * RxBus delivers each posted LocationBean here in posting order, so beans.get(0) is the first
     * pick.
     */
    public static final class Picks {
        final List<LocationBean> beans = new ArrayList<>();

        @Subscribe
        public void onCity(LocationBean bean) {
            beans.add(bean);
        }
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals text exactly. It
     * returns the first match in child order, or null when there is none, for example before the
     * row is bound.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void listsCitiesAndPostsThePick() {
        // as MeApplication.onCreate does
        ContextHolder.init(RuntimeEnvironment.getApplication());
        Picks picks = new Picks();
        RxBus.get().register(picks);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CityActivity.class).putExtra("fromKey", 2);
        CityActivity activity = Robolectric.buildActivity(CityActivity.class, intent).setup().visible().get();
        // The fragment is looked up by the tag CityActivity adds it under; if it is missing, the
        // wait below throws on the null.
        CityFragment fragment = (CityFragment) activity.getSupportFragmentManager().findFragmentByTag("search_fragment");
        waitFor(() -> !fragment.getMManyCityList().isEmpty());

        // the hot group first, then the letter groups of the server's cities
        assertEquals("热门城市", fragment.getMManyCityList().get(0).getLetters());
        // Ensures at least one city exists, so get(0) below has a city to pick.
        assertTrue(fragment.getMCityList().size() > 1);
        String name = fragment.getMCityList().get(0).getName();

        // The data can arrive before the recycler has laid out the row, so the test waits until
        // the name appears in its view tree.
        waitFor(() -> findText(fragment.getDataBinding().cityRecycler, name) != null);
        findText(fragment.getDataBinding().cityRecycler, name).performClick();
        waitFor(() -> !picks.beans.isEmpty());
        assertEquals(name, picks.beans.get(0).getName());
        // 2 is the fromKey the intent carried, passed through to the posted bean.
        assertEquals(2, picks.beans.get(0).isFromType());
        assertTrue(activity.isFinishing());
        RxBus.get().unregister(picks);
    }
}
