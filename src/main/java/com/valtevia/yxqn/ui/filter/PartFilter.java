/*
 * Builds a drop-down popup with two four-column choice grids, one for price and one for sex, and
 * publishes the chosen pair as a PartFilterData event on RxBus. The constructor creates the popup,
 * then initViews creates both adapters and wires the buttons, then loadData fills the lists. This
 * order means the adapters exist before any data arrives. The price choices come from a server
 * query with a 全部 entry put first, while the sex choices are built locally. The reset button
 * clears both adapters; the commit button turns a 全部 or "-1" choice into null, posts the event and
 * closes the popup.
 */
package com.valtevia.yxqn.ui.filter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import com.hwangjr.rxbus.RxBus;
import com.remair.util.DensityUtil;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.data.api.BaseObserver;
import com.valtevia.yxqn.data.bean.StatusConstant;
import com.valtevia.yxqn.data.bean.event.data.PartFilterData;
import com.valtevia.yxqn.data.bean.response.wechat.QueryDataResponse;
import com.valtevia.yxqn.ui.adapter.FilterAdapter;
import com.valtevia.yxqn.ui.view.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;

public final class PartFilter {
    /**
     * Price choices: filled asynchronously by loadData, then read by the commit handler,
     * hasActiveFilter and resetAll.
     */
    private FilterAdapter priceRadioAdapter;
    /**
     * Sex choices: filled synchronously in loadData with three fixed entries.
     */
    private FilterAdapter sexRadioAdapter;
    private BasePopup filterPopu;
    private Context context;

    public PartFilter(final Context context) {
        super();
        this.context = context;
        // The popup is only as tall as its content.
        this.filterPopu = new BasePopup.Builder()
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setLayoutId(R.layout.map_job_multiple_filter_part_view)
                .setOutsideTouchable(true)
                .setContext(context)
                .build();
        // initViews must run first, because loadData pushes its lists into the adapters, and each
        // setList call is skipped while an adapter is still null.
        this.initViews();
        this.loadData();
    }

    /**
     * Gives a list four columns and adds a spacing decoration of 11 dp converted to pixels. A null
     * list is skipped. Each call adds another decoration, so calling it twice on one list would
     * stack the spacing; initViews calls it once per list.
     */
    private final void setupGridLayout(RecyclerView list) {
        if (list != null) {
            list.setLayoutManager(new GridLayoutManager(this.context, 4));
        }
        int spacing = DensityUtil.dp2px(11.0F);
        if (list != null) {
            list.addItemDecoration(new GridSpacingItemDecoration(4, spacing, true));
        }
    }

