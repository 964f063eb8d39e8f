/*
 * Wraps a full-width popup that shows region items in a four-column grid and closes when its root
 * view is tapped. The constructor builds the popup first and then calls initViews, which finds the
 * grid inside it and attaches a RegionAdapter; setData later hands lists to that adapter. partType
 * reaches the adapter only once, during initViews, so a later setPartType changes only the field.
 * mSelectId is only stored and compared, with "0" meaning nothing is selected.
 */
package com.valtevia.yxqn.ui.filter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.remair.util.DensityUtil;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.bean.response.AreasDataResponse;
import com.valtevia.yxqn.ui.adapter.RegionAdapter;
import com.valtevia.yxqn.ui.view.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AreaFilterPopup {
    private BasePopup filterPopu;
    private RegionAdapter threeAdapter;
    private String mSelectId;
    private int partType;
    private Context context;

    public AreaFilterPopup(Context context, int partType) {
        this.partType = partType;
        mSelectId = "0";
        this.context = context;

        // -1 and -2 are the Android MATCH_PARENT and WRAP_CONTENT layout values, giving a
        // full-width popup whose height follows its content.
        filterPopu = new BasePopup.Builder()
                .width(-1)
                .height(-2)
                .layout(R.layout.map_job_area_filter_view)
                .focusable(true).context(context)
                .build();

        initViews();
    }

    public final BasePopup getFilterPopu() {
        return this.filterPopu;
    }

    public final void setPartType(int partType) {
        this.partType = partType;
    }

    private final void setupGrid(RecyclerView rv) {
        // 11dp is converted to pixels so the gaps scale with screen density, and the decoration's
        // column count of 4 matches the layout manager's span count.
        int spacing = DensityUtil.dp2px(11.0f);
        if (null != rv) {
            rv.setLayoutManager(new GridLayoutManager(context, 4));
        }
        if (null != rv) {
            rv.addItemDecoration(new GridSpacingItemDecoration(4, spacing, true));
        }
    }

    private final void initViews() {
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
        setupGrid(rvWelfare);
        this.threeAdapter = new RegionAdapter(context);
        if (null != threeAdapter) {
            // The adapter gets partType only here, so it holds the value passed to the
            // constructor.
            threeAdapter.setPartType(partType);
        }
        if (null != rvWelfare) {
            rvWelfare.setAdapter(this.threeAdapter);
        }
    }

    public final void showPopup(View parent) {
        BasePopup popup = filterPopu;
        if (popup != null) {
            // 80 is Gravity.BOTTOM, and there is no x or y offset.
            popup.show(parent, 80, 0, 0);
        }
    }

    public final boolean hasSelection() {
        // Any id other than "0" counts as a selection, null included. For example,
        // setSelectId("0") gives false and setSelectId("12") gives true.
        return !Intrinsics.areEqual(mSelectId, "0");
    }

    public final void setSelectId(String id) {
        this.mSelectId = id;
    }

    public final void setData(ArrayList<AreasDataResponse.Data> list) {
        RegionAdapter adapter = this.threeAdapter;
        if (adapter != null) {
            adapter.setList(list);
        }
    }
}
