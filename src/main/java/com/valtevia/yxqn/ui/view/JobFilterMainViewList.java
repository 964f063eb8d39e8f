/*
 * Builds a filter bar of four tabs (region, job, multiple filter and sort), each opening its own
 * popup anchored to its label. Each popup is created on its tab's first click. Opening tints the
 * label and turns the arrow up, and the dismiss listener attached at creation turns it back. The
 * region popup is filled by an area request keyed by the user's adCode, with an unlimited entry
 * put first; regionDataFailed records a failed request so the next click tries again. The job and
 * multiple-filter tabs also post a CameraChange on RxBus before opening.
 */
package com.valtevia.yxqn.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.valtevia.yxqn.MeApplication;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.data.api.BaseObserver;
import com.valtevia.yxqn.data.bean.CameraChange;
import com.valtevia.yxqn.data.bean.UserInfo;
import com.valtevia.yxqn.data.bean.response.AreasDataResponse;
import com.valtevia.yxqn.ui.popup.JobFilterPopup;
import com.valtevia.yxqn.ui.popup.MultipleFilterPopup;
import com.valtevia.yxqn.ui.popup.PopupHolder;
import com.valtevia.yxqn.ui.popup.RegionPopup;
import com.valtevia.yxqn.ui.popup.SortFilterPopup;

public final class JobFilterMainViewList extends FrameLayout {

  /**
   * Labels and arrows are found in the inflated layout by the constructor. The setters can swap in
   * other views, and later clicks then tint and rotate the replacements, because the handlers read
   * these fields at click time.
   */
  private TextView addressText;
  private TextView jobText;
  private TextView tvSort;
  private TextView filterText;
  /**
   * As the click handlers wire them, img1 to img4 belong to the region, job, multiple-filter and
   * sort tabs in that order.
   */
  private ImageView img1;
  private ImageView img2;
  private ImageView img3;
  private ImageView img4;

  private RegionPopup regionPopu;
  private JobFilterPopup jobFilterPopu;
  private MultipleFilterPopup multipleFilterPopu;
  private SortFilterPopup filterPopu;
  /**
   * Set when an area request fails. Cleared when a new request starts or when setRegionPopu
   * installs a popup. The region click checks it to decide whether to request again.
   */
  private boolean regionDataFailed;


  /**
   * Opening tints the label and rotates the arrow from 0 to 180 degrees. Closing resets the tint
   * and animates the rotation from 180 back to 0. Both animations take 100 ms.
   */
  private void animateArrow(final ImageView img, TextView tv, boolean img_to_show) {
    int ms = 100;

    if (img_to_show) {
      if (tv != null) {
        tv.setTextColor(Color.parseColor("#FF9900"));
      }
      if (img != null) {
        // The open state swaps the arrow drawable before rotating it, so the rotation runs on the
        // open-state image.
        img.setImageResource(R.drawable.img_arrow_d_off);
      }
      ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(img, "rotation", 0.0F, 180.0F);
      objectAnimator.setDuration(ms);
      objectAnimator.start();
    } else {
      if (tv != null) {
        tv.setTextColor(Color.parseColor("#333333"));
      }
      if (img != null) {
        img.setImageResource(R.drawable.img_arrow_d_no);
      }
      ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(img, "rotation", 180.0F, 0.0F);
      objectAnimator.setDuration(ms);
      objectAnimator.start();
    }
  }

  public JobFilterMainViewList(final Context context) {
    this(context, null);
  }

