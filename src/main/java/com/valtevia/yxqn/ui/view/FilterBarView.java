/*
 * A filter bar with four tabs: area, job type, sort and a combined filter. Each tab opens its own
 * popup below the bar. Callers construct the view and then call initViews, which inflates the
 * layout, binds the tab views, builds the area popup and starts loading areas for the current
 * user's adCode; the other three popups are built on their first click. A click turns the tab's
 * arrow and highlights its label through rotateArrow, and each popup's dismiss listener turns the
 * arrow back and sets the highlight from whether that popup has a selection. The job-type and
 * combined-filter tabs also post a CameraChange event on RxBus before opening.
 */
package com.valtevia.yxqn.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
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
import com.valtevia.yxqn.ui.base.JobMapListFragment;
import com.valtevia.yxqn.ui.filter.AreaFilterPopup;
import com.valtevia.yxqn.ui.filter.BasePopup;
import com.valtevia.yxqn.ui.filter.FilterPopup;
import com.valtevia.yxqn.ui.filter.JobFilterPopup;
import com.valtevia.yxqn.ui.filter.JobTypeFilter;
import com.valtevia.yxqn.ui.filter.JobTypeFilterPopup;

/**
 * Each tab pairs a label with an arrow: addressText/img1 for area, jobText/img2 for job type,
 * filterText/img3 for the combined filter and tvSort/img4 for sort, as wired in initViews.
 */
public class FilterBarView extends FrameLayout {

    private TextView addressText;
    private ImageView img1;
    private ImageView img2;
    private ImageView img3;
    private ImageView img4;
    private TextView jobText;

    public final void setFilterText(TextView filterText) {
        this.filterText = filterText;
    }

    public final TextView getFilterText() {
        return filterText;
    }

    private TextView filterText;
    private TextView tvSort;

    public final TextView getAddressText() {
        return addressText;
    }

    public final void setAddressText(TextView addressText) {
        this.addressText = addressText;
    }

    public final ImageView getImg1() {
        return img1;
    }

    public final void setImg1(ImageView img1) {
        this.img1 = img1;
    }

    public final ImageView getImg2() {
        return img2;
    }

    public final void setImg2(ImageView img2) {
        this.img2 = img2;
    }

    public final ImageView getImg3() {
        return img3;
    }

    public final void setImg3(ImageView img3) {
        this.img3 = img3;
    }

    public final ImageView getImg4() {
        return img4;
    }

    public final void setImg4(ImageView img4) {
        this.img4 = img4;
    }

    public FilterBarView(Context context) {
        this(context, null);
    }

