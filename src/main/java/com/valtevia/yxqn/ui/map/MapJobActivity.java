/*
 * Runs the job map screen: one MapJobFragment plus a MapJobViewModel kept in a headless fragment,
 * wired together in onCreate. The activity is registered on RxBus from onCreate until onDestroy.
 * While registered, CitySelectEvent and LocationEvent posts update the city label and the
 * fragment's filter view, optionally clear the view model, and then start a nearby search.
 * Clicking the search bar opens JobSearchActivity, clicking the city label opens CityActivity, and
 * title clicks are rebroadcast through TitleClickListener. handleLoginState either asks for
 * confirmation before starting location or starts it directly.
 */
package com.valtevia.yxqn.ui.map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.remair.util.CacheStore;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.valtevia.yxqn.MeApplication;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.ViewModelHolder;
import com.valtevia.yxqn.data.bean.CitySelectEvent;
import com.valtevia.yxqn.data.bean.LocationEvent;
import com.valtevia.yxqn.data.bean.UserInfo;
import com.valtevia.yxqn.databinding.MapJobViews;
import com.valtevia.yxqn.ui.activity.BaseActivity;
import com.valtevia.yxqn.ui.dialog.ConfirmDialog;
import com.valtevia.yxqn.ui.dialog.MultipleFilterPopup;
import com.valtevia.yxqn.ui.map.filter.FilterConstants;
import com.valtevia.yxqn.ui.map.search.JobSearchActivity;
import com.valtevia.yxqn.ui.view.JobFilterMainView;
import com.valtevia.device.util.FragmentUtils;
import com.valtevia.device.util.LogUtils;
import com.umeng.analytics.MobclickAgent;
import com.yinglan.scrolllayout.ScrollLayout;

public final class MapJobActivity extends BaseActivity {

    /**
     * Bound in onCreate from R.id.text_ad_code and null before that, so the event handlers check
     * it before use.
     */
    private TextView textCity;
    private final String tagMapModel = "login_map_model";
    private final String tagMapJob = "map_job_fragment";
    private MapJobFragment mapJobFragment;
    private MapJobViewModel viewModel;
    /**
     * Built on the first showCityChangeDialog call and reused on later calls.
     */
    private ConfirmDialog proMptDialog;
    /**
     * Set by backLocation just before it is passed to searchNearby.
     */
    private LatLng latLocation;

    /**
     * This launcher accepts any Context, unlike CityActivity's, which needs an Activity.
     */
    public static final MapJobActivity.Launcher launcher = new MapJobActivity.Launcher();

    public static final class Launcher {
        //启动器
        public final void start(Context context, Intent intent) {
            context.startActivity(intent);
        }

        private Launcher() {
        }
    }