  public JobFilterMainViewList(final Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public JobFilterMainViewList(final Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // Inflating with this view as root attaches the layout's children to it, which lets the
    // findViewById calls below find them.
    inflate(context, R.layout.map_job_search_filter_view_two, this);
    addressText = findViewById(R.id.tv_address);
    img1 = findViewById(R.id.img_icon1);
    img2 = findViewById(R.id.img_icon2);
    img3 = findViewById(R.id.img_icon3);
    img4 = findViewById(R.id.img_icon4);
    jobText = findViewById(R.id.tv_job);
    tvSort = findViewById(R.id.tv_sort);
    filterText = findViewById(R.id.tv_filter);

    // Region tab: the arrow turns before the popup exists, and the dismiss listener set at
    // creation turns it back.
    findViewById(R.id.view_one).setOnClickListener(new View.OnClickListener() {

      @Override
      public final void onClick(View v) {

        animateArrow(img1, addressText, true);

        if (regionPopu == null) {

          regionPopu = new RegionPopup(context);
          if (regionPopu != null) {
            PopupHolder holder = regionPopu.getPopupHolder();
            if (holder != null) {
              PopupWindow popup = holder.getPopupWindow();
              if (popup != null) {
                popup.setOnDismissListener(new PopupWindow.OnDismissListener() {

                  @Override
                  public final void onDismiss() {
                    animateArrow(img1, addressText, false);
                  }
                });
              }
            }
          }
          // Area data is requested once per popup instance, and again on a later click if that
          // request failed. Otherwise later clicks reuse whatever data has already arrived.
          getRegionData();
        } else if (regionDataFailed) {
          getRegionData();
        }
        if (regionPopu != null) {
          regionPopu.show(addressText);
        }
      }
    });

    findViewById(R.id.view_tow).setOnClickListener(new View.OnClickListener() {

      @Override
      public final void onClick(View v) {
        RxBus mBus = RxBus.get();
        // A new CameraChange is posted on every click, before the popup is created or shown.
        mBus.post(new CameraChange());

        if (jobFilterPopu == null) {
          jobFilterPopu = new JobFilterPopup(context);

          // configure(false, true) runs only once, right after creation, so a reused popup keeps
          // those settings.
          if (jobFilterPopu != null) jobFilterPopu.configure(false, true);

          if (jobFilterPopu != null) {

            PopupHolder holder = jobFilterPopu.getPopupHolder();
            if (holder != null) {
              PopupWindow popup = holder.getPopupWindow();
              if (popup != null) {
                popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                  @Override
                  public final void onDismiss() {
                    animateArrow(img2, jobText, false);
                  }
                });
              }

            }
          }
        }

        // Unlike the region and sort tabs, this tab animates the arrow only after the popup has
        // been created.
        animateArrow(img2, jobText, true);

        if (jobFilterPopu != null) {
          jobFilterPopu.show(jobText);
        }

      }
    });

    findViewById(R.id.view_sort).setOnClickListener(new View.OnClickListener() {

      @Override
      public final void onClick(View v) {

        animateArrow(img4, tvSort, true);

        if (filterPopu == null) {

          filterPopu = new SortFilterPopup(context);
          if (filterPopu != null) {
            PopupHolder holder = filterPopu.getPopupHolder();
            if (holder != null) {
              PopupWindow popup = holder.getPopupWindow();
              if (popup != null) {
                popup.setOnDismissListener(new PopupWindow.OnDismissListener() {

                  @Override
                  public final void onDismiss() {
                    animateArrow(img4, tvSort, false);
                  }
                });
              }
            }
          }

        }

        if (filterPopu != null) {
          filterPopu.show(tvSort);
        }

      }
    });