    public FilterBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Nothing is inflated here, so every view field and getter stays null until initViews runs.
     */
    public FilterBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Call this once, after any setPartType, because partType is read here for the area popup. A
     * second call would inflate the layout again into this FrameLayout.
     */
    public void initViews() {
        inflate(getContext(), R.layout.map_job_search_filter_view_two, this);

        addressText = findViewById(R.id.tv_address);
        img1 = findViewById(R.id.img_icon1);
        img2 = findViewById(R.id.img_icon2);
        img3 = findViewById(R.id.img_icon3);
        img4 = findViewById(R.id.img_icon4);
        jobText = findViewById(R.id.tv_job);
        tvSort = (TextView) findViewById(R.id.tv_sort);

        // The area popup must exist before getRegionData runs, because onSuccess passes the list
        // to getRegionPopu() and drops it when that is null.
        regionPopu = new AreaFilterPopup(getContext(), partType);
        getRegionData();
        filterText = findViewById(R.id.tv_filter);

        // Area tab: unlike the other tabs, it sets the dismiss listener again on every click,
        // replacing the one set before.
        findViewById(R.id.view_one).setOnClickListener(v -> {
            rotateArrow(img1, addressText, true);
            // A failed area request is sent again on the next click.
            if (regionDataFailed) {
                getRegionData();
            }
            if (regionPopu != null) {
                BasePopup popup = regionPopu.getFilterPopu();
                if (popup != null) {
                    PopupWindow window = popup.getPopupWindow();
                    if (window != null) {
                        window.setOnDismissListener(() -> {
                            rotateArrow(img1, addressText, false);
                            setFilterHighlight(addressText, img1, regionPopu.hasSelection());
                        });
                    }
                }
            }
            if (regionPopu != null) {
                regionPopu.showPopup(addressText);
            }
        });

        // Job-type tab: the JobTypeFilter and its dismiss listener are created only on the first
        // click, and later clicks reuse that instance. The popup is anchored on filterText rather
        // than jobText.
        findViewById(R.id.view_tow).setOnClickListener(v -> {
            RxBus.get().post(new CameraChange());
            if (getJobFilterPopu() == null) {
                setJobFilterPopu(new JobTypeFilter(getContext()));
                JobTypeFilter jobFilter = getJobFilterPopu();
                if (jobFilter != null) {
                    jobFilter.setup(false, true, JobMapListFragment.Companion.getFULL_JOB());
                }
                JobTypeFilter jobFilter1 = getJobFilterPopu();
                if (jobFilter1 != null) {
                    BasePopup popup = jobFilter1.getFilterPopu();
                    if (popup != null) {
                        PopupWindow window = popup.getPopupWindow();
                        if (window != null) {
                            window.setOnDismissListener(() -> {
                                rotateArrow(img2, jobText, false);
                                setFilterHighlight(jobText, img2, getJobFilterPopu().hasSelection());
                            });
                        }
                    }
                }
            }
            rotateArrow(img2, jobText, true);
            JobTypeFilter jobFilter = getJobFilterPopu();
            if (jobFilter != null) {
                jobFilter.showPopup(filterText);
            }
        });

        // Sort tab: the popup is created on the first click and reused afterwards, anchored on
        // tvSort. Here the arrow starts turning before the popup is built.
        findViewById(R.id.view_sort).setOnClickListener(v -> {
            rotateArrow(img4, tvSort, true);
            if (filterPopu == null) {
                filterPopu = new FilterPopup(getContext());
                BasePopup popup = filterPopu.getFilterPopu();
                if (popup != null) {
                    PopupWindow window = popup.getPopupWindow();
                    if (window != null) {
                        window.setOnDismissListener(() -> {
                            rotateArrow(img4, tvSort, false);
                            setFilterHighlight(tvSort, img4, filterPopu.hasSelection());
                        });
                    }
                }
            }
            if (filterPopu != null) {
                filterPopu.showPopup(tvSort);
            }
        });

        // Combined-filter tab: the popup is built on the first click with the partType current at
        // that moment. A later setPartType does not reach a popup that already exists.
        findViewById(R.id.view_three).setOnClickListener(v -> {
            RxBus.get().post(new CameraChange());
            if (multipleFilterPopu == null) {
                multipleFilterPopu = new JobFilterPopup(getContext());
                multipleFilterPopu.setJobType(partType);
                multipleFilterPopu.updateZmLayout();
                BasePopup popup = multipleFilterPopu.getFilterPopu();
                if (popup != null) {
                    PopupWindow window = popup.getPopupWindow();
                    if (window != null) {
                        window.setOnDismissListener(() -> {
                            rotateArrow(img3, filterText, false);
                            setFilterHighlight(filterText, img3, multipleFilterPopu.hasSelection());
                        });
                    }
                }
            }
            if (multipleFilterPopu != null) {
                multipleFilterPopu.showPopup(filterText);
            }

            // Unlike the area and sort tabs, this tab turns its arrow and highlights its label
            // only after showPopup.
            rotateArrow(img3, filterText, true);
        });
    }

    public JobTypeFilter getJobFilterPopu() {
        return jobFilterPopu;
    }

    /**
     * If a non-null popup is set here before the first job-type click, the tab skips its own
     * setup, including the dismiss listener it would attach.
     */
    public void setJobFilterPopu(JobTypeFilter jobFilterPopu) {
        this.jobFilterPopu = jobFilterPopu;
    }

    private AreaFilterPopup regionPopu;
    /**
     * Set only when an area request fails, and cleared when each request starts. So a click while
     * a request is still running does not start a second one.
     */
    private boolean regionDataFailed;
    private JobTypeFilter jobFilterPopu;
    private FilterPopup filterPopu;
    private JobFilterPopup multipleFilterPopu;
    /**
     * Defaults to the FACTORY code. It is read by initViews for the area popup and by the first
     * click on the combined-filter tab.
     */
    private int partType = JobMapListFragment.FACTORY.getCode();

    public final int getPartType() {
        return partType;
    }

    public final void setPartType(int partType) {
        this.partType = partType;
    }

