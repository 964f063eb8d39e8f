/*
 * Shows one place, passed in through the launch intent, on an AMap map with a marker at its
 * centre, and lets the user hand that place to an external navigation app. Launcher stores a
 * LocationInfoData under "tag_location_info". onCreate reads it back, fills the title and address
 * texts, adds the marker, builds the navigation popup and moves the camera to zoom 16. The
 * activity forwards its onCreate, onResume, onPause, onSaveInstanceState and onDestroy calls to
 * the MapView. backLocation moves the camera whenever an RxBus BackLocation event is delivered.
 */
package com.valtevia.yxqn.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.remair.util.ToastUtils;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.databinding.LocationInfoActBinding;
import com.valtevia.yxqn.databinding.TitleBarBinding;
import com.valtevia.yxqn.data.bean.BackLocation;
import com.valtevia.yxqn.data.bean.LocationInfoData;
import com.valtevia.yxqn.ui.filter.BasePopup;
import com.valtevia.yxqn.ui.map.MapLocationModel;
import com.valtevia.yxqn.ui.view.ColorScrollTitltView;
import com.valtevia.device.util.MapNavigationUtils;

public final class  LocationInfoActivity extends BaseActivity  {

	private LocationInfoActBinding binding;
	/**
	 * Parcel read from the intent in onCreate; it stays null when the intent has no extras, so
	 * each read below checks for null first.
	 */
	private LocationInfoData data;
	/**
	 * Built once by setupPopup; the img click listener shows it and every row tap dismisses it.
	 */
	private BasePopup popup;
	private View infoView;
	/**
	 * Set by setupPopup and not refreshed on resume, so an app installed while this screen is open
	 * is not picked up.
	 */
	private Boolean isInstallTx;
	private Boolean isInstallGd;
	private Boolean isInstallBD;
	/**
	 * Built in onCreate from the parcel's coordinates; the marker and the first camera move both
	 * use it.
	 */
	private LatLng latLng;

	/**
	 * The constructor is private, so this instance is the only way callers obtain a Launcher.
	 */
	public static final Launcher companion = new Launcher();

	/**
	 * Each step of the binding, view and map chain is checked for null, so a call made before
	 * setContentView or after teardown does nothing.
	 */
	private final void animateCamera(com.amap.api.maps.CameraUpdate update) {
		if (binding != null) {
			if (binding.viewMap != null)
			{
				AMap map = binding.viewMap.getMap();
				// 执行动画， 300ms
				if (map != null) {
					map.animateCamera(update, 300L, null);
				}
			}
		}
	}


	/**
	 * Same 300 ms move as the overload above, but with a callback for when it finishes or is
	 * cancelled; backLocation passes null.
	 */
	private final void animateCamera(CameraUpdate update, AMap.CancelableCallback callback) {
		if (binding != null) {
			if (binding.viewMap != null)
			{
				AMap map = binding.viewMap.getMap();
				if (map != null) {
					map.animateCamera(update, 300L, callback);
				}
			}
		}
	}


