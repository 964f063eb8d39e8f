/*
 * Drives a three-part filter bar. Each tap on any part posts a CameraChange event on RxBus. The
 * first part also notifies the Listener, while the second and third each open their own filter
 * popup. Each popup is created on its first tap and reused afterwards. When the popup is created,
 * a dismiss hook is added that turns the arrow back and tints the label by whether the popup holds
 * a selection.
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
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.bean.CameraChange;
import com.valtevia.yxqn.ui.filter.JobFilterPopup;
import com.valtevia.yxqn.ui.base.JobMapListFragment;
import com.valtevia.yxqn.ui.filter.JobTypeFilter;

@SuppressWarnings("ConstantConditions")
public final class JobFilterMainView extends FrameLayout {

    private TextView addressText;
    private ImageView img2;
    private ImageView img3;
    private TextView jobText;
    private TextView filterText;
    private View mainView, viewOne, viewTow, viewThree;
    private JobTypeFilter jobFilterPopu;
    private JobFilterPopup multipleFilterPopu;

    /**
     * May be null; a tap on the first part still posts CameraChange.
     */
    private Listener listener;

    public JobFilterMainView(Context context) {
        this(context, null);
    }

    public JobFilterMainView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JobFilterMainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout is inflated into this view, so the lookups below search its children. A
        // missing id leaves its field null, and that part gets no click handler.
        View.inflate(context, R.layout.map_job_search_filter_view, this);
        addressText = findViewById(R.id.tv_address);
        img2 = findViewById(R.id.img_icon2);
        img3 = findViewById(R.id.img_icon3);
        jobText = findViewById(R.id.tv_job);
        filterText = findViewById(R.id.tv_filter);
        mainView = findViewById(R.id.view_main_filter);
        viewOne = findViewById(R.id.view_one);
        if (viewOne != null) {
            viewOne.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onFilterSelected();
                    }
                    // The order differs from the other parts: here the listener runs before the
                    // event is posted, while the other two post first.
                    RxBus.get().post(new CameraChange());
                }
            });
        }
        viewTow = findViewById(R.id.view_tow);
        if (viewTow != null) {
            viewTow.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    RxBus.get().post(new CameraChange());
                    // The popup is built only on the first tap, so later taps reuse it and keep
                    // its selection state, and the dismiss hook is attached once.
                    if (jobFilterPopu == null) {
                        jobFilterPopu = new JobTypeFilter(context);
                        // third parameter is left at its default value
                        jobFilterPopu.setup(false, true, JobMapListFragment.Companion.getFULL_JOB());
                        // The hook is attached only when the wrapper exposes a PopupWindow.
                        // Without one, the arrow and label are not restored on dismiss.
                        if (null != jobFilterPopu &&
                                null != jobFilterPopu.getFilterPopu() &&
                                null != jobFilterPopu.getFilterPopu().getPopupWindow()) {
                            jobFilterPopu.getFilterPopu().getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    animateArrow(img2, jobText, false);
                                    // animateArrow has just tinted the label unconditionally, so
                                    // this call settles the final look: it keeps the first style
                                    // only if the popup has a selection and otherwise reverts to
                                    // the second.
                                    tintLabel(jobText, img2, jobFilterPopu.hasSelection());
                                }
                            });
                        }
                    }
                    // Here the arrow turns before the popup is shown, and the popup is anchored to
                    // the whole part; the third part shows first, anchored to its label.
                    animateArrow(img2, jobText, true);
                    if (null != jobFilterPopu) {
                        jobFilterPopu.show(viewTow);
                    }
                }
            });
        }

        viewThree = findViewById(R.id.view_three);
        if (viewThree != null) {
            viewThree.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    RxBus.get().post(new CameraChange());
                    if (multipleFilterPopu == null) {
                        multipleFilterPopu = new JobFilterPopup(context);
                        if (null != multipleFilterPopu && null != multipleFilterPopu.getFilterPopu() &&
                                null != multipleFilterPopu.getFilterPopu().getPopupWindow()) {
                            multipleFilterPopu.getFilterPopu().getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    animateArrow(img3, filterText, false);
                                    tintLabel(filterText, img3, multipleFilterPopu.hasSelection());
                                }
                            });
                        }
                    }
                    if (multipleFilterPopu != null) {
                        // showPopup is on JobFilterPopup, while the second part uses show on
                        // JobTypeFilter; each type has its own show method.
                        multipleFilterPopu.showPopup(filterText);
                    }
                    animateArrow(img3, filterText, true);
                }
            });
        }
    }

    /**
     * Always highlights the label first. Opening rotates the arrow from 0 to 180 degrees over 100
     * ms. Closing animates from 180 back to 0.
     */
    private void animateArrow(ImageView img, TextView textView, boolean open) {
        tintLabel(textView, img, true);
        if (open) {
            // The rotation values are absolute, so the start angle is always reset: closing runs
            // from 180 to 0 even if the arrow was never opened.
            ObjectAnimator animator = ObjectAnimator.ofFloat(img, "rotation", 0, 180);
            animator.setDuration(100);
            animator.start();
        } else {
            ObjectAnimator animator = ObjectAnimator.ofFloat(img, "rotation", 180, 0);
            animator.setDuration(100);
            animator.start();
        }
    }

    /**
     * When hasSelection is true it uses the first color and the arrow resource ending in off,
     * otherwise the second color and the one ending in no. A null view is skipped.
     */
    private void tintLabel(TextView textView, ImageView imageView, boolean hasSelection) {
        if (null != textView) {
            textView.setTextColor(hasSelection ? Color.parseColor("#FF9900") : Color.parseColor("#333333"));
        }
        if (null != imageView) {
            imageView.setImageResource(hasSelection ? R.drawable.img_arrow_d_off : R.drawable.img_arrow_d_no);
        }
    }


    public TextView getAddressText() {
        return addressText;
    }

    public TextView getFilterText() {
        return filterText;
    }

    public ImageView getImg2() {
        return img2;
    }

    public ImageView getImg3() {
        return img3;
    }

    public JobTypeFilter getJobFilterPopu() {
        return jobFilterPopu;
    }

    public TextView getJobText() {
        return jobText;
    }

    public Listener getListener() {
        return listener;
    }

    public View getMainView() {
        return mainView;
    }

    public JobFilterPopup getMultipleFilterPopu() {
        return multipleFilterPopu;
    }

    public View getViewOne() {
        return viewOne;
    }

    public View getViewThree() {
        return viewThree;
    }

    public View getViewTow() {
        return viewTow;
    }

    public void setAddressText(TextView addressText) {
        this.addressText = addressText;
    }

    /**
     * Changes only the text of the current address label and does nothing if the layout had no
     * tv_address.
     */
    public void setAddressText(String s) {
        if (null != addressText) {
            addressText.setText(s);
        }
    }

    public void setFilterText(TextView filterText) {
        this.filterText = filterText;
    }

    /**
     * The handlers read img2, img3, jobText and filterText from their fields when they fire, so
     * views swapped in here receive later animations and tints.
     */
    public void setImg2(ImageView img2) {
        this.img2 = img2;
    }

    public void setImg3(ImageView img3) {
        this.img3 = img3;
    }

    /**
     * A popup set before the first tap skips lazy creation, so this class never attaches its
     * dismiss hook to it.
     */
    public void setJobFilterPopu(JobTypeFilter jobFilterPopu) {
        this.jobFilterPopu = jobFilterPopu;
    }

    public void setJobText(TextView jobText) {
        this.jobText = jobText;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    /**
     * Works like setJobFilterPopu: a popup set in advance gets no dismiss hook, so its arrow and
     * label are not restored on close.
     */
    public void setMultipleFilterPopu(JobFilterPopup multipleFilterPopu) {
        this.multipleFilterPopu = multipleFilterPopu;
    }

    public void setViewOne(View viewOne) {
        this.viewOne = viewOne;
    }

    public void setViewThree(View viewThree) {
        this.viewThree = viewThree;
    }

    public void setViewTow(View viewTow) {
        this.viewTow = viewTow;
    }

    /**
     * Called only from taps on the first part of the bar.
     */
    public interface Listener {
        void onFilterSelected();
    }
}