    /**
     * Always highlights the tab first. On close, the dismiss handlers then call setFilterHighlight
     * to restore the real state. Opening turns the arrow 0→180 degrees; closing animates from the
     * current angle back to 0. Both take 100 ms.
     */
    private void rotateArrow(ImageView img, TextView text, boolean isShow) {
        setFilterHighlight(text, img, true);
        if (isShow) {
            // The explicit start of 0 makes each opening begin from the resting angle, even if a
            // closing animation has not finished.
            ObjectAnimator animator = ObjectAnimator.ofFloat(img, "rotation", 0f, 180f);
            animator.setDuration(100);
            animator.start();
        } else {
            ObjectAnimator animator = ObjectAnimator.ofFloat(img, "rotation", 0f);
            animator.setDuration(100);
            animator.start();
        }
    }

    /**
     * 设置filter被选择后的高亮
     */
    private void setFilterHighlight(TextView tv, ImageView img, boolean isHighlight) {
        // The null checks let this run before initViews has bound the views. The highlighted state
        // uses img_arrow_d_off and the normal state uses img_arrow_d_no.
        if (tv != null)
            tv.setTextColor(isHighlight ? Color.parseColor("#FF9900") : Color.parseColor("#333333"));
        if (img != null)
            img.setImageResource(isHighlight ? R.drawable.img_arrow_d_off : R.drawable.img_arrow_d_no);
    }

    /**
     * Does nothing before initViews, because tvSort is still null then.
     */
    public final void setTextSort(String sort) {
        if (tvSort != null)
            tvSort.setText(sort);
    }

    public final void setJobText(TextView jobText) {
        this.jobText = jobText;
    }

    public final TextView getJobText() {
        return jobText;
    }

    /**
     * Sets the combined-filter tab's label color and arrow icon directly. It does not touch the
     * popup or the arrow's rotation.
     */
    public void setFilterSelect(boolean isHighlight) {
        if (filterText != null)
            filterText.setTextColor(Color.parseColor(isHighlight ? "#FFA800" : "#333333"));
        if (img3 != null)
            img3.setImageResource(isHighlight ? R.drawable.img_arrow_d_off : R.drawable.img_arrow_d_no);
    }

    /**
     * Does nothing before initViews, because addressText is still null then.
     */
    public final void setAddressText(String text) {
        if (addressText != null)
            addressText.setText(text);
    }

    private JobTypeFilterPopup onlineAdapter;

    public final JobTypeFilterPopup getOnlineAdapter() {
        return onlineAdapter;
    }

    public final void setOnlineAdapter(JobTypeFilterPopup onlineAdapter) {
        this.onlineAdapter = onlineAdapter;
    }

    public final TextView getTvSort() {
        return tvSort;
    }

    public final void setTvSort(TextView tvSort) {
        this.tvSort = tvSort;
    }

    public final FilterPopup getFilterPopu() {
        return filterPopu;
    }

    /**
     * A popup set here before the first sort click makes that tab skip its setup, including the
     * dismiss listener.
     */
    public final void setFilterPopu(FilterPopup filterPopu) {
        this.filterPopu = filterPopu;
    }

    /**
     * Builds the extra entry with adCode "0" that each successful area load puts at index 0, ahead
     * of the server's areas.
     */
    private AreasDataResponse.Data createUnlimitedRegion() {
        AreasDataResponse.Data region = new AreasDataResponse.Data();
        region.setFullName("不限");
        region.setAdCode("0");
        return region;
    }

    private void getRegionData() {
        regionDataFailed = false;
        UserInfo info = MeApplication.Companion.getInstance().getCurrentUserInfo();
        // The request is keyed on the adCode of the user that MeApplication holds when this runs.
        ApiRepository.Companion.getCities().getAreas(info.getAdCode())
                .subscribe(new BaseObserver<AreasDataResponse>() {
                    @Override
                    public void onSuccess(AreasDataResponse t) {
                        // The entry is inserted into the response's own list before that list is
                        // handed to the popup, so the popup gets it first.
                        t.getData().add(0, createUnlimitedRegion());
                        AreaFilterPopup popup = getRegionPopu();
                        if (popup != null) {
                            popup.setData(t.getData());
                        }
                    }

                    // On failure, nothing is passed to the popup; the next click on the region
                    // tab asks again.
                    @Override
                    public void onFailure(String msg) {
                        regionDataFailed = true;
                    }
                });
    }

    public final AreaFilterPopup getRegionPopu() {
        return regionPopu;
    }

    /**
     * A popup set here is opened by the next area-tab click, which also attaches the dismiss
     * listener to it. Any area load that finishes afterwards fills it.
     */
    public final void setRegionPopu(AreaFilterPopup regionPopu) {
        this.regionPopu = regionPopu;
    }

}
