/*
 * Provides a live job-type search. Each edit of the search field queries UserDataManager with the
 * typed keyword and the origin code from the start intent, fills a JobTypeSearchAdapter with the
 * matches, and toggles the clear icon and the empty-state view. Tapping a match wraps it in an
 * AddSearchRequest, returns it with result code 2 under "requestData", posts the raw item on RxBus
 * and finishes. The anonymous listeners reach the binding, adapter and origin code through static
 * accessors. The back button finishes without a result, and the clear icon empties both the field
 * and the list.
 */
package com.valtevia.yxqn.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.hwangjr.rxbus.RxBus;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.bean.event.data.AddSearchRequest;
import com.valtevia.yxqn.data.bean.response.JobTypeResponse;
import com.valtevia.yxqn.data.source.UserDataManager;
import com.valtevia.yxqn.databinding.JobTypeSearchActivityBinding;
import com.valtevia.yxqn.databinding.TitleBarBinding;
import com.valtevia.yxqn.ui.adapter.JobTypeSearchAdapter;
import com.valtevia.yxqn.ui.view.ColorScrollTitltView;

import java.io.Serializable;
import java.util.ArrayList;

public final class JobTypeSearchActivity extends BaseActivity {

    /**
     * Created in initView; the listeners reach it through getAdapter.
     */
    private JobTypeSearchAdapter adpater;
    private JobTypeSearchActivityBinding binding;
    /**
     * Origin code from the "key" extra, passed as the second argument to every searchJobTypes call
     * in the text watcher.
     */
    private int fromType;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Companion has only constructors and carries no state.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Static accessors used by the anonymous listeners in initView. Each simply returns its field,
     * which may still be null before initView has assigned it.
     */
    public static final JobTypeSearchActivityBinding getBinding(JobTypeSearchActivity activity) {
        return activity.binding;
    }

    public static final JobTypeSearchAdapter getAdapter(JobTypeSearchActivity activity) {
        return activity.adpater;
    }

    public static final int getFromType(JobTypeSearchActivity activity) {
        return activity.fromType;
    }

    @Override
    public void initViewModel() {
        Bundle bundle;
        // Same rule as in JobTypeActivity: a missing "key" gives 0, while a missing intent or
        // missing extras leave num null, and throwNpe raises a NullPointerException.
        Intent startIntent = getIntent();
        Integer num = null;
        if (!(startIntent == null || (bundle = startIntent.getExtras()) == null)) {
            num = Integer.valueOf(bundle.getInt("key", 0));
        }
        if (num == null) {
            Intrinsics.throwNpe();
        }
        this.fromType = num.intValue();
    }

