/*
 * Shows a list of jobs with checkboxes and sends the selected jobs in one batch request. The
 * constructor creates the adapter, inflates the layout and then wires the list and the click
 * handlers. setData replaces the list and selects every job. Taps on single items toggle ids in
 * mCheckIds, and the all box selects or clears the whole list. Submitting sends the ids as JSON
 * through OkHttp on a background thread. On a successful status it returns to the UI thread with
 * View.post, shows a toast, calls the Listener and posts one JobPostNotice per submitted id on
 * RxBus.
 */
package com.valtevia.yxqn.ui.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.remair.util.DensityUtil;
import com.remair.util.ToastUtils;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.data.bean.FastJobData;
import com.valtevia.yxqn.data.bean.FastPostRequest;
import com.valtevia.yxqn.data.bean.JobData;
import com.valtevia.yxqn.data.bean.event.data.JobPostNotice;
import com.valtevia.yxqn.ui.adapter.FastJobAdapter;
import com.valtevia.yxqn.ui.info.JobInfoActivity;
import com.valtevia.yxqn.ui.map.MapConfig;
import com.valtevia.yxqn.ui.view.decoration.DividerItemDecoration;
import com.valtevia.device.util.LogUtils;

import java.io.IOException;
import java.util.ArrayList;

@SuppressWarnings({"ConstantConditions"})
public final class FastPostView extends FrameLayout {