	/**
	 * Must run before img is tapped, because that listener reads popup, infoView and the three
	 * install flags that are set here.
	 */
	private final void setupPopup() {
		popup = new BasePopup.Builder()
				.width(ViewGroup.LayoutParams.MATCH_PARENT)
				.height(ViewGroup.LayoutParams.WRAP_CONTENT)
				.layout(R.layout.popu_start_map)
				.focusable(true)
				.context(this)
				.outsideTouchable(true).build();

		infoView = popup != null ? popup.findViewById(R.id.view_info) : null;
		View viewTx = popup != null ? popup.findViewById(R.id.view2) : null;
		View viewGd = popup != null ? popup.findViewById(R.id.view3) : null;
		View viewBd = popup != null ? popup.findViewById(R.id.view4) : null;

        // Each flag decides whether its row is visible, and the img listener reads two of them.
        isInstallTx = MapNavigationUtils.isTencentMapInstalled();
        isInstallGd = MapNavigationUtils.isAmapInstalled();
        isInstallBD = MapNavigationUtils.isBaiduMapInstalled();

        // A row shows only when its app is installed.
        if (viewTx != null)
            viewTx.setVisibility(isInstallTx == null ? null : (isInstallTx ? View.VISIBLE : View.GONE));
        if (viewGd != null)
            viewGd.setVisibility(isInstallGd == null ? null : (isInstallGd ? View.VISIBLE : View.GONE));
        if (viewBd != null)
            viewBd.setVisibility(isInstallBD == null ? null : (isInstallBD ? View.VISIBLE : View.GONE));

        if (viewTx != null)
            viewTx.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
					if (popup != null)
						popup.dismiss();

					// Coordinates go as text; String.valueOf turns a null coordinate into "null".
					// The three rows differ only in the first int code: 1 here, 2 for viewBd and 0
					// for viewGd.
					MapNavigationUtils.makeUpMap(LocationInfoActivity.this,
							String.valueOf(data!= null ? data.getLat() : null),
							String.valueOf(data!= null ? data.getLng() : null),
							data!= null ? data.getAddress() : null,
							1,1,
							data!= null ? data.getName() : null);
				}
            });

        if (viewBd != null)
            viewBd.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {

					if (popup != null)
						popup.dismiss();

					MapNavigationUtils.makeUpMap(LocationInfoActivity.this,
							String.valueOf(data!= null ? data.getLat() : null),
							String.valueOf(data!= null ? data.getLng() : null),
							data!= null ? data.getAddress() : null,
							2,1,
							data!= null ? data.getName() : null);
				}
            });

        if (viewGd != null)
            viewGd.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {

					if (popup != null)
						popup.dismiss();

					MapNavigationUtils.makeUpMap(LocationInfoActivity.this,
							String.valueOf(data!= null ? data.getLat() : null),
							String.valueOf(data!= null ? data.getLng() : null),
							data!= null ? data.getAddress() : null,
							0,1,
							data!= null ? data.getName() : null);
				}
            });
        if (popup != null) {
			// Tapping the popup's main area closes it without starting navigation.
			View viewMain = popup.findViewById(R.id.view_main);

			if (viewMain != null) {
				viewMain.setOnClickListener(new View.OnClickListener() {
					@Override
					public final void onClick(View it) {
						if (popup != null)
							popup.dismiss();
					}
				});
			}


		}


    }

	/**
	 * With an anchor of 0.5, 0.5 the centre of the icon sits on latLng, not its bottom edge.
	 */
	private final MarkerOptions createMarkerOptions() {
		MarkerOptions options = new MarkerOptions();
		options.anchor(0.5F, 0.5F).icon(createMarkerIcon()).position(latLng);
		return options;
	}

	private final View createMarkerView() {
        return View.inflate(this, R.layout.location_address_info, null);
	}

	/**
	 * Inflates a new layout on each call; fromView turns it into a bitmap, so later changes to the
	 * view do not reach the marker.
	 */
	private final BitmapDescriptor createMarkerIcon() {
        return BitmapDescriptorFactory.fromView(this.createMarkerView());
	}


	@Override
	public void initViewModel() {

	}

	/**
	 * Moves the camera to the event's lat, lng and zoom with the same 300 ms animation.
	 */
	@Subscribe
	public final void backLocation(BackLocation bean) {
		CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(bean.lat, bean.lng), bean.zoom);
		animateCamera(update, null);
	}

	@Override
	public void initView() {
	}

	@Override
	public void observeData() {
	}

	public final LocationInfoActBinding getBinding() {
		return binding;
	}

	public final LocationInfoData getData() {
		return data;
	}

	public final BasePopup getPopup() {
		return popup;
	}

	public final View getInfoView() {
		return infoView;
	}

	public final Boolean isInstallTx() {
		return isInstallTx;
	}

	public final Boolean isInstallGd() {
		return isInstallGd;
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
        // mapView.onCreate must receive the saved bundle before getMap is used further down.
        binding = DataBindingUtil.setContentView(this, R.layout.location_info_act);
        if (binding != null && binding.viewMap != null) {
            binding.viewMap.onCreate(bundle);
        }

        // This key must match the one Launcher.launch writes.
        this.data = getIntent() != null && getIntent().getExtras() != null ? (LocationInfoData) getIntent().getExtras().getParcelable("tag_location_info") : null;

        Double lat = data != null ? data.getLat() : null;
		Double lng = data != null ? data.getLng() : null;

		 this.latLng =  new LatLng(lat, lng);
        if (binding != null) {

			if (binding != null && binding.tvTitle != null) {
				binding.tvTitle.setText(data != null ? data.getName() : null);
			}

			if (binding != null && binding.tvInfo != null) {
				binding.tvInfo.setText(data != null ? data.getAddress() : null);
			}

			if (binding != null && binding.viewTitle != null && binding.viewTitle.titleView != null)
			{
				binding.viewTitle.titleView.setCenterText("位置信息");
			}

			if (binding != null && binding.viewTitle != null && binding.viewTitle.titleView != null)
			{
				binding.viewTitle.titleView.setListener(new ColorScrollTitltView.BackClickListener() {
					@Override
					public void onBackClick() {
						finish();
					}
				});
			}

			// Asks the shared location model to restart positioning for this activity.
			if (binding != null && binding.butLocation != null) {
				binding.butLocation.setOnClickListener(v ->
					MapLocationModel.Companion.getInstance().restartLocation(this)
				);
			}

			if (binding != null && binding.img != null) {
				binding.img.setOnClickListener(new View.OnClickListener() {
					@Override
					public final void onClick(View v) {

						// Shows the toast and returns when neither of the first two install flags
						// is set; otherwise the popup opens.
						if (!isInstallTx) {
							if (!isInstallGd) {
								ToastUtils.showToast("当前手机未安装地图，请先安装!");

								return;
							}
						}

						if (popup != null) {
							View anchor;
							if (binding != null) {
								TitleBarBinding titleBar = binding.viewTitle;
								if (titleBar != null) {
									anchor = titleBar.getRoot();
								} else {
									anchor = null;
								}
							} else {
								anchor = null;
							}
							// The popup opens at the bottom of the window that holds the title
							// bar.
							popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
						}

						// Slides the info panel up from its own height to 0 in 300 ms. For
						// example, with a height of 400 px it starts 400 px low and rises into
						// place.
						View view = infoView;
						Float height;
						if (view != null) {
							height = (float) view.getHeight();
						} else {
							height = null;
						}

						view = infoView;
						ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", height, 0.0F);
						animator.setDuration(300L);
						animator.start();
					}
				});
			}

		}

        if (binding != null) {
			MapView mapView = binding.viewMap;
			if (mapView != null) {
				AMap map = mapView.getMap();
				if (map != null) {
					map.addMarker(createMarkerOptions());
				}
			}
		}

        // Called after the marker is added and before the camera move, so the popup exists before
        // any click can reach img.
        this.setupPopup();

        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng, 16.0F);

        this.animateCamera(update);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();


        if (binding != null) {
			if (binding.viewMap != null)
				binding.viewMap.onDestroy();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (binding != null) {
			if (binding.viewMap != null)
				binding.viewMap.onPause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (binding != null) {
			if (binding.viewMap != null)
				binding.viewMap.onResume();
		}
	}

	/**
	 * Passing the bundle on lets the MapView restore its state through onCreate(bundle) when the
	 * activity is recreated.
	 */
	@Override
	protected void onSaveInstanceState( Bundle inState) {
		super.onSaveInstanceState(inState);
		if (binding != null) {
			if (binding.viewMap != null)
				binding.viewMap.onSaveInstanceState(inState);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	public final void setInfoView(View infoView) {
		this.infoView = infoView;
	}


	public static final class Launcher {
		private Launcher() {
		}

		/**
		 * Builds an explicit intent with data under the key that onCreate reads.
		 */
		public final void launch( Context act, LocationInfoData data) {
            Intent intent = new Intent(act, LocationInfoActivity.class);
            intent.putExtra("tag_location_info", data);
            act.startActivity(intent);
		}
	}
}