    @Override
    public void initView() {
        RecyclerView recyclerView6;
        RecyclerView recyclerView5;
        TitleBarBinding titleBarBinding3;
        TitleBarBinding titleBarBinding2;
        EditText editText;
        ImageView imageView;
        // Inflates the layout first, because the list, title, search field and clear icon are all
        // looked up through this binding.
        this.binding = (JobTypeSearchActivityBinding) DataBindingUtil.setContentView(this, R.layout.job_type_search_activity);
        this.adpater = new JobTypeSearchAdapter(this);
        JobTypeSearchActivityBinding jobTypeSearchActivityBinding = this.binding;
        if (!(jobTypeSearchActivityBinding == null || (recyclerView6 = jobTypeSearchActivityBinding.viewList) == null)) {
            // The default LinearLayoutManager (vertical) and the adapter are attached once here;
            // later searches only change the adapter's data.
            recyclerView6.setLayoutManager(new LinearLayoutManager(this));
        }
        JobTypeSearchActivityBinding jobTypeSearchActivityBinding2 = this.binding;
        if (!(jobTypeSearchActivityBinding2 == null || (recyclerView5 = jobTypeSearchActivityBinding2.viewList) == null)) {
            recyclerView5.setAdapter(this.adpater);
        }
        JobTypeSearchActivityBinding jobTypeSearchActivityBinding3 = this.binding;
        ColorScrollTitltView colorScrollTitltView = null;
        if (!(jobTypeSearchActivityBinding3 == null || (titleBarBinding3 = jobTypeSearchActivityBinding3.viewTitle) == null)) {
            colorScrollTitltView = titleBarBinding3.titleView;
        }
        if (colorScrollTitltView != null) {
            colorScrollTitltView.setCenterText("搜索岗位类型");
        }
        JobTypeSearchAdapter jobTypeSearchAdapter = this.adpater;
        if (jobTypeSearchAdapter != null) {
            jobTypeSearchAdapter.setOnItemClickListener(new JobTypeSearchAdapter.OnJobTypeClickListener() {
                @Override
                public void onItemClick(JobTypeResponse.DataBean p) {
                    // Builds the result for JobTypeActivity from the picked item, an add flag of
                    // true and the item's own index as the position.
                    AddSearchRequest request = new AddSearchRequest();
                    request.setData(p);
                    request.setAdd(true);
                    request.setPosition(p.getIndex());
                    // The raw DataBean, not the AddSearchRequest, is posted on RxBus, so any
                    // subscriber receives the item itself.
                    RxBus.get().post(p);
                    // The class named in this intent does not route it. The result goes back to
                    // whichever activity called startActivityForResult, and JobTypeActivity reads
                    // "requestData" there when the result code is 2.
                    Intent intent = new Intent(JobTypeSearchActivity.this, JobTypeActivity.class);
                    intent.putExtra("requestData", (Serializable) request);
                    JobTypeSearchActivity.this.setResult(2, intent);
                    JobTypeSearchActivity.this.finish();
                }
            });
        }
        JobTypeSearchActivityBinding jobTypeSearchActivityBinding4 = this.binding;
        ColorScrollTitltView colorScrollTitltView2 = null;
        if (!(jobTypeSearchActivityBinding4 == null || (titleBarBinding2 = jobTypeSearchActivityBinding4.viewTitle) == null)) {
            colorScrollTitltView2 = titleBarBinding2.titleView;
        }
        if (colorScrollTitltView2 != null) {
            colorScrollTitltView2.setListener(new ColorScrollTitltView.ScrollTitleListener() {
                @Override
                public void onBackClick() {
                    // Back finishes without setResult, so the caller never sees result code 2 and
                    // applies nothing.
                    JobTypeSearchActivity.this.finish();
                }
            });
        }
        JobTypeSearchActivityBinding jobTypeSearchActivityBinding5 = this.binding;
        if (!(jobTypeSearchActivityBinding5 == null || (editText = jobTypeSearchActivityBinding5.viewSearch) == null)) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    // The keyword is read from the field through the binding rather than from the
                    // editable argument; it is null only if the binding, the field or its text is
                    // missing.
                    JobTypeSearchActivityBinding searchBinding = JobTypeSearchActivity.getBinding(JobTypeSearchActivity.this);
                    EditText searchText;
                    Editable text;
                    String keyword;
                    if (searchBinding != null && (searchText = searchBinding.viewSearch) != null && (text = searchText.getText()) != null) {
                        keyword = text.toString();
                    } else {
                        keyword = null;
                    }
                    JobTypeSearchActivityBinding deleteBinding = JobTypeSearchActivity.getBinding(JobTypeSearchActivity.this);
                    if (deleteBinding != null) {
                        ImageView deleteView = deleteBinding.imgDel;
                        if (deleteView != null) {
                            // The clear icon shows only while the field holds text. Typing "a"
                            // shows it, and deleting back to an empty field hides it.
                            deleteView.setVisibility(!TextUtils.isEmpty(keyword) ? View.VISIBLE : View.GONE);
                        }
                    }
                    if (!TextUtils.isEmpty(keyword)) {
                        JobTypeSearchAdapter adapter = JobTypeSearchActivity.getAdapter(JobTypeSearchActivity.this);
                        if (adapter != null) {
                            // TextUtils.isEmpty treats null as empty, so keyword cannot be null
                            // here and this throwNpe never runs.
                            if (keyword == null) {
                                Intrinsics.throwNpe();
                            }
                            adapter.setSearchKey(keyword);
                        }
                        // A new query runs on every edit of a non-empty field, with no delay
                        // between keystrokes in this code.
                        ArrayList<JobTypeResponse.DataBean> list = UserDataManager.Companion.getInstance()
                                .searchJobTypes(keyword, JobTypeSearchActivity.getFromType(JobTypeSearchActivity.this));
                        JobTypeSearchAdapter resultAdapter = JobTypeSearchActivity.getAdapter(JobTypeSearchActivity.this);
                        if (resultAdapter != null) {
                            resultAdapter.setList(list);
                        }
                        JobTypeSearchActivityBinding emptyBinding = JobTypeSearchActivity.getBinding(JobTypeSearchActivity.this);
                        if (emptyBinding != null) {
                            LinearLayout emptyView = emptyBinding.viewEmpty;
                            if (emptyView != null) {
                                // The empty-state view appears only when a non-empty keyword
                                // returned zero matches; a keyword with at least one match hides
                                // it.
                                emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                            }
                        }
                    } else {
                        // Empty field: the list is cleared and the empty-state view is hidden, so
                        // a blank field shows neither rows nor the no-results message.
                        JobTypeSearchAdapter adapter = JobTypeSearchActivity.getAdapter(JobTypeSearchActivity.this);
                        if (adapter != null) {
                            adapter.clear();
                        }
                        JobTypeSearchActivityBinding emptyBinding = JobTypeSearchActivity.getBinding(JobTypeSearchActivity.this);
                        if (emptyBinding != null) {
                            LinearLayout emptyView = emptyBinding.viewEmpty;
                            if (emptyView != null) {
                                emptyView.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });
        }
        JobTypeSearchActivityBinding jobTypeSearchActivityBinding6 = this.binding;
        if (jobTypeSearchActivityBinding6 != null && (imageView = jobTypeSearchActivityBinding6.imgDel) != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    JobTypeSearchAdapter adapter = JobTypeSearchActivity.getAdapter(JobTypeSearchActivity.this);
                    if (adapter != null) {
                        adapter.clear();
                    }
                    JobTypeSearchActivityBinding searchBinding = JobTypeSearchActivity.getBinding(JobTypeSearchActivity.this);
                    if (searchBinding != null) {
                        EditText searchText = searchBinding.viewSearch;
                        if (searchText != null) {
                            // setText fires afterTextChanged right away, which clears the list and
                            // hides both the clear icon and the empty-state view. The two steps
                            // below run after it and keep both hidden.
                            searchText.setText("");
                        }
                    }
                    JobTypeSearchActivityBinding deleteBinding = JobTypeSearchActivity.getBinding(JobTypeSearchActivity.this);
                    if (deleteBinding != null) {
                        ImageView deleteView = deleteBinding.imgDel;
                        if (deleteView != null) {
                            deleteView.setVisibility(View.GONE);
                        }
                    }
                    JobTypeSearchActivityBinding emptyBinding = JobTypeSearchActivity.getBinding(JobTypeSearchActivity.this);
                    if (emptyBinding != null) {
                        LinearLayout emptyView = emptyBinding.viewEmpty;
                        if (emptyView != null) {
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    /**
     * Nothing is observed; all updates come from the text watcher and the click listeners set in
     * initView.
     */
    @Override
    public void observeData() {
    }
}