    public FastPostView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The adapter must exist before initViews runs, because initViews attaches it to the list
        // and bindListeners registers its click callback.
        mAdapter = new FastJobAdapter(context);
        inflate(context, R.layout.view_fast_main_layout, this);
        initViews();

    }


    private Listener listener;

    // Field initializers run right after super() and before the constructor body, so dipLinear
    // already holds its pixel value when the divider is built here.
    private void initViews() {
        mRecycleView = findViewById(R.id.list_rc);
        mRadioAll = findViewById(R.id.radio_all);
        mFastPostText = findViewById(R.id.but_fast);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        if (null != mRecycleView) {
            mRecycleView.setLayoutManager(linearLayoutManager);
        }
        if (null != mRecycleView) {
            mRecycleView.setAdapter(mAdapter);
        }
        if (null != mRecycleView) {
            mRecycleView.addItemDecoration(new DividerItemDecoration(getContext(), R.color.whitesmoke, dipLinear, LinearLayoutManager.VERTICAL));
        }
        bindListeners();
    }

    // With no selection it only shows a toast. Otherwise it builds a JSON body with a fixed report
    // channel and the selected ids and posts it to the batch apply path under the repository base
    // URL.
    private void submitApply() {
        if (mCheckIds.isEmpty()) {
            ToastUtils.showToast("请选择报名的岗位");
            return;
        }
        FastPostRequest request = new FastPostRequest();
        request.setReportChannel("73");
        request.setJodIds(mCheckIds);
        String requestString = new Gson().toJson(request);
        RequestBody body;
        body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), requestString);
        String url = ApiRepository.Companion.getBaseUrl() + "app/apply/oneKey/batchApply";
        Request httpRequest = ApiRepository.Companion.getInstance().buildPostRequest(body, url);
        // enqueue returns at once, and both callbacks below run on an OkHttp worker thread, not
        // the UI thread.
        Call call = new OkHttpClient().newCall(httpRequest);
        final ArrayList<String> submittedIds = new ArrayList<String>(mCheckIds);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // A failed call is only logged: no toast is shown and the listener is not called.
                LogUtils.debug(call);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LogUtils.debug(call);
                // The body is read and logged before the status check, so error responses are
                // logged too; string() consumes the body.
                String bodyText = null;
                ResponseBody body = response.body();
                if (null != body) {
                    bodyText = body.string();
                }
                LogUtils.debug(bodyText);
                if (!response.isSuccessful()) {
                    return;
                }
                // This runs only for responses with a successful status code.
                // The ids are those captured when the request was sent, so later selection
                // changes are not reflected.
                post(new Runnable() {
                    @Override
                    public void run() {

                        ToastUtils.showToast("一键报名成功");
                        // Closing the view calls this same onSubmitted, so the listener cannot
                        // tell a submit from a close.
                        if (listener != null) {
                            listener.onSubmitted();
                        }
                        for (String id : submittedIds) {
                            postJobNotice(id);
                        }
                    }
                });

            }
        });

    }

    // Rebuilds the selection from scratch. For example, true with 5 items sets each flag and adds
    // all 5 ids in list order, so the button shows 5 of 5; false clears every flag and leaves 0
    // ids.
    private void setJobListCheck(boolean check) {
        mCheckIds.clear();
        for (FastJobData data : mList) {
            data.setCheck(check);
            if (check) {
                mCheckIds.add(data.getJobId());
            }
        }
        if (null != mAdapter) {
            mAdapter.setList(mList);
        }
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }
        if (null != mFastPostText) {
            // The tips string takes the selected count first and the total count second.
            mFastPostText.setText(String.format(getContext().getString(R.string.str_fast_but_tips), String.valueOf(mCheckIds.size()), String.valueOf(mList.size())));
        }

    }

    // Each target view is null-checked, so a layout without one of these ids simply has no handler
    // for it.
    public void bindListeners() {
        ImageView closeImg = findViewById(R.id.img_close);
        if (closeImg != null) {
            closeImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listener != null) {
                        listener.onSubmitted();
                    }
                }
            });
        }
        if (mRadioAll != null) {
            mRadioAll.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // By the time the click arrives the checkbox has already toggled, so its new
                    // state decides between selecting all and clearing all.
                    setJobListCheck(mRadioAll.isChecked());
                }
            });
        }
        if (mFastPostText != null) {
            mFastPostText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitApply();
                }
            });
        }
        if (mAdapter != null) {
            mAdapter.setListener(new FastJobAdapter.FastJobClickListener() {
                @Override
                public void onCheckClick(JobData data) {
                    // run the interface's default handling first
                    FastJobAdapter.FastJobClickListener.OnJobItemClickDefaults.onCheckClick(this, data);
                    toggleJobCheck(data.getJobId());
                }

                @Override
                public void onItemClick(JobData data) {
                    FastJobAdapter.FastJobClickListener.OnJobItemClickDefaults.onItemClick(this, data);
                    openJobInfo(data.getJobId());
                }
            });
        }
    }

    // Called once for each submitted id after a successful response.
    public void postJobNotice(String id) {
        JobPostNotice notice = new JobPostNotice();
        notice.setJobId(id);
        RxBus.get().post(notice);
    }

    // Adds the id if absent, removes it if present, and refreshes the counter. It checks the all
    // box only when the counts match: 3 of 3 checks it, and removing one gives 2 of 3 and unchecks
    // it. This changes only mCheckIds, not the item's own check flag.
    public void toggleJobCheck(String jobId) {
        if (mCheckIds.contains(jobId)) {
            mCheckIds.remove(jobId);
        } else {
            mCheckIds.add(jobId);
        }
        if (null != mFastPostText) {
            mFastPostText.setText(String.format(getContext().getString(R.string.str_fast_but_tips), String.valueOf(mCheckIds.size()), String.valueOf(mList.size())));
        }
        if (null != mRadioAll) {
            mRadioAll.setChecked(mCheckIds.size() == mList.size());
        }
    }

    // The job id travels under the map extra key, with request code 1.
    public void openJobInfo(String id) {
        Intent infoIntent = new Intent(getContext(), JobInfoActivity.class);
        infoIntent.putExtra(MapConfig.ExtraKeys.INSTANCE.getExtraId(), id);
        JobInfoActivity.Companion.launch(getContext(), infoIntent, 1);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    // Divider thickness: 1 dp converted to pixels.
    private int dipLinear = DensityUtil.toPx(1.0F);

    private MyContentRecyclerView mRecycleView;
    private CheckBox mRadioAll;
    private TextView mFastPostText;
    // Selected job ids in the order they were selected; the counter, the all box and the submit
    // request all read from this list.
    private ArrayList<String> mCheckIds = new ArrayList<String>();


    // After setData this is the same list object that was passed to the adapter, so setting flags
    // on its items changes what the adapter shows.
    private ArrayList<FastJobData> mList = new ArrayList<FastJobData>();
    private FastJobAdapter mAdapter;

    private int mMaxOffset;


    public int getDipLinear() {
        return dipLinear;
    }

    public Listener getListener() {
        return listener;
    }

    public TextView getMFastPostText() {
        return mFastPostText;
    }

    public int getMMaxOffset() {
        return mMaxOffset;
    }

    public CheckBox getMRadioAll() {
        return mRadioAll;
    }

    public MyContentRecyclerView getMRecycleView() {
        return mRecycleView;
    }


    // Always starts with everything selected: the all box is checked and setJobListCheck(true)
    // fills mCheckIds and relabels the button.
    public void setData(ArrayList<FastJobData> list) {
        mList = list;
        if (null != mAdapter) {
            mAdapter.setList(list);
        }
        if(null!=mRadioAll) {
            mRadioAll.setChecked(true);
        }
        setJobListCheck(true);
    }

    public void setDipLinear(int dipLinear) {
        this.dipLinear = dipLinear;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    // Click listeners were attached during construction only, so a TextView set here gets label
    // updates but no submit handler.
    public void setMFastPostText(TextView mFastPostText) {
        this.mFastPostText = mFastPostText;
    }

    public void setMMaxOffset(int mMaxOffset) {
        this.mMaxOffset = mMaxOffset;
    }

    public void setMRadioAll(CheckBox mRadioAll) {
        this.mRadioAll = mRadioAll;
    }

    public void setMRecycleView(MyContentRecyclerView mRecycleView) {
        this.mRecycleView = mRecycleView;
    }

    // Called both after a successful submit and when the close image is tapped.
    public interface Listener {
        void onSubmitted();
    }
}
