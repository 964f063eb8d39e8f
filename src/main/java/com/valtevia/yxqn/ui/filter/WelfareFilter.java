/*
 * Builds a full-screen popup whose panel slides down from the top and offers four four-column
 * grids: welfare (several choices), education, salary and area. The constructor creates the popup,
 * then initViews creates the adapters and wires the views. loadFilterData then requests welfare,
 * education and salary options from the server, each list getting a 不限 entry put first. Area
 * options are not fetched: setCitys stores them and every show() loads them into the area adapter
 * before the panel slides in. Commit gathers the four selections into a HomeEventJobFilter posted
 * on RxBus. Both commit and a tap on root_view slide the panel out, and the popup is dismissed
 * when that animation ends.
 */
package com.valtevia.yxqn.ui.filter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;
import com.hwangjr.rxbus.RxBus;
import com.remair.util.DensityUtil;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.data.api.BaseObserver;
import com.valtevia.yxqn.data.bean.event.data.HomeEventJobFilter;
import com.valtevia.yxqn.data.bean.response.WelfareResponse;
import com.valtevia.yxqn.ui.adapter.WelfareFilterAdapter;
import com.valtevia.yxqn.ui.adapter.WelfareFilterAdapter2;
import com.valtevia.yxqn.ui.view.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;

public final class WelfareFilter {
    /**
     * Area choices: the list is replaced from mCitys on every show(), and commit reads this
     * adapter's getValue() rather than getParameter().
     */
    private WelfareFilterAdapter areaRadioAdapter;
    private WelfareFilterAdapter edRadioAdapter;
    private WelfareFilterAdapter priceRadioAdapter;
    /**
     * The one adapter that takes several choices: it returns a list of parameters, and resetAll
     * clears it with clearSelection instead of reset.
     */
    private WelfareFilterAdapter2 threeAdapter;
    /**
     * Starts empty, so show() before setCitys leaves the area grid empty. setCitys replaces this
     * reference with the caller's list.
     */
    private ArrayList<WelfareResponse.Data.ScreenWelfareBean> mCitys = new ArrayList<>();

    private BasePopup filterPopu;
    private Context context;
    /**
     * The sliding panel (main_view): animatePanel reads its height and moves it by translationY.
     */
    private View mMainView;