    /*保证只有一个*/
    private final MapJobFragment findOrAddMapJobFragment() {
        // If no fragment has this tag, a new one is added. If the tag holds a different fragment
        // type, the method returns null.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tagMapJob);
        if (fragment == null) {
            fragment = MapJobFragment.Companion.newInstance();
            FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.fragment, tagMapJob, false);
        }
        return fragment instanceof MapJobFragment ? (MapJobFragment) fragment : null;
    }

    /*保证只有一个*/
    private final MapJobViewModel findOrCreateViewModel() {
        // The model is stored in a ViewModelHolder container so it is found again by tag. A new
        // one is created from the application context only when the holder is absent or empty.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tagMapModel);
        ViewModelHolder holder = fragment instanceof ViewModelHolder ? (ViewModelHolder) fragment : null;
        MapJobViewModel result = null;
        if (holder == null || holder.getViewModel() == null) {
            Context context = this.getApplicationContext();
            result = new MapJobViewModel(context);
            FragmentUtils.addHeadlessFragment(getSupportFragmentManager(), (Fragment) ViewModelHolder.createContainer(result), tagMapModel);
        } else {
            Object model = holder.getViewModel();
            result = model instanceof MapJobViewModel ? (MapJobViewModel) model : null;
        }

        return result;

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * RxBus calls this for each CitySelectEvent posted while the activity is registered. It
     * updates the label and the filter view, closes the filter popup, turns off the filter
     * selection, records the city in the application, then clears the model and searches around
     * the city.
     */
    @Subscribe
    public final void checkCity(CitySelectEvent bean) {
        // The cached "address" entry is emptied before the new city is shown.
        CacheStore.get((Context) this).put("address", "");
        TextView cityView = this.textCity;
        if (cityView != null) {
            cityView.setText((CharSequence) bean.getFullName());
        }
        /**
         * 设置选中的地址
         */
        if (this.mapJobFragment != null) {
            MapJobViews mapViews = mapJobFragment.getBinding();
            if (mapViews != null) {
                JobFilterMainView jobFilterMainView = mapViews.jobFilterView;
                if (jobFilterMainView != null) {
                    String fullName = bean.getFullName();
                    jobFilterMainView.setAddressText(fullName);
                }
            }
        }
        /*选择完成关闭
        * */
        if (this.mapJobFragment != null) {
            MapJobViews mapViews = mapJobFragment.getBinding();
            if (mapViews != null) {
                JobFilterMainView jobFilterMainView = mapViews.jobFilterView;
                if (jobFilterMainView != null) {
                    // Hiding the popup closes the selection once a city has been chosen.
                    MultipleFilterPopup multipleFilterPopu = jobFilterMainView.getMultipleFilterPopu();
                    if (multipleFilterPopu != null) {
                        multipleFilterPopu.hide();
                    }
                }
            }
        }

        if (this.mapJobFragment != null) {
            MapJobViews mapViews = mapJobFragment.getBinding();
            if (mapViews!=null) {
                JobFilterMainView jobFilterMainView = mapViews.jobFilterView;
                if (jobFilterMainView!=null) {
                    jobFilterMainView.setFilterSelect(false);

                }
            }
        }


        // Example: a top-level adCode "110000" gives 110000 / 1000 = 110, while a lower-level
        // "110100" gives 110100 / 100 = 1101. Integer.parseInt throws NumberFormatException on a
        // non-numeric code, and nothing here catches it.
        int adCode = bean.getLevel() == CityLevel.Companion.getTopLevel() ?
                Integer.parseInt(bean.getAdCode()) / 1000 : Integer.parseInt(bean.getAdCode()) / 100;
        MeApplication application = MeApplication.Companion.getInstance();
        if (application != null) {
            String adCodeText = String.valueOf(adCode);
            double latitude = bean.getLatitude();
            double longitude = bean.getLongitude();
            String fullName = bean.getFullName();
            // The truncated code is passed on as text together with the event's coordinates and
            // full name.
            application.updateCity(adCodeText, latitude, longitude, fullName);
        }
        if (this.viewModel != null) {
            MapJobViewModel model = this.viewModel;
            if (model != null) {
                // reset and then clear are both called before the search below is issued.
                model.reset();
            }
        }

        if (this.viewModel != null) {
            MapJobViewModel model = this.viewModel;

            if (model != null) {
                model.clear();
            }
        }

        LatLng cityLatLng = new LatLng(bean.getLatitude(), bean.getLongitude());
        if (this.viewModel != null) {
            MapJobViewModel model = this.viewModel;
            if (model != null) {
                // The search is centred on the selected city's coordinates and uses the first
                // entry of FilterConstants.RANGES.
                model.searchNearby(cityLatLng, FilterConstants.RANGES[0], null);
            }
        }

    }

    /**
     * Unlike checkCity, this handler leaves the application city and the filter popup alone. It
     * clears the model only when needClear is set, and it searches with the range carried by the
     * event.
     */
    @Subscribe
    public final void backLocation(LocationEvent bean) {
        CacheStore.get((Context) this).put("address", "");
        // The event's position is kept in latLocation and then read back for the search below.
        this.latLocation = new LatLng(bean.latitude, bean.longitude);
        if (this.mapJobFragment != null) {
            MapJobViews mapJobViews = mapJobFragment.getBinding();
            if (mapJobViews != null) {
                JobFilterMainView jobFilterMainView = mapJobViews.jobFilterView;
                if (jobFilterMainView != null) {
                    String fullName = bean.fullName;
                    jobFilterMainView.setAddressText(fullName);
                }
            }
        }

        TextView cityView = this.textCity;
        if (cityView != null) {
            cityView.setText((CharSequence) bean.fullName);
        }

        if (bean.needClear) {
            if (this.viewModel != null) {
                MapJobViewModel model = this.viewModel;
                if (model != null) {
                    model.clear();
                }
            }
        }

        if (this.viewModel != null) {
            MapJobViewModel model = this.viewModel;
            if (model != null) {
                LatLng location = this.latLocation;

                model.searchNearby(location, bean.range, null);
            }
        }

    }


    /**
     * When logged in, location starts only after the user confirms in the dialog. Otherwise it
     * starts immediately with the application context.
     */
    public final void handleLoginState() {
        MeApplication application = MeApplication.Companion.getInstance();
        Boolean isLogin;
        if (application != null) {
            isLogin = application.isLogin();
        } else {
            isLogin = null;
        }

        if (isLogin) {
            showCityChangeDialog();
        } else {
            if (this.viewModel != null) {
                MapJobViewModel model = this.viewModel;
                if (model != null) {
                    Context context = this.getApplicationContext();
                    model.startLocation(context);
                }
            }
        }

    }

    @Override
    public void initViewModel() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void observeData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Registering first means events are delivered from here until the matching unregister in
        // onDestroy.
        RxBus.get().register(MapJobActivity.this);
        LogUtils.debugFormat("onCreate", new Object[0]);
        this.setContentView(R.layout.map_job_act);


        findViewById(R.id.view_search).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                MapJobFragment fragment = mapJobFragment;
                if (fragment != null) {
                    // The fragment is notified with mapChange(null) before the search screen is
                    // started.
                    fragment.mapChange(null);
                }

                Intent intent = new Intent((Context) MapJobActivity.this, JobSearchActivity.class);
                MapJobActivity.this.startActivity(intent);
            }
        }));

        this.textCity = (TextView) findViewById(R.id.text_ad_code);
        // Title clicks are handled by the shared singleton, which only posts a bus event.
        findViewById(R.id.view_title).setOnClickListener(TitleClickListener.INSTANCE);
        TextView cityView = this.textCity;
        if (cityView != null) {

            cityView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {

                @Override
                public final void onClick(View it) {
                    if (mapJobFragment != null) {
                        MapJobViews mapView = mapJobFragment.getBinding();
                        if (mapView != null) {
                            ScrollLayout scrollLayout = mapView.scrollLayout;
                            if (scrollLayout != null) {
                                // The scroll layout is sent to its exit position before
                                // CityActivity is started. That activity's launcher requires an
                                // Activity, so this activity is passed in.
                                scrollLayout.scrollToExit();
                            }
                        }
                    }
                    Intent intent = new Intent((Context) MapJobActivity.this, CityActivity.class);
                    CityActivity.launcher.start(MapJobActivity.this, intent);
                }
            }));

        }


        // The same order as the other map activities applies: find the fragment, resolve the
        // model, then set the model on the fragment.
        this.mapJobFragment = this.findOrAddMapJobFragment();
        this.viewModel = this.findOrCreateViewModel();
        if (this.viewModel != null) {
            MapJobFragment fragment = this.mapJobFragment;
            if (fragment != null) {
                fragment.setViewModel(viewModel);
            }
        }

    }

    @Override
    protected void onPause() {

        super.onPause();
        LogUtils.debugFormat("onPause", new Object[0]);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.debugFormat("onResume", new Object[0]);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtils.debugFormat("onRestart", new Object[0]);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus delivery to this destroyed activity. After that, the analytics
        // profile is signed off and the shared MapManager instance is released.
        RxBus.get().unregister(MapJobActivity.this);
        MobclickAgent.onProfileSignOff();
        MapManager.Companion.getInstance().release();
        LogUtils.debugFormat("onDestroy", new Object[0]);
    }


    /**
     * Reads the user's city name from the application and builds the prompt text. The dialog is
     * created only when proMptDialog is null, so later calls show it with the message from the
     * first call.
     */
    private final void showCityChangeDialog() {
        MeApplication application = MeApplication.Companion.getInstance();
        String map = "";
        String cityName = null;
        if (application != null) {
            UserInfo userInfo = application.getUserInfo();
            if (userInfo != null) {
                cityName = userInfo.getCityName();
            }
        }
        // map starts as "", so it ends up equal to the city name, and both places in the message
        // show that same name.
        map = map + cityName;
        String message = "当前定位城市为" + map + "是否切换至" + map;

        if (this.proMptDialog == null) {
            this.proMptDialog = new ConfirmDialog((Context) this, "提示", message, "取消", "切换", (ConfirmDialog.ConfirmDialogListener) (new ConfirmDialog.ConfirmDialogListener() {
                // Cancel only dismisses the cached dialog.
                @Override
                public void onCancel() {
                    ConfirmDialog dialog = proMptDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                }

                // Confirm starts location through the view model with the application context.
                @Override
                public void onConfirm() {
                    if (viewModel != null) {
                        MapJobViewModel model = viewModel;
                        if (model != null) {
                            Context context = MapJobActivity.this.getApplicationContext();
                            model.startLocation(context);
                        }
                    }

                }
            }));
        }

        if (this.proMptDialog != null) {
            ConfirmDialog dialog = this.proMptDialog;
            if (dialog != null) {
                dialog.show();
            }
        }

    }
}
