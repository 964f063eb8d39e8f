package com.valtevia.yxqn.ui.activity;

import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.ui.info.DetailSession;
import com.valtevia.yxqn.ui.info.JobInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.valtevia.yxqn.AppTestRunner;
import com.valtevia.yxqn.ServerTest;
import org.robolectric.RuntimeEnvironment;

/**
 * The map card of a job's detail opens LocationInfoActivity with the job's place; its
 * navigation row hands the place to the map app with the Intent the code builds.
 */
@RunWith(AppTestRunner.class)
public class LocationInfoActivityTest extends ServerTest {
    @Test
    public void showsThePlaceAndHandsItToTheMapApp() {
        JsonObject seed = DetailSession.seedJob("1101");
        JobInfoActivity info = Robolectric.buildActivity(JobInfoActivity.class,
                DetailSession.jobIntent("1101", 2)).setup().get();
        waitFor(() -> info.getMInfoData() != null);
        info.getDataBinding().jobViewInfoMap.getRoot().performClick();
        Intent next = shadowOf(info).getNextStartedActivity();
        assertNotNull(next);

        LocationInfoActivity activity = Robolectric.buildActivity(LocationInfoActivity.class, next).setup().get();
        assertEquals(seed.get("site").getAsString(), activity.getBinding().tvInfo.getText().toString());
        assertEquals(seed.get("latitude").getAsDouble(), activity.getData().getLat(), 1e-9);

        // The AMap row (view3): the marker view of the AMap app at the job's place.
        activity.getPopup().findViewById(R.id.view3).performClick();
        Intent nav = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(nav);
        assertEquals(Intent.ACTION_VIEW, nav.getAction());
        assertEquals("androidamap", nav.getData().getScheme());
        assertEquals(String.valueOf(seed.get("latitude").getAsDouble()), nav.getData().getQueryParameter("lat"));
        assertEquals(String.valueOf(seed.get("longitude").getAsDouble()), nav.getData().getQueryParameter("lon"));
    }
}