    public WelfareFilter(final Context context) {
        super();
        this.context = context;
        // MATCH_PARENT for width and height, so root_view fills the screen and a tap on it slides
        // the panel out.
        this.filterPopu = new BasePopup.Builder()
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setLayoutId(R.layout.home_job_multiple_filter_view)
                .setOutsideTouchable(true)
                .setContext(context)
                .build();
        //监听消失
        BasePopup filterPopu = this.filterPopu;
        if (filterPopu != null) {
            PopupWindow popupWindow = filterPopu.getPopupWindow();
            if (popupWindow != null) {
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public final void onDismiss() {
                    }
                });
            }
        }
        // initViews creates the adapters that loadFilterData fills, so it has to run first; a null
        // adapter would make each setList call be skipped.
        this.initViews();
        this.loadFilterData();
    }

    /**
     * Same grid setup for all four lists: four columns and 11 dp spacing converted to pixels. Each
     * call adds another decoration, so each list gets exactly one call.
     */
    private final void setupGridLayout(RecyclerView list) {
        if (list != null) {
            list.setLayoutManager(new GridLayoutManager(this.context, 4));
        }
        int spanSpacing = DensityUtil.dp2px(11.0F);
        if (list != null) {
            list.addItemDecoration(new GridSpacingItemDecoration(4, spanSpacing, true));
        }
    }

    // Slides the panel in from above, or slides it out and then dismisses the popup.
    private final void animatePanel(final boolean forward) {
        // The distance is the panel's current height. For a 600 px panel, sliding in moves
        // translationY from -600 to 0 over 350 ms, and sliding out moves it from 0 to -600.
        Float height = null;
        Integer viewHeight = null;
        ObjectAnimator objectAnimator;
        if (this.mMainView != null) {
            viewHeight = mMainView.getHeight();
        }
        if (viewHeight != null) {
            height = (float) viewHeight.intValue();
        }
        // Intrinsics.throwNpe throws a NullPointerException when main_view was not found, so
        // neither animation runs then.
        if (height == null) {
            Intrinsics.throwNpe();
        }
        if (forward) {
            objectAnimator = ObjectAnimator.ofFloat(this.mMainView, "translationY", new float[]{-height, 0.0F});
            objectAnimator.setDuration(350);
            objectAnimator.start();
        } else {
            objectAnimator = ObjectAnimator.ofFloat(this.mMainView, "translationY", new float[]{0.0F, -height});
            objectAnimator.setDuration(350);
            objectAnimator.start();
            objectAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Dismissal happens only here, after the slide-out ends, so the panel is seen
                    // leaving before the popup closes.
                    BasePopup popup = WelfareFilter.this.filterPopu;
                    if (popup != null) {
                        popup.dismiss();
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }

                @Override
                public void onAnimationStart(Animator animation) {

                }
            });
        }
    }

    private final void initViews() {
        RecyclerView welfareList = null;
        View welfareView;
        if (this.filterPopu != null) {
            welfareView = filterPopu.findViewById(R.id.welfare);
        } else {
            welfareView = null;
        }
        // A missing view or a view of another type leaves the list null; every later use checks
        // for that.
        if (welfareView instanceof RecyclerView) {
            welfareList = (RecyclerView) welfareView;
        }
        RecyclerView edList = null;
        View edView;
        if (this.filterPopu != null) {
            edView = filterPopu.findViewById(R.id.education);
        } else {
            edView = null;
        }
        if (edView instanceof RecyclerView) {
            edList = (RecyclerView) edView;
        }

        RecyclerView priceList = null;
        View priceView;
        if (this.filterPopu != null) {
            priceView = filterPopu.findViewById(R.id.price);
        } else {
            priceView = null;
        }
        if (priceView instanceof RecyclerView) {
            priceList = (RecyclerView) priceView;
        }
        RecyclerView areaList = null;
        View areaView;
        if (this.filterPopu != null) {
            areaView = filterPopu.findViewById(R.id.list_dq);
        } else {
            areaView = null;
        }
        if (areaView instanceof RecyclerView) {
            areaList = (RecyclerView) areaView;
        }
        if (this.filterPopu != null) {
            // A tap on root_view itself slides the panel out, and animatePanel then dismisses the
            // popup.
            View view = filterPopu.findViewById(R.id.root_view);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        WelfareFilter.this.animatePanel(false);
                    }
                });
            }
        }
        // Must be set before any animatePanel call, which throws without it.
        this.mMainView = this.filterPopu != null ? filterPopu.findViewById(R.id.main_view) : null;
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
        // Each adapter needs a context; throwNpe throws a NullPointerException when it is null.
        if (this.context == null) {
            Intrinsics.throwNpe();
        }
        // threeAdapter backs the welfare grid, and the three WelfareFilterAdapter instances back
        // education, salary and area.
        this.threeAdapter = new WelfareFilterAdapter2(this.context);
        if (this.context == null) {
            Intrinsics.throwNpe();
        }
        this.edRadioAdapter = new WelfareFilterAdapter(this.context);
        if (this.context == null) {
            Intrinsics.throwNpe();
        }
        this.priceRadioAdapter = new WelfareFilterAdapter(this.context);
        if (this.context == null) {
            Intrinsics.throwNpe();
        }
        this.areaRadioAdapter = new WelfareFilterAdapter(this.context);
        this.setupGridLayout(areaList);
        this.setupGridLayout(welfareList);
        this.setupGridLayout(edList);
        this.setupGridLayout(priceList);
        if (welfareList != null) {
            welfareList.setAdapter(this.threeAdapter);
        }

        if (edList != null) {
            edList.setAdapter(this.edRadioAdapter);
        }

        if (priceList != null) {
            priceList.setAdapter(this.priceRadioAdapter);
        }

        if (areaList != null) {
            areaList.setAdapter(this.areaRadioAdapter);
        }

        if (areaList != null) {
            areaList.setNestedScrollingEnabled(false);
        }

        if (welfareList != null) {
            welfareList.setNestedScrollingEnabled(false);
        }

        if (edList != null) {
            edList.setNestedScrollingEnabled(false);
        }

        if (priceList != null) {
            priceList.setNestedScrollingEnabled(false);
        }

        if (resetView != null) {
            resetView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    WelfareFilter.this.resetAll();
                }
            });
        }

        if (commitView != null) {
            commitView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Education and salary resolve alike: a 不限 parameter becomes null, any other
                    // parameter is passed on as it is, and a missing adapter also gives null.
                    WelfareFilterAdapter adapter = WelfareFilter.this.edRadioAdapter;
                    String area = null;
                    Object selected;
                    if (adapter != null) {
                        selected = adapter.getParameter();
                    } else {
                        selected = null;
                    }

                    String education;
                    if (Intrinsics.areEqual(selected, "不限")) {
                        education = null;
                    } else {
                        adapter = WelfareFilter.this.edRadioAdapter;
                        if (adapter != null) {
                            education = adapter.getParameter();
                        } else {
                            education = null;
                        }
                    }

                    adapter = WelfareFilter.this.priceRadioAdapter;
                    if (adapter != null) {
                        selected = adapter.getParameter();
                    } else {
                        selected = null;
                    }

                    String salary;
                    if (Intrinsics.areEqual(selected, "不限")) {
                        salary = null;
                    } else {
                        adapter = WelfareFilter.this.priceRadioAdapter;
                        if (adapter != null) {
                            salary = adapter.getParameter();
                        } else {
                            salary = null;
                        }
                    }

                    ArrayList<String> welfare;
                    ArrayList<String> parameters;
                    // An empty parameter list becomes null, so the event carries null instead of
                    // an empty list. A non-empty list is passed through as it is, and a null list
                    // from getParameters stays null.
                    WelfareFilterAdapter2 welfareAdapter = WelfareFilter.this.threeAdapter;
                    if (welfareAdapter != null
                            && (parameters = welfareAdapter.getParameters()) != null
                            && parameters.size() == 0) {
                        welfare = null;
                    } else {
                        welfareAdapter = WelfareFilter.this.threeAdapter;
                        if (welfareAdapter != null) {
                            welfare = welfareAdapter.getParameters();
                        } else {
                            welfare = null;
                        }
                    }

                    // Area starts as null and stays null for 不限; any other choice contributes the
                    // adapter's value, not its parameter.
                    adapter = WelfareFilter.this.areaRadioAdapter;
                    if (adapter != null) {
                        selected = adapter.getParameter();
                    } else {
                        selected = null;
                    }

                    if (!Intrinsics.areEqual(selected, "不限")) {
                        adapter = WelfareFilter.this.areaRadioAdapter;
                        if (adapter != null) {
                            area = adapter.getValue();
                        }
                    }

                    // Arguments go in the order welfare, education, salary, area. The panel then
                    // slides out, and the popup closes when the animation ends.
                    RxBus.get().post(new HomeEventJobFilter(welfare, education, salary, area));
                    WelfareFilter.this.animatePanel(false);
                }
            });
        }

    }

    /**
     * Fills three of the four grids from one getWelfare() request and returns before it completes;
     * the area grid is fed separately through setCitys and show().
     */
    private final void loadFilterData() {
        ApiRepository.Companion.getInstance().getWelfare().subscribe(new BaseObserver<WelfareResponse>() {
            @Override
            public void onSuccess(WelfareResponse t) {
                Intrinsics.checkParameterIsNotNull(t, "t");
                // Each of the three lists gets its own 不限 entry at position 0, inserted into the
                // response lists themselves before they reach the adapters.
                t.getData().getScreenWelfare().add(0, createUnlimitedBean());
                t.getData().getScreenEducation().add(0, createUnlimitedBean());
                t.getData().getScreenSalary().add(0, createUnlimitedBean());
                WelfareFilterAdapter2 welfareAdapter = WelfareFilter.this.threeAdapter;
                if (welfareAdapter != null) {
                    welfareAdapter.setList(t.getData().getScreenWelfare());
                }

                WelfareFilterAdapter adapter = WelfareFilter.this.edRadioAdapter;
                if (adapter != null) {
                    adapter.setList(t.getData().getScreenEducation());
                }

                adapter = WelfareFilter.this.priceRadioAdapter;
                if (adapter != null) {
                    adapter.setList(t.getData().getScreenSalary());
                }

            }

            @Override
            public void onFailure(String msg) {
                Intrinsics.checkParameterIsNotNull(msg, "msg");
            }
        });
    }

    /**
     * The 不限 entry carries value "-1". A new bean is made on each call, so no object is shared
     * between lists.
     */
    private final WelfareResponse.Data.ScreenWelfareBean createUnlimitedBean() {
        WelfareResponse.Data.ScreenWelfareBean bean = new WelfareResponse.Data.ScreenWelfareBean();
        bean.setValue("-1");
        bean.setName("不限");
        return bean;
    }

    public final BasePopup getFilterPopu() {
        return this.filterPopu;
    }

    /**
     * Reloads the area grid from mCitys before showing, so a list passed to setCitys appears at
     * the next show. The slide-in starts right after showAt, using main_view's height at that
     * moment.
     */
    public final void show(View anchor) {
        WelfareFilterAdapter areaAdapter = this.areaRadioAdapter;
        if (areaAdapter != null) {
            areaAdapter.setList(this.mCitys);
        }

        if (this.filterPopu != null) {
            filterPopu.showAt(anchor, Gravity.BOTTOM, 0, 10);
        }
        this.animatePanel(true);
    }

    /**
     * checkParameterIsNotNull throws when citys is null. The new list is only stored; the area
     * grid shows it at the next show().
     */
    public final void setCitys(ArrayList<WelfareResponse.Data.ScreenWelfareBean> citys) {
        Intrinsics.checkParameterIsNotNull(citys, "<set-?>");
        this.mCitys = citys;
    }

    public final WelfareFilterAdapter2 getThreeAdapter() {
        return this.threeAdapter;
    }

    public final WelfareFilterAdapter getEdRadioAdapter() {
        return this.edRadioAdapter;
    }

    public final WelfareFilterAdapter getAreaRadioAdapter() {
        return this.areaRadioAdapter;
    }

    public final WelfareFilterAdapter getPriceRadioAdapter() {
        return this.priceRadioAdapter;
    }

    /**
     * Returns all four grids to their first state without posting an event; only commit publishes
     * a filter.
     */
    public final void resetAll() {
        WelfareFilterAdapter adapter = this.areaRadioAdapter;
        if (adapter != null) {
            adapter.reset();
        }

        WelfareFilterAdapter2 adapter2 = this.threeAdapter;
        if (adapter2 != null) {
            adapter2.clearSelection();
        }

        adapter = this.edRadioAdapter;
        if (adapter != null) {
            adapter.reset();
        }

        adapter = this.priceRadioAdapter;
        if (adapter != null) {
            adapter.reset();
        }

    }
}
