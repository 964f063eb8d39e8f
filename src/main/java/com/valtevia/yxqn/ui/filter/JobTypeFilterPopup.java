/*
 * Shows job types in a four-column grid inside a full-width popup that reuses the area filter's
 * layout and closes when its root view is tapped. The constructor builds the popup and then calls
 * initViews, which attaches a JobTypeAdapter5 to the grid; setData later passes lists to that
 * adapter. mSelectId is only stored through setSelectId and read by hasSelection; it never reaches
 * the adapter.
 */
package com.valtevia.yxqn.ui.filter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.remair.util.DensityUtil;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.bean.response.JobTypeResponse;
import com.valtevia.yxqn.ui.adapter.JobTypeAdapter5;
import com.valtevia.yxqn.ui.view.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class JobTypeFilterPopup {
    private Context context;
    private BasePopup filterPopu;
    /**
     * Starts at "0", while hasSelection treats only "-1" as "no selection".
     */
    private String mSelectId = "0";
    private JobTypeAdapter5 threeAdapter;

    public JobTypeFilterPopup(Context context) {
        this.context = context;

        filterPopu = new BasePopup.Builder()
                .width(ViewGroup.LayoutParams.MATCH_PARENT)
                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                .layout(R.layout.map_job_area_filter_view)
                .focusable(true).context(context)
                .build();

        initViews();
    }

    private final void setupGrid(RecyclerView rv) {
        int spacing = DensityUtil.dp2px(11f); // 11dp
        if (rv != null) {
            rv.setLayoutManager(new GridLayoutManager(context, 4));
        }
        if (rv != null) {
            rv.addItemDecoration(new GridSpacingItemDecoration(4, spacing, true));
        }
    }

    private void initViews() {
        View welfareView = filterPopu != null ? filterPopu.findViewById(R.id.welfare) : null;
        RecyclerView rvWelfare = welfareView instanceof RecyclerView ? (RecyclerView) welfareView : null;
        // Tapping view_root, the popup's root, dismisses it.
        View topLayout = filterPopu != null ? filterPopu.findViewById(R.id.view_root) : null;
        if (null != topLayout) {
            topLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    BasePopup popup = filterPopu;
                    if (popup != null) {
                        popup.dismiss();
                    }
                }
            });
        }

        // The grid is set up before the adapter is attached, and the grid is found and set up only
        // once, during construction.
        setupGrid(rvWelfare);
        threeAdapter = new JobTypeAdapter5(context);
        if (rvWelfare != null) {
            rvWelfare.setAdapter(threeAdapter);
        }
    }

    public final BasePopup getFilterPopu() {
        return filterPopu;
    }

    public final void showPopup(View parent) {
        BasePopup popup = filterPopu;
        if (popup != null) {
            // Anchored with bottom gravity and no offset.
            popup.show(parent, Gravity.BOTTOM, 0, 0);
        }
    }

    public final boolean hasSelection() {
        // Only the exact string "-1" means nothing is selected. For example, setSelectId("-1")
        // gives false, while "5" or null gives true.
        return !Intrinsics.areEqual(mSelectId, "-1");
    }

    public final void setSelectId(String selectId) {
        this.mSelectId = selectId;
    }

    public final void setData(ArrayList<JobTypeResponse.DataBean> list) {
        JobTypeAdapter5 adapter = this.threeAdapter;
        if (adapter != null) {
            // This adapter takes lists through setData rather than setList.
            adapter.setData(list);
        }
    }
}
