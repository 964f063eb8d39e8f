/*
 * Hosts four tab fragments in one container: home jobs, job map, messages and me. Only the
 * selected fragment is shown, and a pulsing online image plays while the first tab is visible.
 * initViewModel reads the push "type" extra, starts auto-login, registers a connectivity receiver
 * and fetches dictionary lists and OSS config into caches. observeData builds the fragments and
 * picks the first tab from that extra. Location results arrive as bus events (checkCity,
 * backLocation). These update the city labels, the filter bar, the application's stored location
 * and, through the presenter taken from the map fragment in onResume, the markers and the camera.
 */
package com.valtevia.yxqn.ui.map;

import io.reactivex.Observer;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.amap.api.maps.model.LatLng;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.remair.util.CacheStore;
import com.remair.util.StatusBarUtils;
import com.remair.util.ToastUtils;
import com.valtevia.app.ui.login.LoginViewModel;
import com.valtevia.yxqn.MeApplication;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.contract.schedule.MapPresenter;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.data.api.BaseObserver;
import com.valtevia.yxqn.data.bean.BackLocation;
import com.valtevia.yxqn.data.bean.LocationBean;
import com.valtevia.yxqn.data.bean.StatusConstant;
import com.valtevia.yxqn.data.bean.UserInfo;
import com.valtevia.yxqn.data.bean.event.data.LogOutData;
import com.valtevia.yxqn.data.bean.response.wechat.QueryDataResponse;
import com.valtevia.yxqn.data.source.UserDataManager;
import com.valtevia.yxqn.databinding.MapJobFragBinding;
import com.valtevia.yxqn.oss.ServerConfig;
import com.valtevia.yxqn.ui.activity.BaseActivity;
import com.valtevia.yxqn.ui.activity.HomeMessageFragment;
import com.valtevia.yxqn.ui.activity.MessagePageActivity;
import com.valtevia.yxqn.ui.activity.PartJobActivity;
import com.valtevia.yxqn.ui.base.HomeJobFragment;
import com.valtevia.yxqn.ui.base.JobMapListFragment;
import com.valtevia.yxqn.ui.base.MeFragment;
import com.valtevia.yxqn.ui.filter.ConfirmDialog;
import com.valtevia.yxqn.ui.filter.JobFilterPopup;
import com.valtevia.yxqn.ui.map.controller.MapCameraController;
import com.valtevia.yxqn.ui.network.NetworkReceiver;
import com.valtevia.yxqn.ui.picker.DictCache;
import com.valtevia.yxqn.ui.view.JobFilterMainView;
import com.valtevia.yxqn.ui.view.MainNavigationButton;
import com.valtevia.device.util.FragmentUtils;
import com.valtevia.device.util.LogUtils;
import com.valtevia.device.util.PushTagUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public final class MainMapJobActivity extends BaseActivity {
   public static final Companion companion = new Companion((DefaultConstructorMarker)null);
   private AnimatorSet animator;
   private HomeJobFragment homeJobFragment;
   private View imgOnlineImage;
   /**
    * Last position from a backLocation event, used there as the camera target.
    */
   private LatLng latLocation;
   /**
    * Time of the last back press that showed the exit toast. It starts at 0, so the first press is
    * always more than 2000 ms later.
    */
   private long mExitTime;
   private LoginViewModel mLoginViewModel;
   /**
    * Taken from the map fragment on every onResume. Until then it is null, and every presenter
    * call in this class is skipped.
    */
   private MapPresenter mMapPresenter;
   private MainNavigationButton mNavigator;
   private MapJobFragment mapJobFragment;
   private MeFragment meFragment;
   private HomeMessageFragment msgFragment;
   private NetworkReceiver netBroadcastReceiver;
   private ConfirmDialog proMptDialog;
   /**
    * Tags under which observeData adds the four fragments to the R.id.fragment container.
    */
   private final String tagMapJob = "map_job_fragment";
   private final String meTagFragment = "me_fragment";
   private final String msgTagFragment = "msg_fragment";
   private final String homeTagFragment = "home_job_fragment";
   /**
    * Static flag read through isMainActivityPause. onResume sets it true and only onDestroy sets
    * it false, so onPause leaves it true.
    */
   private static boolean mainActivityPause;
   /**
    * Tab fragments in page order: 0 home, 1 map, 2 messages, 3 me. switchFragment and the
    * navigator's page numbers index into this list.
    */
   private ArrayList<Fragment> fragments;
   /**
    * True until the first backLocation event, which clears it.
    */
   private boolean mInitEnter;
   /**
    * Push message type from the launch intent's "type" extra. handleMessageType compares it with
    * PushTagUtils.getTypes() to choose the first tab.
    */
   private String mUmMessageType;
   private static final String umMessageType = "umMessageType";

   public final MainNavigationButton getNavigator() {
      return this.mNavigator;
   }

   /**
    * The map fragment hides and slides the bottom bar through this name.
    */
   public final MainNavigationButton getNavigationButton() {
      return this.getNavigator();
   }

   /**
    * The map fragment's location button: relocates, asking first when the city has changed.
    */
   public final void showMyLocation() {
      this.checkLoginState();
   }

   /**
    * Forwards the count to the navigator's badge. It does nothing before initView has found the
    * navigator.
    */
   public final void setUnreadCount(int count) {
      if (this.mNavigator != null) {
         MainNavigationButton navigator = this.mNavigator;
         if (navigator != null) {
            navigator.setUnreadText(count);
         }
      }

   }

   /**
    * -1 is ValueAnimator.INFINITE and 1 is ValueAnimator.RESTART, so the animator replays from its
    * first value until it is cancelled.
    */
   private final void setRepeatForever(ObjectAnimator objectAnimator) {
      objectAnimator.setRepeatCount(-1);
      objectAnimator.setRepeatMode(1);
   }

   @Override
   public void initViewModel() {
      FragmentUtils.init((Context)this);
      String type = null;
      Intent intent = this.getIntent();
      if (intent != null) {
         Bundle extras = intent.getExtras();
         if (extras != null) {
            // When the intent or its extras are missing, type stays null and overwrites the
            // constructor's empty default. handleMessageType then treats it like any unknown type.
            type = extras.getString("type", "");
         }
      }

      this.mUmMessageType = type;
      // The loading view stays up until a backLocation event hides it.
      this.showLoading();
      PushTagUtils.companion.addXiaomiTags((Activity)this);
      this.mLoginViewModel = new LoginViewModel((Context)this);
      LoginViewModel loginViewModel = this.mLoginViewModel;
      if (loginViewModel != null) {
         loginViewModel.autoLogin();
      }

      // The receiver registered here is unregistered in onDestroy.
      this.registerNetReceiver();
      this.loadFilterData();
   }

   @Override
   public void initView() {
      this.setContentView(R.layout.map_job_act);
      this.mNavigator = (MainNavigationButton)this.findViewById(R.id.navigation_home);
      this.imgOnlineImage = this.findViewById(R.id.img_tips_online);
      if (this.mNavigator != null) {
         MainNavigationButton navigator = this.mNavigator;
         if (navigator != null) {
            // Each tab press both switches the visible fragment and marks the tab as selected in
            // the bar.
            navigator.setPageChangedListener((MainNavigationButton.NavigationListener)(new MainNavigationButton.NavigationListener() {
               @Override
               public void onPageSelected(int page) {
                  MainMapJobActivity.access$selectPage(MainMapJobActivity.this, page);
                  MainNavigationButton button = MainMapJobActivity.this.getNavigator();
                  if (button != null) {
                     button.selectTab(page);
                  }

               }
            }));
         }
      }

      View onlineImage = this.imgOnlineImage;
      if (onlineImage != null) {
         onlineImage.setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View v) {
               // Opens the part-job list, passing the jobs currently held by
               // JobMapListFragment.FACTORY under PartJobActivity's key.
               Intent intent = new Intent((Context)MainMapJobActivity.this, PartJobActivity.class);
               intent.putExtra(PartJobActivity.Companion.getKey(), JobMapListFragment.FACTORY.getJobLists());
               MainMapJobActivity.this.startActivity(intent);
            }
         }));
      }

   }

   @Subscribe
   public final void checkCity(LocationBean bean) {
      Intrinsics.checkParameterIsNotNull(bean, "bean");
      if (bean.isFromType() == 1) {
         // The cached address is cleared before the new city's labels and state are written.
         CacheStore.getInstance((Context)this).put("address", "");
         MapPresenter presenter;
         if (this.homeJobFragment != null) {
            HomeJobFragment homeFragment = this.homeJobFragment;
            if (homeFragment != null) {
               TextView textCity = homeFragment.getTextCity();
               if (textCity != null) {
                  textCity.setText((CharSequence)bean.getFullName());
               }
            }
         }

         if (this.mapJobFragment != null) {
            MapJobFragment mapFragment = this.mapJobFragment;
            if (mapFragment != null) {
               TextView textCity = mapFragment.getTextCity();
               if (textCity != null) {
                  textCity.setText((CharSequence)bean.getFullName());
               }
            }
         }

         if (this.mapJobFragment != null) {
            MapJobFragment mapFragment = this.mapJobFragment;
            if (mapFragment != null) {
               MapJobFragBinding binding = mapFragment.getDataBinding();
               if (binding != null) {
                  JobFilterMainView filterView = binding.viewFilter;
                  if (filterView != null) {
                     String fullName = bean.getFullName();
                     Intrinsics.checkExpressionValueIsNotNull(fullName, "bean.fullName");
                     filterView.setAddressText(fullName);
                  }
               }
            }
         }

         if (this.mapJobFragment != null) {
            MapJobFragment mapFragment = this.mapJobFragment;
            if (mapFragment != null) {
               MapJobFragBinding binding = mapFragment.getDataBinding();
               if (binding != null) {
                  JobFilterMainView filterView = binding.viewFilter;
                  if (filterView != null) {
                     // Besides the address text, the filter popup's adapters are reset for the new
                     // city.
                     JobFilterPopup filterPopup = filterView.getMultipleFilterPopu();
                     if (filterPopup != null) {
                        filterPopup.resetAdapters();
                     }
                  }
               }
            }
         }

         // Integer division drops the last three digits of the adCode when the direct flag
         // matches, and the last two otherwise. For example, adCode 330106 gives 330 or 3301. A
         // non-numeric adCode throws NumberFormatException.
         int level;
         if (bean.getDirectFlag() == MapConfig.Companion.getDirect()) {
            level = Integer.parseInt(bean.getAdCode()) / 1000;
         } else {
            level = Integer.parseInt(bean.getAdCode()) / 100;
         }

         MeApplication application = MeApplication.Companion.getInstance();
         if (application != null) {
            String code = String.valueOf(level);
            double lat = bean.getLat();
            double lng = bean.getLng();
            String fullName = bean.getFullName();
            Intrinsics.checkExpressionValueIsNotNull(fullName, "bean.fullName");
            String address = bean.getFullName();
            Intrinsics.checkExpressionValueIsNotNull(address, "bean.fullName");
            // The full name is passed as both the name and the address argument, alongside the
            // truncated code and the coordinates.
            application.updateLocation(code, lat, lng, fullName, address);
         }

         // Markers are cleared and reloaded and the map is reloaded before the camera moves to the
         // new city at the first district zoom level. All of this is skipped while no presenter
         // has been taken in onResume.
         presenter = this.mMapPresenter;
         if (presenter != null) {
            presenter.clearMarkers();
         }

         presenter = this.mMapPresenter;
         if (presenter != null) {
            presenter.loadMarkers();
         }

         presenter = this.mMapPresenter;
         if (presenter != null) {
            presenter.reloadMap();
         }

         LatLng target = new LatLng(bean.getLat(), bean.getLng());
         presenter = this.mMapPresenter;
         if (presenter != null) {
            presenter.moveTo(target, MapCameraController.ZOOM_RANGE_DISTRICT[0], null);
         }

         HomeJobFragment homeFragment = this.homeJobFragment;
         if (homeFragment != null) {
            // The home fragment refreshes its adCode last, after the application location above
            // has been updated.
            homeFragment.refreshAdCode();
         }
      }

   }

   @Override
   public void observeData() {
      // The four factories must return fragments; a null from any of them throws
      // NullPointerException below.
      this.homeJobFragment = HomeJobFragment.Companion.create();
      this.mapJobFragment = MapJobFragment.Factory.create();
      this.meFragment = MeFragment.companion.newInstance();
      this.msgFragment = HomeMessageFragment.FACTORY.newInstance();
      HomeJobFragment homeFragment = this.homeJobFragment;
      if (homeFragment == null) {
         Intrinsics.throwNpe();
      }
      // The order of these adds fixes each tab's page index used by switchFragment.
      this.fragments.add(homeFragment);
      MapJobFragment mapFragment = this.mapJobFragment;
      if (mapFragment == null) {
         Intrinsics.throwNpe();
      }
      this.fragments.add(mapFragment);
      HomeMessageFragment messageFragment = this.msgFragment;
      if (messageFragment == null) {
         Intrinsics.throwNpe();
      }
      this.fragments.add(messageFragment);
      MeFragment mineFragment = this.meFragment;
      if (mineFragment == null) {
         Intrinsics.throwNpe();
      }
      this.fragments.add(mineFragment);

      homeFragment = this.homeJobFragment;
      if (homeFragment == null) {
         Intrinsics.throwNpe();
      }
      // All four fragments are added to the same container here. Tab changes later only show and
      // hide them, so none is recreated on a switch.
      FragmentUtils.addFragment(this.getSupportFragmentManager(), (Fragment)homeFragment, R.id.fragment, this.homeTagFragment, false);
      mapFragment = this.mapJobFragment;
      if (mapFragment == null) {
         Intrinsics.throwNpe();
      }
      FragmentUtils.addFragment(this.getSupportFragmentManager(), (Fragment)mapFragment, R.id.fragment, this.tagMapJob, false);
      messageFragment = this.msgFragment;
      if (messageFragment == null) {
         Intrinsics.throwNpe();
      }
      FragmentUtils.addFragment(this.getSupportFragmentManager(), (Fragment)messageFragment, R.id.fragment, this.msgTagFragment, false);
      mineFragment = this.meFragment;
      if (mineFragment == null) {
         Intrinsics.throwNpe();
      }
      FragmentUtils.addFragment(this.getSupportFragmentManager(), (Fragment)mineFragment, R.id.fragment, this.meTagFragment, false);
      // Called after every fragment is added, because it calls switchFragment, which shows and
      // hides by index in the list.
      this.handleMessageType();
   }

   private final void registerNetReceiver() {
      this.netBroadcastReceiver = new NetworkReceiver();
      IntentFilter filter = new IntentFilter();
      filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
      filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
      this.registerReceiver((BroadcastReceiver)this.netBroadcastReceiver, filter);
   }

   private final void loadFilterData() {
      // Loads the first job type and saves the select items, then fetches OSS config and four
      // dictionary lists.
      UserDataManager.Companion.getInstance().loadJobTypes(StatusConstant.Companion.getJobTypes()[0]);
      UserDataManager.Companion.getInstance().saveSelectItems((Context)this);
      this.loadOssConfig();
      // Takes the first four business dictionary types. Each is queried separately, and the
      // responses may arrive in any order.
      String[] types = new String[]{StatusConstant.Companion.getBinsiness()[0], StatusConstant.Companion.getBinsiness()[1], StatusConstant.Companion.getBinsiness()[2], StatusConstant.Companion.getBinsiness()[3]};
      int i = 0;

      for(int count = types.length; i < count; ++i) {
         // Captured per iteration so each callback knows which dictionary type it is answering.
         final String type = types[i];
         ApiRepository.Companion.getInstance().queryBinsi(type).subscribe((Observer)(new BaseObserver<QueryDataResponse>() {
            @Override
            public void onSuccess(QueryDataResponse t) {
               Intrinsics.checkParameterIsNotNull(t, "t");
               // Types 0 and 2 lose their first item before caching, and type 1 is cached whole. A
               // response for type 3 matches no branch and is not stored. An empty list for type 0
               // or 2 makes remove(0) throw.
               if (Intrinsics.areEqual((Object)type, (Object)StatusConstant.Companion.getBinsiness()[0])) {
                  ArrayList<QueryDataResponse.Data> data = t.getData();
                  if (data != null) {
                     data.remove(0);
                  }

                  DictCache cache = DictCache.instance;
                  Context context = (Context)MainMapJobActivity.this;
                  ArrayList<QueryDataResponse.Data> items = t.getData();
                  Intrinsics.checkExpressionValueIsNotNull(items, "t.data");
                  cache.saveItems(context, "educationItemsKey", items);
               } else if (Intrinsics.areEqual((Object)type, (Object)StatusConstant.Companion.getBinsiness()[1])) {
                  DictCache cache = DictCache.instance;
                  Context context = (Context)MainMapJobActivity.this;
                  ArrayList<QueryDataResponse.Data> items = t.getData();
                  Intrinsics.checkExpressionValueIsNotNull(items, "t.data");
                  cache.saveItems(context, "priceItemsKey", items);
               } else if (Intrinsics.areEqual((Object)type, (Object)StatusConstant.Companion.getBinsiness()[2])) {
                  ArrayList<QueryDataResponse.Data> data = t.getData();
                  if (data != null) {
                     data.remove(0);
                  }

                  DictCache cache = DictCache.instance;
                  Context context = (Context)MainMapJobActivity.this;
                  ArrayList<QueryDataResponse.Data> items = t.getData();
                  Intrinsics.checkExpressionValueIsNotNull(items, "t.data");
                  cache.saveItems(context, "workItemsKey", items);
               }

            }

            @Override
            public void onFailure(String msg) {
               Intrinsics.checkParameterIsNotNull(msg, "msg");
            }
         }));
      }

   }

   private final void loadOssConfig() {
      // Runs from loadFilterData and again on every onResume. AliOssConfigCallback stores each
      // result in the application.
      ApiRepository.Companion.getInstance().getAliOssConfig(ServerConfig.accessor.getBusinessType(), ServerConfig.accessor.getName()).subscribe((Observer)(new AliOssConfigCallback()));
   }

   private final void switchFragment(int page) {
      // The online image and its animation are shown only on page 0 and hidden on every other
      // page.
      this.toggleOnlineAnimation(page == 0);
      FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
      // The last tab uses a yellow status bar, all others white
      StatusBarUtils.setStatusBarColor2((Activity)this, page == this.fragments.size() - 1 ? ContextCompat.getColor((Context)this, R.color.color_ffdd03) : ContextCompat.getColor((Context)this, R.color.white), 0);
      int index = 0;
      int size = this.fragments.size();

      // The page at the matching index is shown and every other fragment is hidden, all in one
      // transaction. A page outside 0 to 3 hides every fragment.
      while(index < size) {
         if (index == page) {
            transaction.show((Fragment)this.fragments.get(index));
         } else {
            transaction.hide((Fragment)this.fragments.get(index));
         }

         ++index;
      }

      transaction.commit();
   }

   @SuppressLint({"ObjectAnimatorBinding"})
   private final void toggleOnlineAnimation(boolean show) {
      if (show) {
         // Any running set is cancelled first, so repeated switches to page 0 never leave two sets
         // driving the same view.
         AnimatorSet previous = this.animator;
         if (previous != null) {
            previous.cancel();
         }

         this.animator = new AnimatorSet();
         View onlineImage = this.imgOnlineImage;
         if (onlineImage != null) {
            onlineImage.setVisibility(View.VISIBLE);
         }

         // Eight keyframes are spread evenly over 3000 ms with a linear interpolator, about 429 ms
         // apart. The image shrinks to half, returns, swells to 1.2, then holds at 1.0 for the
         // last three intervals (about 1286 ms) before the loop restarts.
         ObjectAnimator animatorX = ObjectAnimator.ofFloat(this.imgOnlineImage, "scaleX", new float[]{1.0F, 0.5F, 1.0F, 1.2F, 1.0F, 1.0F, 1.0F, 1.0F});
         ObjectAnimator animatorY = ObjectAnimator.ofFloat(this.imgOnlineImage, "scaleY", new float[]{1.0F, 0.5F, 1.0F, 1.2F, 1.0F, 1.0F, 1.0F, 1.0F});
         Intrinsics.checkExpressionValueIsNotNull(animatorX, "animatorX");
         this.setRepeatForever(animatorX);
         Intrinsics.checkExpressionValueIsNotNull(animatorY, "animatorY");
         this.setRepeatForever(animatorY);
         AnimatorSet animatorSet = this.animator;
         if (animatorSet != null) {
            animatorSet.playTogether(new Animator[]{(Animator)animatorX, (Animator)animatorY});
         }

         animatorSet = this.animator;
         if (animatorSet != null) {
            animatorSet.setDuration(3000L);
         }

         animatorSet = this.animator;
         if (animatorSet != null) {
            animatorSet.setInterpolator((TimeInterpolator)(new LinearInterpolator()));
         }

         animatorSet = this.animator;
         if (animatorSet != null) {
            animatorSet.start();
         }
      } else {
         // Hiding also cancels and drops the set, so the next show builds a new one.
         View onlineImage = this.imgOnlineImage;
         if (onlineImage != null) {
            onlineImage.setVisibility(View.GONE);
         }

         AnimatorSet animatorSet = this.animator;
         if (animatorSet != null) {
            animatorSet.cancel();
         }

         this.animator = (AnimatorSet)null;
      }

   }

   private final void showLocationDialog() {
      // With no application or user info the city is null, and string concatenation then puts
      // "null" into the message in both places.
      MeApplication application = MeApplication.Companion.getInstance();
      UserInfo info;
      String locationCity;
      if (application != null && (info = application.getCurrentUserInfo()) != null) {
         locationCity = info.getLocationCity();
      } else {
         locationCity = null;
      }
      String message = "当前定位城市为" + locationCity + "是否切换至" + locationCity;
      // The dialog is built once, with the message of the first call. Later calls reuse it and
      // show that same message.
      if (this.proMptDialog == null) {
         this.proMptDialog = new ConfirmDialog((Context)this, "提示", message, "取消", "切换", (ConfirmDialog.ConfirmListener)(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onCancel() {
               ConfirmDialog dialog = MainMapJobActivity.this.proMptDialog;
               if (dialog != null) {
                  dialog.dismiss();
               }

            }

            @Override
            public void onConfirm() {
               // Confirming relocates through the map presenter, if one has been taken in
               // onResume; cancelling only dismisses the dialog.
               MapPresenter presenter = MainMapJobActivity.this.mMapPresenter;
               if (presenter != null) {
                  presenter.locate(MainMapJobActivity.this.getApplicationContext());
               }

            }
         }));
      }

      ConfirmDialog dialog = this.proMptDialog;
      if (dialog != null) {
         dialog.show();
      }

   }

   /**
    * When the application reports a changed adCode, the user is asked before relocating; otherwise
    * the presenter locates straight away. A missing application instance throws
    * NullPointerException here.
    */
   public final void checkLoginState() {
      MeApplication application = MeApplication.Companion.getInstance();
      Boolean adCodeChanged = application != null ? application.isAdCodeChanged() : null;
      if (adCodeChanged == null) {
         Intrinsics.throwNpe();
      }

      if (adCodeChanged) {
         this.showLocationDialog();
      } else {
         MapPresenter presenter = this.mMapPresenter;
         if (presenter != null) {
            presenter.locate(this.getApplicationContext());
         }
      }

   }

   @Subscribe
   public final void backLocation(BackLocation bean) {
      Intrinsics.checkParameterIsNotNull(bean, "bean");
      this.hideLoading();
      CacheStore.getInstance((Context)this).put("address", "");
      this.latLocation = new LatLng(bean.lat, bean.lng);
      if (this.mapJobFragment != null) {
         MapJobFragment mapFragment = this.mapJobFragment;
         if (mapFragment != null) {
            MapJobFragBinding binding = mapFragment.getDataBinding();
            if (binding != null) {
               JobFilterMainView filterView = binding.viewFilter;
               if (filterView != null) {
                  String address = bean.address;
                  Intrinsics.checkExpressionValueIsNotNull(address, "bean.address");
                  filterView.setAddressText(address);
               }
            }
         }
      }

      CacheStore.getInstance((Context)this).put("address", bean.address);
      if (this.homeJobFragment != null) {
         HomeJobFragment homeFragment = this.homeJobFragment;
         if (homeFragment != null) {
            TextView textCity = homeFragment.getTextCity();
            if (textCity != null) {
               textCity.setText((CharSequence)bean.fullName);
            }
         }
      }

      if (this.mapJobFragment != null) {
         MapJobFragment mapFragment = this.mapJobFragment;
         if (mapFragment != null) {
            TextView textCity = mapFragment.getTextCity();
            if (textCity != null) {
               textCity.setText((CharSequence)bean.fullName);
            }
         }
      }

      // The map is reloaded only when the event asks for a renewed location; the camera move below
      // runs either way.
      if (bean.renewLocation) {
         MapPresenter presenter = this.mMapPresenter;
         if (presenter != null) {
            presenter.reloadMap();
         }
      }

      MapPresenter presenter = this.mMapPresenter;
      if (presenter != null) {
         LatLng location = this.latLocation;
         if (location == null) {
            Intrinsics.throwNpe();
         }

         // latLocation was set from this event above, so the null check cannot fail here.
         presenter.moveTo(location, bean.zoom, null);
      }

      HomeJobFragment homeFragment = this.homeJobFragment;
      if (homeFragment != null) {
         homeFragment.refreshAdCode();
      }

      // The first event after launch clears mInitEnter, so this branch runs only once per
      // activity.
      if (this.mInitEnter) {
         this.mInitEnter = false;
         this.hideLoading();
      }

   }

   @Subscribe
   public final void logout(LogOutData data) {
      Intrinsics.checkParameterIsNotNull(data, "data");
      this.finish();
   }

   @Override
   public void onBackPressed() {
      // Back pops the fragment back stack first. When the stack is empty, an open slide panel on
      // the map fragment is collapsed and the press ends there.
      if (this.getSupportFragmentManager().getBackStackEntryCount() > 0) {
         this.getSupportFragmentManager().popBackStack();
      } else {
         MapJobFragment mapFragment = this.mapJobFragment;
         // A null map fragment yields null here, and the check below then throws
         // NullPointerException.
         Boolean collapsed = mapFragment != null ? mapFragment.collapseSlideIfOpen() : null;
         if (collapsed == null) {
            Intrinsics.throwNpe();
         }

         if (!collapsed) {
            // Two presses within 2000 ms exit. The first press shows a toast and records its time;
            // a second press inside that window finishes the activity.
            if (System.currentTimeMillis() - this.mExitTime > (long)2000) {
               ToastUtils.showToast((CharSequence)"再按一次退出程序");
               this.mExitTime = System.currentTimeMillis();
            } else {
               this.finish();
            }
         }
      }

   }

   /**
    * Static accessors let the anonymous listeners and the companion reach private members.
    */
   public static final ConfirmDialog access$getProMptDialog$p(MainMapJobActivity activity) {
      return activity.proMptDialog;
   }

   public static final void access$selectPage(MainMapJobActivity activity, int page) {
      activity.switchFragment(page);
   }

   public static final void access$setMainActivityPause$cp(boolean pause) {
      mainActivityPause = pause;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      LogUtils.debugFormat("onCreate", new Object[0]);
      // AppContext is initialised here and released in onDestroy.
      AppContext.Companion.getInstance().init((Context)this);
   }

   @Override
   protected void onResume() {
      super.onResume();
      // Sets the flag read by isStarted and isMainActivityPause.
      companion.setMainActivityPause(true);
      if (this.mapJobFragment != null) {
         MapJobFragment mapFragment = this.mapJobFragment;
         // The presenter is read again on every resume, so later calls use whatever presenter the
         // map fragment currently holds.
         this.mMapPresenter = mapFragment != null ? mapFragment.getMapPresenter() : null;
      }

      // Job types and OSS config are reloaded on every resume, not only at creation.
      UserDataManager.Companion.getInstance().loadJobTypes(StatusConstant.Companion.getJobTypes()[0]);
      LogUtils.debugFormat("onResume", new Object[0]);
      this.loadOssConfig();
   }

   @Override
   protected void onPause() {
      super.onPause();
      LogUtils.debugFormat("onPause", new Object[0]);
   }

   @Override
   protected void onRestart() {
      super.onRestart();
      LogUtils.debugFormat("onRestart", new Object[0]);
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // Clears the flag, signs out the analytics profile, releases AppContext and unregisters the
      // receiver registered in initViewModel.
      companion.setMainActivityPause(false);
      MobclickAgent.onProfileSignOff();
      AppContext.Companion.getInstance().release();
      this.unregisterReceiver((BroadcastReceiver)this.netBroadcastReceiver);
      LogUtils.debugFormat("onDestroy", new Object[0]);
   }

   public MainMapJobActivity() {
      // The list must exist before observeData adds to it. mInitEnter starts true for
      // backLocation's first-event check.
      this.fragments = new ArrayList<>();
      this.mInitEnter = true;
      this.mUmMessageType = "";
   }

   // Push messages of the two known types open the message tab and page, anything else the home tab
   private final void handleMessageType() {
      // Intrinsics.areEqual treats a null type as unequal to both values, so a launch without the
      // extra lands on the home tab.
      if (!Intrinsics.areEqual((Object)this.mUmMessageType, (Object)PushTagUtils.getTypes()[0])
              && !Intrinsics.areEqual((Object)this.mUmMessageType, (Object)PushTagUtils.getTypes()[1])) {
         this.switchFragment(0);
         MainNavigationButton navigator = this.mNavigator;
         if (navigator != null) {
            navigator.selectTab(0);
         }
      } else {
         this.switchFragment(2);
         MainNavigationButton navigator = this.mNavigator;
         if (navigator != null) {
            navigator.selectTab(2);
         }

         // The message page is opened in addition to selecting tab 2, with 22 for the first push
         // type and 20 for the second.
         MessagePageActivity.Companion.start((Context)this, new Intent((Context)this, MessagePageActivity.class),
                 Intrinsics.areEqual((Object)this.mUmMessageType, (Object)PushTagUtils.getTypes()[0]) ? 22 : 20);
      }
   }

   public static final boolean isMainActivityPause() {
      return mainActivityPause;
   }

   public static final MapPresenter access$getMapPresenter$p(MainMapJobActivity activity) {
      return activity.mMapPresenter;
   }

   public static final class Companion {
      /**
       * Only forwards to context.startActivity; start calls this same method.
       */
      public final void startActivity(Context context, Intent intent) {
         Intrinsics.checkParameterIsNotNull(context, "context");
         Intrinsics.checkParameterIsNotNull(intent, "intent");
         context.startActivity(intent);
      }

      public final boolean isMainActivityPause() {
         return MainMapJobActivity.isMainActivityPause();
      }

      /**
       * The flag is set once the main screen has resumed, so the launch screen can skip ahead.
       */
      public final boolean isStarted() {
         return this.isMainActivityPause();
      }

      public final void start(Context context, Intent intent) {
         this.startActivity(context, intent);
      }

      /**
       * Writes go through the static accessor to reach the private flag.
       */
      public final void setMainActivityPause(boolean pause) {
         MainMapJobActivity.access$setMainActivityPause$cp(pause);
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
