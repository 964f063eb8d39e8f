package com.valtevia.yxqn.ui.map;

import static com.valtevia.yxqn.AppTestSession.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.support.v4.app.Fragment;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.hwangjr.rxbus.RxBus;
import com.remair.util.CacheStore;
import com.valtevia.server.AppServer;
import com.valtevia.yxqn.AppTestSession;
import com.valtevia.yxqn.MeApplication;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.bean.event.data.RefreshResumeData;
import com.valtevia.yxqn.data.bean.JobInfoTypeBean;
import com.valtevia.yxqn.data.bean.map.MakerBean;
import com.valtevia.yxqn.data.source.UserDataManager;
import com.valtevia.yxqn.ui.adapter.FragmentListPagerAdapter;
import com.valtevia.yxqn.ui.base.JobSortFragment;
import com.valtevia.yxqn.ui.filter.BasePopup;
import com.valtevia.yxqn.ui.info.JobInfoActivity;
import com.valtevia.yxqn.ui.map.search.SearchAddressActivity;
import com.valtevia.yxqn.ui.map.search.SearchFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.valtevia.yxqn.ServerScreenTest;
import com.valtevia.yxqn.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The map tab of the main screen loads the job markers for the user's city from the
 * server (first map: one marker an area), loads them again for the filter bar's job type and multi
 * filter, for the region the camera is moved to (second map: one marker a street) and, for an
 * address picked in the address search (third map: one marker a company); shows the app's own
 * message when the server can't be reached and the hope card to a user without a wished job; a
 * marker's jobs open in the sliding panel's four sort pages.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class MapJobFragmentTest extends ServerScreenTest {

    @Before
    public void userInShenzhen() {
        // Where a location fix leaves the user: 南山区, 深圳 (the app's city code 4403).
        System.setProperty("yxqn.location", "22.5405,113.953,440305,深圳市,科技园");
        MeApplication.Companion.getUserInfo().setAdCode("4403");
        MeApplication.Companion.getUserInfo().setUserLat(22.5405);
        MeApplication.Companion.getUserInfo().setUserLng(113.953);
    }

    @Test
    public void mapTabShowsTheCitysAreaMarkers() throws Exception {
        final MapJobFragment map = openMapTab();
        waitFor(() -> !markers(map).isEmpty());

        Map<String, String> shown = new HashMap<>();
        for (Marker marker : markers(map)) {
            shown.put(marker.getOptions().getTitle(), marker.getOptions().getSnippet());
        }
        assertEquals("10个岗位", shown.get("南山区"));
        assertEquals("4个岗位", shown.get("福田区"));
        assertEquals("5个岗位", shown.get("宝安区"));
        assertFalse("another city's area", shown.containsKey("天河区"));
    }

    @Test
    public void unreachableServerShowsTheAppsMessage() throws Exception {
        final MapJobFragment map = openMapTab();
        waitFor(() -> !markers(map).isEmpty());
        AppServer.stop();
        try {
            // "全部" reloads the markers in the new mode.
            map.getBinding().tvHopeAll.performClick();
            waitFor(() -> "网络连接失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
            assertTrue(markers(map).isEmpty());
        } finally {
            server = AppServer.start();
        }
    }

    @Test
    @Config(shadows = {MovableCamera.class, MovableCamera.Visible.class}, instrumentedPackages = "com.amap.api.maps")
    public void markerTapOpensItsJobsInFourSortPages() throws Exception {
        MovableCamera.startAt(new LatLng(39.924, 116.398), 10);
        final MapJobFragment map = openMapTab();
        waitFor(() -> !markers(map).isEmpty());
        // At zoom 14 the markers are companies, and a tap opens the jobs around the tapped one.
        MovableCamera.dragTo(new LatLngBounds(new LatLng(22.51, 113.93), new LatLng(22.55, 113.96)), 14);
        waitFor(() -> "2个岗位".equals(snippets(map).get("鲜味餐饮")));
        MakerBean company = null;
        for (Marker marker : markers(map)) {
            if ("鲜味餐饮".equals(marker.getOptions().getTitle())) {
                company = (MakerBean) marker.getObject();
                MovableCamera.tap(marker);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("2个岗位(最高薪资6500元/月)", map.getBinding().tvListTit.getText().toString());
        assertEquals(4, map.getBinding().viewPage.getAdapter().getCount());
        final JobSortFragment recommended = (JobSortFragment) ((FragmentListPagerAdapter<?>) map.getBinding().viewPage.getAdapter()).getItem(0);
        final RecyclerView rows = recommended.getBinding().listRc;
        waitFor(() -> rows.getAdapter().getItemCount() == 2);

        // A row opens the job's detail.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JobInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(company.getJobIds().contains(detail.getStringExtra("id")));
    }

    @Test
    public void filterBarChoicesReloadTheMarkers() throws Exception {
        final MapJobFragment map = openMapTab();
        waitFor(() -> "10个岗位".equals(snippets(map).get("南山区")));

        // The job-type popup (JobTypeFilter.selectJobType) posts the chosen type on RxBus;
        // the map tab hands it to MapPresenter.filterJobType. 145 (服务员) has jobs in 南山区 only.
        JobInfoTypeBean type = new JobInfoTypeBean();
        type.setId(145);
        type.setName("普工");
        type.setFatherType("1000");
        RxBus.get().post(type);
        waitFor(() -> "2个岗位".equals(snippets(map).get("南山区")));
        assertEquals("0个岗位", snippets(map).get("福田区"));
        assertEquals("0个岗位", snippets(map).get("宝安区"));

        // The filter bar's job-type popup starts with "全部职位", which takes the filter off again.
        waitFor(() -> !UserDataManager.Companion.getInstance().getHopeListsTwo().isEmpty());
        map.getView().findViewById(R.id.view_tow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView parents = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.view_job_left);
        parents.measure(0, 0);
        parents.layout(0, 0, 1080, 1920);
        TextView all = (TextView) parents.getChildAt(0);
        assertEquals("全部职位", all.getHint().toString());
        all.performClick();
        waitFor(() -> "10个岗位".equals(snippets(map).get("南山区")));
        assertEquals("4个岗位", snippets(map).get("福田区"));
        assertEquals("5个岗位", snippets(map).get("宝安区"));

        // The multi filter: "包住" in its welfare grid, then "确定".
        map.getBinding().viewFilter.getViewThree().performClick();
        BasePopup popup = map.getBinding().viewFilter.getMultipleFilterPopu().getFilterPopu();
        final RecyclerView welfare = (RecyclerView) popup.findViewById(R.id.welfare);
        waitFor(() -> welfare.getAdapter().getItemCount() == 7);
        welfare.measure(0, 0);
        welfare.layout(0, 0, 1080, 1920);
        TextView housing = (TextView) welfare.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("包住", housing.getText().toString());
        housing.performClick();
        assertEquals(Color.parseColor("#FFA800"), housing.getCurrentTextColor());
        popup.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> "2个岗位".equals(snippets(map).get("南山区")));
        assertEquals("1个岗位", snippets(map).get("福田区"));
        assertEquals("3个岗位", snippets(map).get("宝安区"));
    }

    @Test
    @Config(application = MeApplication.class) // the login keeps the profile in the application
    public void hopeCardAndRecommendedMarkersFollowTheWishedJobs() throws Exception {
        AppTestSession.login(server, "13800138061");
        final MapJobFragment map = openMapTab();
        final View card = map.getBinding().itemHope;
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.item_hope_no).getVisibility());

        // JobHopeDataActivity saves the wishes, then posts RefreshResumeData.
        AppTestSession.setHope();
        RxBus.get().post(new RefreshResumeData());
        waitFor(() -> card.getVisibility() == View.GONE);

        // "推荐" shows only the wished types' jobs (145 服务员 and 146 快递员: two in 南山, two in 宝安).
        waitFor(() -> "10个岗位".equals(snippets(map).get("南山区")));
        map.getBinding().tvHopeTuijian.performClick();
        waitFor(() -> "2个岗位".equals(snippets(map).get("南山区")));
        assertEquals("2个岗位", snippets(map).get("宝安区"));
        assertEquals("0个岗位", snippets(map).get("福田区"));
    }

    @Test
    @Config(shadows = {MovableCamera.class, MovableCamera.Visible.class}, instrumentedPackages = "com.amap.api.maps")
    public void cameraMovedToAnotherRegionLoadsItsStreets() throws Exception {
        MovableCamera.startAt(new LatLng(39.924, 116.398), 10);
        final MapJobFragment map = openMapTab();
        // The start moved the map to the located place (科技园, zoom 14): its companies.
        waitFor(() -> snippets(map).containsKey("鲜味餐饮"));

        // At zoom 12 the map shows streets: 南山's, then 福田's once the user drags the map there.
        MovableCamera.dragTo(new LatLngBounds(new LatLng(22.52, 113.95), new LatLng(22.58, 113.97)), 12);
        waitFor(() -> snippets(map).containsKey("粤海街道"));
        assertEquals(3, snippets(map).size());
        assertEquals("4个岗位", snippets(map).get("桃源街道"));
        assertEquals("2个岗位", snippets(map).get("西丽街道"));

        MovableCamera.dragTo(new LatLngBounds(new LatLng(22.54, 114.05), new LatLng(22.56, 114.09)), 12);
        waitFor(() -> snippets(map).containsKey("华强北街道"));
        assertEquals(2, snippets(map).size());
        assertEquals("2个岗位", snippets(map).get("莲花街道"));
    }

    @Test
    @Config(shadows = {MovableCamera.class, MovableCamera.Visible.class}, instrumentedPackages = "com.amap.api.maps")
    public void pickedAddressMovesTheCameraThereAndReloadsTheMarkers() throws Exception {
        MovableCamera.startAt(new LatLng(39.924, 116.398), 10);
        final MapJobFragment map = openMapTab();
        waitFor(() -> !markers(map).isEmpty());

        // The filter bar's address opens the address search, which lists what the AMap search
        // answers for the typed text.
        map.getBinding().viewFilter.findViewById(R.id.view_one).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SearchAddressActivity activity = Robolectric.buildActivity(SearchAddressActivity.class, started).setup().get();
        SearchFragment search = (SearchFragment) activity.getSupportFragmentManager().findFragmentByTag("search_fragment");
        search.getDataBinding().edInput.setText("科技园");
        final RecyclerView list = search.getDataBinding().lvList;
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView row = list.getChildAt(0).findViewById(R.id.address);
        assertEquals("科技园", row.getText().toString());

        list.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("科技园", CacheStore.get(activity).getString("address"));
        // The map moves to the place; with no company loaded yet it settles at zoom 14, where the
        // markers are the companies around the place.
        waitFor(() -> snippets(map).containsKey("鲜味餐饮"));
        assertEquals(14, MovableCamera.position().zoom, 0);
        assertEquals(22.5405, MovableCamera.position().target.latitude, 1e-6);
        assertEquals(113.953, MovableCamera.position().target.longitude, 1e-6);
        assertEquals(2, snippets(map).size());
        assertEquals("3个岗位", snippets(map).get("鲜味餐饮"));
        assertEquals("2个岗位", snippets(map).get("青橙教育"));
    }

    private static Map<String, String> snippets(MapJobFragment map) {
        Map<String, String> shown = new HashMap<>();
        for (Marker marker : markers(map)) {
            shown.put(marker.getOptions().getTitle(), marker.getOptions().getSnippet());
        }
        return shown;
    }

    private static MapJobFragment openMapTab() {
        MainMapJobActivity activity = Robolectric.buildActivity(MainMapJobActivity.class).setup().get();
        activity.getNavigator().getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The start located the device; a movable camera moves there and loads its markers.
        long settled = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settled);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MapJobFragment) {
                return (MapJobFragment) f;
            }
        }
        throw new AssertionError("no map tab");
    }

    private static List<Marker> markers(MapJobFragment map) {
        return map.getMapPresenter().getController().getMarkers();
    }
}
