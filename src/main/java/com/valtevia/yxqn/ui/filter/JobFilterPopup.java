/*
 * Builds a multi-section job filter popup with three four-column grids (welfare, education,
 * salary) and a switch, and posts the result as an EventJobFilter on RxBus when the commit view is
 * tapped. The constructor builds the popup, wires views and adapters in initViews, then starts
 * loadWelfareData. On success, that load prepends a "不限" entry to each list and fills the
 * adapters; on failure the grids stay empty. mZmSwitch is shared by the switch listener,
 * setZmSwitch, isZmSwitch and the commit handler. The commit handler and hasSelection both map a
 * radio value of "不限" to null and an empty welfare list to null.
 */
package com.valtevia.yxqn.ui.filter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.hwangjr.rxbus.RxBus;
import com.remair.util.DensityUtil;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.data.api.BaseObserver;
import com.valtevia.yxqn.data.bean.event.data.EventJobFilter;
import com.valtevia.yxqn.data.bean.response.WelfareResponse;
import com.valtevia.yxqn.ui.adapter.WelfareFilterAdapter;
import com.valtevia.yxqn.ui.adapter.WelfareFilterAdapter2;
import com.valtevia.yxqn.ui.base.JobMapListFragment;
import com.valtevia.yxqn.ui.view.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class JobFilterPopup {
    private Context context;
    private int mJobType;
    private boolean mZmSwitch;

    private WelfareFilterAdapter2 threeAdapter;
    private WelfareFilterAdapter edRadioAdapter;
    private WelfareFilterAdapter priceRadioAdapter;
    private Switch switchZm;
    private BasePopup filterPopu;

    public JobFilterPopup(Context context) {
        this.context = context;

        filterPopu = new BasePopup.Builder()
                .width(ViewGroup.LayoutParams.MATCH_PARENT)
                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                .layout(R.layout.map_job_multiple_filter_view)
                .focusable(true).context(context)
                .build();

        initViews();
        loadWelfareData();
    }

    private final void setupGrid(RecyclerView rv) {
        if (null != rv) {
            rv.setLayoutManager(new GridLayoutManager(context, 4));
        }
        int spacing = DensityUtil.dp2px(11f);
        if (null != rv) {
            rv.addItemDecoration(new GridSpacingItemDecoration(4, spacing, true));
        }
    }

    private final void initViews() {
        // views of an unexpected type are treated as missing
        View welfareView = filterPopu != null ? filterPopu.findViewById(R.id.welfare) : null;
        RecyclerView rvWelfare = welfareView instanceof RecyclerView ? (RecyclerView) welfareView : null;
        View edView = filterPopu != null ? filterPopu.findViewById(R.id.education) : null;
        RecyclerView rvEd = edView instanceof RecyclerView ? (RecyclerView) edView : null;
        View priceView = filterPopu != null ? filterPopu.findViewById(R.id.price) : null;
        RecyclerView rvPrice = priceView instanceof RecyclerView ? (RecyclerView) priceView : null;
        View switchView = filterPopu != null ? filterPopu.findViewById(R.id.switch_zm) : null;
        // The switch is kept as a field, but only its listener touches mZmSwitch here.
        switchZm = switchView instanceof Switch ? (Switch) switchView : null;
        if (switchZm != null) {
            switchZm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // This only records the state; nothing is posted until commit is tapped.
                    mZmSwitch = isChecked;
                }
            });
        }
        View tvReset = filterPopu != null ? filterPopu.findViewById(R.id.tv_reset) : null;
        View tvCommit = filterPopu != null ? filterPopu.findViewById(R.id.tv_commit) : null;

        threeAdapter = new WelfareFilterAdapter2(context);
        edRadioAdapter = new WelfareFilterAdapter(context);
        priceRadioAdapter = new WelfareFilterAdapter(context);

        // Each call adds one more spacing decoration to the grid, so calling it twice on the same
        // grid would stack the spacing.
        setupGrid(rvWelfare);
        setupGrid(rvEd);
        setupGrid(rvPrice);

        if (rvWelfare != null) {
            rvWelfare.setAdapter(threeAdapter);
        }
        if (rvEd != null) {
            rvEd.setAdapter(edRadioAdapter);
        }
        if (rvPrice != null) {
            rvPrice.setAdapter(priceRadioAdapter);
        }

        if (rvWelfare != null) {
            rvWelfare.setNestedScrollingEnabled(false);
        }
        if (rvEd != null) {
            rvEd.setNestedScrollingEnabled(false);
        }
        if (rvPrice != null) {
            rvPrice.setNestedScrollingEnabled(false);
        }

        if (tvReset != null) {
            tvReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Reset clears the three adapters but leaves mZmSwitch alone and posts no
                    // event.
                    resetAdapters();
                }
            });
        }

        if (tvCommit != null) {
            tvCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The result is null when the adapter is null, when it has no parameter, or
                    // when its parameter equals "不限"; otherwise it is the parameter itself. For
                    // example, a parameter of "3" gives "3" and "不限" gives null. getParameter is
                    // called several times, so it must return the same value on each call.
                    String educationValue = (Intrinsics.areEqual(edRadioAdapter != null ? edRadioAdapter.getParameter() : null, "不限") ? null : (edRadioAdapter != null ? edRadioAdapter.getParameter() : null)) != null ? (!Intrinsics.areEqual(edRadioAdapter != null ? edRadioAdapter.getParameter() : null, "不限") ? edRadioAdapter != null ? edRadioAdapter.getParameter() : null : null) : null;

                    // Same mapping as the education value, applied to the salary adapter.
                    String priceValue = (Intrinsics.areEqual(priceRadioAdapter != null ? priceRadioAdapter.getParameter() : null, "不限") ? null : (priceRadioAdapter != null ? priceRadioAdapter.getParameter() : null)) != null ? (!Intrinsics.areEqual(priceRadioAdapter != null ? priceRadioAdapter.getParameter() : null, "不限") ? priceRadioAdapter != null ? priceRadioAdapter.getParameter() : null : null) : null;
                    // An empty welfare selection becomes null and a non-empty one is passed on as
                    // getParameters returns it, together with the two mapped values and the
                    // current mZmSwitch.
                    EventJobFilter filter = new EventJobFilter(
                            (threeAdapter != null && threeAdapter.getParameters() != null && threeAdapter.getParameters().size() == 0) ?
                                    null : (threeAdapter != null ? threeAdapter.getParameters() : null), educationValue, priceValue, mZmSwitch);
                    // The event is posted before the popup is dismissed.
                    RxBus.get().post(filter);
                    BasePopup popup = filterPopu;
                    if (popup != null) {
                        popup.dismiss();
                    }
                }
            });
        }
    }

    private final void loadWelfareData() {
        ApiRepository.getInstance().getWelfare().subscribe(new BaseObserver<WelfareResponse>() {
            @Override
            public void onSuccess(WelfareResponse t) {
                // getData and its three lists are used without null checks. The "不限" bean goes in
                // at index 0, so it is the first cell of each grid.
                t.getData().getScreenWelfare().add(0, createUnlimitedBean());
                t.getData().getScreenEducation().add(0, createUnlimitedBean());
                t.getData().getScreenSalary().add(0, createUnlimitedBean());
                WelfareFilterAdapter2 welfareAdapter = threeAdapter;
                if (welfareAdapter != null) {
                    welfareAdapter.setList(t.getData().getScreenWelfare());
                }
                WelfareFilterAdapter edAdapter = edRadioAdapter;
                if (edAdapter != null) {
                    edAdapter.setList(t.getData().getScreenEducation());
                }
                WelfareFilterAdapter priceAdapter = priceRadioAdapter;
                if (priceAdapter != null) {
                    priceAdapter.setList(t.getData().getScreenSalary());
                }
            }

            @Override
            public void onFailure(String msg) {
                // failures leave the filter lists empty
            }
        });
    }

    private final WelfareResponse.Data.ScreenWelfareBean createUnlimitedBean() {
        WelfareResponse.Data.ScreenWelfareBean bean = new WelfareResponse.Data.ScreenWelfareBean();
        bean.setValue("-1");
        // The commit handler and hasSelection compare adapter parameters against this same name
        // text.
        bean.setName("不限");
        return bean;
    }

    public final BasePopup getFilterPopu() {
        return filterPopu;
    }

    public final void setJobType(int jobType) {
        this.mJobType = jobType;
    }

    public final void showPopup(View parent) {
        BasePopup popup = filterPopu;
        if (popup != null) {
            // This popup alone is shown with a y offset of 10, in whatever unit BasePopup.show
            // uses.
            popup.show(parent, Gravity.BOTTOM, 0, 10);
        }
    }

    /**
     * Only the field changes; the Switch view is not updated, so the next commit sends this value
     * until the user toggles the switch.
     */
    public final void setZmSwitch(boolean zmSwitch) {
        this.mZmSwitch = zmSwitch;
    }

    public final WelfareFilterAdapter2 getWelfareAdapter() {
        return threeAdapter;
    }

    public final WelfareFilterAdapter getEdRadioAdapter() {
        return edRadioAdapter;
    }

    public final WelfareFilterAdapter getPriceRadioAdapter() {
        return priceRadioAdapter;
    }

    public final boolean isZmSwitch() {
        return mZmSwitch;
    }

    /**
     * Depends on setJobType having been called. mJobType starts at 0, so the layout is shown
     * unless 0 equals FACING_JOB.
     */
    public final void updateZmLayout() {
        // setJobType does not refresh the layout, so this must be called again after each job type
        // change. The view stays as it is when view_zm_layout is absent.
        View view = filterPopu != null ? filterPopu.findViewById(R.id.view_zm_layout) : null;
        if (null != view) {
            view.setVisibility(mJobType
                    == JobMapListFragment.Companion.getFACING_JOB()
                    ? View.GONE : View.VISIBLE);
        }
    }

    public final void resetAdapters() {
        // The welfare grid clears its selection while the radio grids reset; mZmSwitch is left
        // unchanged.
        if (this.threeAdapter != null) {
            this.threeAdapter.clearSelection();
        }
        if (this.edRadioAdapter != null) {
            this.edRadioAdapter.reset();
        }
        if (this.priceRadioAdapter != null) {
            this.priceRadioAdapter.reset();
        }
    }

    public final boolean hasSelection() {
        // This uses the same mapping as the commit handler but ignores mZmSwitch. For example,
        // education "不限", salary "不限" and an empty welfare list give false, while a single chosen
        // welfare item gives true.
        String edValue = Intrinsics.areEqual(edRadioAdapter != null ? edRadioAdapter.getParameter() : null, "不限") ? null : (edRadioAdapter != null ? edRadioAdapter.getParameter() : null);
        String priceValue = Intrinsics.areEqual(priceRadioAdapter != null ? priceRadioAdapter.getParameter() : null, "不限") ? null : (priceRadioAdapter != null ? priceRadioAdapter.getParameter() : null);
        ArrayList<String> welfareValue = (threeAdapter != null && threeAdapter.getParameters() != null && threeAdapter.getParameters().size() == 0)
                ? null : (threeAdapter != null ? threeAdapter.getParameters() : null);
        return (edValue != null || priceValue != null || welfareValue != null);
    }
}