    private final void initViews() {
        RecyclerView sexList = null;
        View sexView;
        if (this.filterPopu != null) {
            sexView = filterPopu.findViewById(R.id.list_sex);
        } else {
            sexView = null;
        }
        // findViewById may return null or a view of another type; in both cases sexList stays
        // null, and every later use of it checks for null.
        if (sexView instanceof RecyclerView) {
            sexList = (RecyclerView) sexView;
        }
        RecyclerView priceList = null;
        View priceView;
        if (this.filterPopu != null) {
            priceView = filterPopu.findViewById(R.id.list_price);
        } else {
            priceView = null;
        }
        if (priceView instanceof RecyclerView) {
            priceList = (RecyclerView) priceView;
        }
        View resetView;
        if (this.filterPopu != null) {
            resetView = filterPopu.findViewById(R.id.tv_reset);
        } else {
            resetView = null;
        }
        View commitView;
        if (this.filterPopu != null) {
            commitView = filterPopu.findViewById(R.id.tv_commit);
        } else {
            commitView = null;
        }
        // The adapters need a context; Intrinsics.throwNpe throws a NullPointerException when the
        // filter was built with a null one.
        if (this.context == null) {
            Intrinsics.throwNpe();
        }
        this.sexRadioAdapter = new FilterAdapter(this.context);
        if (this.context == null) {
            Intrinsics.throwNpe();
        }
        this.priceRadioAdapter = new FilterAdapter(this.context);
        this.setupGridLayout(sexList);
        this.setupGridLayout(priceList);
        // The grid layout is set before the adapter, so the first layout pass already uses four
        // columns.
        if (sexList != null) {
            sexList.setAdapter(this.sexRadioAdapter);
        }

        if (priceList != null) {
            priceList.setAdapter(this.priceRadioAdapter);
        }

        if (sexList != null) {
            sexList.setNestedScrollingEnabled(false);
        }

        if (priceList != null) {
            priceList.setNestedScrollingEnabled(false);
        }

        if (resetView != null) {
            resetView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    PartFilter.this.resetAll();
                }
            });
        }

        if (commitView != null) {
            commitView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Price and sex resolve the same way. A 全部 parameter becomes null here, and a
                    // "-1" parameter becomes null when the event is built. So the entry from
                    // createAllData (name 全部, value "-1") ends as null whichever of the two
                    // getParameter reports. A missing adapter also gives null.
                    FilterAdapter adapter = PartFilter.this.priceRadioAdapter;
                    Object selected;
                    if (adapter != null) {
                        selected = adapter.getParameter();
                    } else {
                        selected = null;
                    }

                    String price;
                    if (Intrinsics.areEqual(selected, "全部")) {
                        price = null;
                    } else {
                        adapter = PartFilter.this.priceRadioAdapter;
                        if (adapter != null) {
                            price = adapter.getParameter();
                        } else {
                            price = null;
                        }
                    }

                    adapter = PartFilter.this.sexRadioAdapter;
                    if (adapter != null) {
                        selected = adapter.getParameter();
                    } else {
                        selected = null;
                    }

                    String sex;
                    if (Intrinsics.areEqual(selected, "全部")) {
                        sex = null;
                    } else {
                        adapter = PartFilter.this.sexRadioAdapter;
                        if (adapter != null) {
                            sex = adapter.getParameter();
                        } else {
                            sex = null;
                        }
                    }

                    // A concrete choice passes through unchanged: picking 女 sends sex "21", while
                    // picking the first entry of both grids leaves both fields null.
                    PartFilterData filterData = new PartFilterData();
                    filterData.setPartTimePayTime(Intrinsics.areEqual(price, "-1") ? null : price);
                    filterData.setSex(Intrinsics.areEqual(sex, "-1") ? null : sex);
                    // The popup is dismissed only after the event is posted.
                    RxBus.get().post(filterData);
                    BasePopup popup = PartFilter.this.filterPopu;
                    if (popup != null) {
                        popup.dismiss();
                    }

                }
            });
        }

    }

    /**
     * Starts the price query and returns before it completes, while the sex list is set at once,
     * so the sex grid can be filled before the price grid.
     */
    private final void loadData() {
        // The query key is element 6 of the array returned by getBinsiness(); the response is
        // handled by the BaseObserver callbacks below.
        ApiRepository.Companion.getInstance().queryBinsi(StatusConstant.Companion.getBinsiness()[6]).subscribe(new BaseObserver<QueryDataResponse>() {
            @Override
            public void onSuccess(QueryDataResponse t) {
                Intrinsics.checkParameterIsNotNull(t, "t");
                // Inserts the all entry at position 0 of the response list itself, so it is the
                // first cell of the price grid.
                t.getData().add(0, createAllData());
                FilterAdapter priceAdapter = PartFilter.this.priceRadioAdapter;
                if (priceAdapter != null) {
                    priceAdapter.setList(t.getData());
                }
            }

            @Override
            public void onFailure(String msg) {
                Intrinsics.checkParameterIsNotNull(msg, "msg");
            }
        });
        QueryDataResponse.Data nan = null;
        QueryDataResponse.Data nv;
        // The sex list is fixed: the all entry first, then 男 with value "20" and 女 with value
        // "21".
        ArrayList sexList = new ArrayList();
        sexList.add(this.createAllData());
        nan = new QueryDataResponse.Data();
        nan.setDictName("男");
        nan.setDictValue("20");
        nv = new QueryDataResponse.Data();
        nv.setDictName("女");
        nv.setDictValue("21");
        sexList.add(nan);
        sexList.add(nv);
        FilterAdapter sexAdapter = this.sexRadioAdapter;
        if (sexAdapter != null) {
            sexAdapter.setList(sexList);
        }

    }

    /**
     * Returns a new object on each call, so the price and sex lists never share one entry.
     */
    private final QueryDataResponse.Data createAllData() {
        QueryDataResponse.Data all = new QueryDataResponse.Data();
        all.setDictValue("-1");
        all.setDictName("全部");
        return all;
    }

    public final BasePopup getFilterPopu() {
        return this.filterPopu;
    }

    /**
     * Passes Gravity.BOTTOM and offsets (0, 10) to BasePopup.showAt; nothing happens when the
     * popup is null.
     */
    public final void show(View anchor) {
        if (this.filterPopu != null) {
            filterPopu.showAt(anchor, Gravity.BOTTOM, 0, 10);
        }
    }

    public final FilterAdapter getSexRadioAdapter() {
        return this.sexRadioAdapter;
    }

    public final FilterAdapter getPriceRadioAdapter() {
        return this.priceRadioAdapter;
    }

    /**
     * Returns true when either resolved parameter differs from "-1". A parameter equal to 全部 is
     * first replaced by null, and null also differs from "-1", as does a missing adapter. So false
     * comes only when both parameters are exactly "-1".
     */
    public final boolean hasActiveFilter() {
        String price = null;
        Object selected;
        if (this.priceRadioAdapter != null) {
            selected = priceRadioAdapter.getParameter();
        } else {
            selected = null;
        }

        if (Intrinsics.areEqual(selected, "全部")) {
            price = null;
        } else {
            if (this.priceRadioAdapter != null) {
                price = priceRadioAdapter.getParameter();
            }

        }

        if (this.sexRadioAdapter != null) {
            selected = sexRadioAdapter.getParameter();
        } else {
            selected = null;
        }

        String sex;
        if (Intrinsics.areEqual(selected, "全部")) {
            sex = null;
        } else {
            if (this.sexRadioAdapter != null) {
                sex = sexRadioAdapter.getParameter();
            } else {
                sex = null;
            }

        }

        return !Intrinsics.areEqual(price, "-1") || !Intrinsics.areEqual(sex, "-1");
    }

    /**
     * Resets both grids but posts no event; only the commit button publishes a filter.
     */
    public final void resetAll() {
        FilterAdapter adapter = this.priceRadioAdapter;
        if (adapter != null) {
            adapter.reset();
        }

        adapter = this.sexRadioAdapter;
        if (adapter != null) {
            adapter.reset();
        }

    }
}