    findViewById(R.id.view_three).setOnClickListener(new View.OnClickListener() {

      @Override
      public final void onClick(View v) {

        RxBus mBus = RxBus.get();
        mBus.post(new CameraChange());

        if (multipleFilterPopu == null) {
          multipleFilterPopu = new MultipleFilterPopup(context);

          if (multipleFilterPopu != null) {

            PopupHolder holder = multipleFilterPopu.getPopupHolder();
            if (holder != null) {
              PopupWindow popup = holder.getPopupWindow();
              if (popup != null) {
                popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                  @Override
                  public final void onDismiss() {
                    animateArrow(img3, filterText, false);
                  }
                });
              }
            }
          }

        }

        if (multipleFilterPopu != null) {
          multipleFilterPopu.show(filterText);
        }

        // Here the open animation runs after show rather than before it.
        animateArrow(img3, filterText, true);

      }
    });
  }

  /**
   * Entry with adCode "0" that is put at index 0 of the area list, so the first choice in the
   * popup means no region limit.
   */
  private AreasDataResponse.Data createUnlimitedArea() {
    AreasDataResponse.Data data = new AreasDataResponse.Data();

    data.setFullName("不限");
    data.setAdCode("0");

    return data;

  }

  private void getRegionData() {

    // Cleared before the request starts, so clicks while it is pending do not start another one;
    // only a failure sets it again.
    regionDataFailed = false;
    MeApplication application = MeApplication.Companion.getInstance();
    UserInfo info = application.getUserInfo();
    // Without user info the request is made with a null adCode.
    String adCode = info != null ? info.getAdCode() : null;

    ApiRepository.Companion.getInstance().getAreas(adCode).subscribe(new BaseObserver<AreasDataResponse>() {
      @Override
      public void onSuccess(AreasDataResponse t) {
        // Inserting at 0 shifts the returned areas down by one: three areas become four, with the
        // unlimited entry first. The list reaches the popup only if one is set when the response
        // arrives.
        t.getData().add(0, createUnlimitedArea());

        if (regionPopu != null) regionPopu.setData(t.getData());
      }

      @Override
      public void onFailure(String msg) {
        regionDataFailed = true;
      }
    });
  }

  public final void setJobText(TextView jobText) {
    this.jobText = jobText;
  }

  public final void setAddressText(TextView addressText) {
    this.addressText = addressText;
  }

  public final TextView getJobText() {
    return jobText;
  }

  public final TextView getAddressText() {
    return addressText;
  }

  public final void setTvSort(TextView tvSort) {
    this.tvSort = tvSort;
  }

  public final TextView getTvSort() {
    return tvSort;
  }

  public final void setImg1(ImageView img1) {
    this.img1 = img1;
  }

  /**
   * @return the img1
   */
  public final ImageView getImg1() {
    return img1;
  }

  public final void setImg2(ImageView img2) {
    this.img2 = img2;
  }

  /**
   * @return the img2
   */
  public final ImageView getImg2() {
    return img2;
  }

  public final void setImg3(ImageView img3) {
    this.img3 = img3;
  }

  /**
   * @return the img3
   */
  public final ImageView getImg3() {
    return img3;
  }

  public final void setImg4(ImageView img4) {
    this.img4 = img4;
  }

  /**
   * @return the img4
   */
  public final ImageView getImg4() {
    return img4;
  }

  public final void setTextSort(String sort) {
    if (tvSort != null) {
      tvSort.setText(sort);
    }

  }

  /**
   * Selected tints the filter label #FFA800 and shows the open-state arrow drawable without
   * rotating it. Unselected restores #333333 and the closed drawable.
   */
  public final void setFilterSelect(boolean isSelect) {
    if (filterText != null) {
      String color = isSelect ? "#FFA800" : "#333333";
      filterText.setTextColor(Color.parseColor(color));
    }
    if (img3 != null) {
      int imgRes = isSelect ? R.drawable.img_arrow_d_off : R.drawable.img_arrow_d_no;
      img3.setImageResource(imgRes);
    }
  }

  public final void setAddressText(String address) {
    if (addressText != null) {
      addressText.setText(address);
    }
  }

  public final RegionPopup getRegionPopu() {
    return regionPopu;
  }

  /**
   * Clearing the flag together with a non-null popup means the region click neither requests areas
   * for this popup nor gives it a dismiss listener. Both are left to whoever installs it.
   */
  public final void setRegionPopu(RegionPopup regionPopu) {
    this.regionDataFailed = false;
    this.regionPopu = regionPopu;
  }

  public final SortFilterPopup getFilterPopu() {
    return filterPopu;
  }

  /**
   * A popup set here skips the dismiss-listener setup that the sort tab's click handler gives the
   * popups it creates.
   */
  public final void setFilterPopu(SortFilterPopup filterPopu) {
    this.filterPopu = filterPopu;
  }
}
