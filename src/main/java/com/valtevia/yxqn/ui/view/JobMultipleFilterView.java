/*
 * A filter panel that inflates its layout into itself and caches the welfare and education tag
 * layouts found in it. It also holds the chosen salary, education and welfare values, a welfare
 * data object and a listener, all read and replaced through plain getters and setters. The price
 * tag layout is not looked up in the constructor, so it stays null until setVPrice supplies one.
 */
package com.valtevia.yxqn.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.bean.response.WelfareResponse;
import com.valtevia.yxqn.ui.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

public final class JobMultipleFilterView extends FrameLayout {
    private FilterListener listener;
    private String Salary;
    private String Education;
    private ArrayList<String> Welfare;
    private WelfareResponse.Data data;
    private View view;
    private TagFlowLayout vWelfare;
    private TagFlowLayout vPrice;
    private TagFlowLayout vEd;

    public JobMultipleFilterView(Context context) {
        this(context, null);
    }

    public JobMultipleFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JobMultipleFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starting with an empty list lets getWelfare return a usable list before any selection is
        // stored.
        Welfare = new ArrayList<>();
        // With this frame as root, inflate attaches the layout's children here and returns the
        // root, so view refers to this panel itself.
        view = inflate(context, R.layout.map_job_multiple_filter_view, (ViewGroup) this);
        // findViewById searches the inflated children and yields null when the layout has no view
        // with that id.
        this.vWelfare = view != null ? (TagFlowLayout) view.findViewById(R.id.v_welfare) : null;
        this.vEd = view != null ? (TagFlowLayout) view.findViewById(R.id.v_ed) : null;
    }

    public final ArrayList<String> getWelfare() {
        return Welfare;
    }

    public final void setWelfare(ArrayList<String> welfare) {
        // The list reference is stored as given, so later changes the caller makes to it show
        // through getWelfare.
        this.Welfare = welfare;
    }

    public final FilterListener getListener() {
        return listener;
    }

    public final void setListener(FilterListener listener) {
        this.listener = listener;
    }

    public final WelfareResponse.Data getData() {
        return data;
    }

    public final void setData(WelfareResponse.Data data) {
        this.data = data;
    }

    public final TagFlowLayout getVWelfare() {
        return vWelfare;
    }

    /**
     * Only the cached reference changes; the view hierarchy is left untouched.
     */
    public final void setVWelfare(TagFlowLayout vWelfare) {
        this.vWelfare = vWelfare;
    }

    public final TagFlowLayout getVPrice() {
        return vPrice;
    }

    public final void setVPrice(TagFlowLayout vPrice) {
        this.vPrice = vPrice;
    }

    public final TagFlowLayout getVEd() {
        return vEd;
    }

    public final void setVEd(TagFlowLayout vEd) {
        this.vEd = vEd;
    }

    public final View getView() {
        return view;
    }

    public final void setView(View view) {
        this.view = view;
    }

    public final String getSalary() {
        return Salary;
    }

    public final void setSalary(String Salary) {
        this.Salary = Salary;
    }

    public final String getEducation() {
        return Education;
    }

    public final void setEducation(String Education) {
        this.Education = Education;
    }
}
