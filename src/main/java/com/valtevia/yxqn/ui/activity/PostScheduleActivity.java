/*
 * Shows the progress of one job application. initViewModel reads the apply id from the launching
 * intent and creates both adapters, and initView attaches them to the title row and the content
 * list, so initViewModel has to run first. observeData starts one progress request. Its answer
 * fills the job header, gives the content adapter the received steps together with the job's
 * coordinates and company name, and gives the title row those steps plus placeholder steps from
 * mDefaultList chosen by the last step's status. After the lists take their new items, the
 * progress line beside the content list is resized.
 */
package com.valtevia.yxqn.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.remair.util.DensityUtil;
import com.remair.util.ToastUtils;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.data.api.BaseObserver;
import com.valtevia.yxqn.data.bean.JobData;
import com.valtevia.yxqn.data.bean.StatusConstant;
import com.valtevia.yxqn.data.bean.response.PostPropgress;
import com.valtevia.yxqn.data.bean.response.PostSchedultResponse;
import com.valtevia.yxqn.data.source.UserDataManager;
import com.valtevia.yxqn.databinding.ActivityPostScheduleBinding;
import com.valtevia.yxqn.databinding.JobHeaderBinding;
import com.valtevia.yxqn.databinding.TitleBarBinding;
import com.valtevia.yxqn.ui.adapter.ProgressAdapter;
import com.valtevia.yxqn.ui.adapter.ScheduleAdapter;
import com.valtevia.yxqn.ui.info.JobInfoActivity;
import com.valtevia.yxqn.ui.map.MapConfig;
import com.valtevia.yxqn.ui.view.ColorScrollTitltView;
import com.valtevia.yxqn.ui.view.decoration.DividerItemDecoration;
import com.valtevia.yxqn.ui.view.decoration.GridSpacingItemDecoration;
import com.valtevia.device.util.LogUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PostScheduleActivity extends BaseActivity {
    public static final Companion companion = new Companion( null );
    private ActivityPostScheduleBinding binding;
    private ScheduleAdapter mAdapter;
    private ProgressAdapter mContentAdapter;
    private JobData mJobData;
    /**
     * 35dp converted to pixels. initView gives this value to the content list's divider
     * decoration, and adjustLayoutHeight subtracts it again when it sizes the progress line.
     */
    private int dipLinear =  DensityUtil.dp2px( 35.0f );
    /**
     * Steps received from the server. They go to the content adapter as they are and are never
     * padded with placeholders.
     */
    private ArrayList<PostPropgress.Data> mDatas =  new ArrayList<>();
    /**
     * Steps shown in the horizontal title row. It is rebuilt on each successful answer from
     * mDatas, and filterTitlesByStatus then appends placeholders to it.
     */
    private ArrayList<PostPropgress.Data> mTitles =  new ArrayList<>();
    /**
     * Placeholder steps built by initDefaultList. filterTitlesByStatus expects at least three
     * entries here, because it takes a sublist from index 2 and reads the last entry.
     */
    private ArrayList<PostPropgress.Data> mDefaultList =  new ArrayList<>();
    /**
     * Replaced in initViewModel by the "applyid" intent extra before any request uses it.
     */
    private String applyId =  "";

    /**
     * Puts the job id in the intent under the map config's extra key and passes the intent to
     * JobInfoActivity's launcher.
     */
    private void openJobInfo( String jobId ) {
        Intent intent = new Intent( this,  JobInfoActivity.class );
        intent.putExtra( MapConfig.ExtraKeys.INSTANCE.getExtraId(),  jobId );
        JobInfoActivity.Companion.launch(this, intent);
    }

    // Appends default steps to the titles depending on the latest status.
    private void filterTitlesByStatus( String status ) {
        // Checks the status against entries 5, 4, 0 and 1 of the status table, in that order. With
        // four defaults these add all four placeholders, the last three, the last two or only the
        // last one. For example, a latest status equal to entry 0 appends the third and fourth
        // placeholders, and a status matching none of the four adds nothing.
        if ( Intrinsics.areEqual( status, StatusConstant.Companion.getMessageStatus()[ 5 ] ) )
            mTitles.addAll( this.mDefaultList );
        else if ( Intrinsics.areEqual( status, StatusConstant.Companion.getMessageStatus()[4] ) )
            mTitles.addAll( this.mDefaultList.subList( 1, this.mDefaultList.size() ) );
        else if ( Intrinsics.areEqual( status, StatusConstant.Companion.getMessageStatus()[0] ) )
            mTitles.addAll( this.mDefaultList.subList( 2, this.mDefaultList.size() ) );
        else if ( Intrinsics.areEqual( status, StatusConstant.Companion.getMessageStatus()[1] ) )
            mTitles.add( this.mDefaultList.get( this.mDefaultList.size() - 1 ) );
    }

    /**
     * Builds four placeholder steps in display order, each marked with status entry 6. Each call
     * appends to the list and never clears it, so the list holds exactly four entries only if this
     * runs once; initViewModel is the only caller shown.
     */
    private void initDefaultList() {
        PostPropgress.Data firstItem = new PostPropgress.Data();
        firstItem.setStatus(StatusConstant.Companion.getMessageStatus()[6]);
        firstItem.setTitle("待查看");
        PostPropgress.Data secondItem = new PostPropgress.Data();
        secondItem.setStatus(StatusConstant.Companion.getMessageStatus()[6]);
        secondItem.setTitle("通过初筛");
        PostPropgress.Data thirdItem = new PostPropgress.Data();
        thirdItem.setStatus(StatusConstant.Companion.getMessageStatus()[6]);
        thirdItem.setTitle("待面试");
        PostPropgress.Data fourthItem = new PostPropgress.Data();
        fourthItem.setStatus(StatusConstant.Companion.getMessageStatus()[6]);
        fourthItem.setTitle("等待结果");
        mDefaultList.add(firstItem);
        mDefaultList.add(secondItem);
        mDefaultList.add(thirdItem);
        mDefaultList.add(fourthItem);
    }

    /**
     * Fills the job header from mJobData and is called only after a successful answer. Each view
     * is looked up again through the binding, and a missing text view is skipped. A missing logo
     * view, a null direct flag, or a null job id when the header is clicked throws a
     * NullPointerException instead.
     */
    private void bindJobInfo() {
        RequestManager glideRequestManager = Glide.with((FragmentActivity) this);
        JobData jobData = this.mJobData;
        RequestBuilder<Drawable> drawableRequest = glideRequestManager.load(jobData != null ? jobData.getCompanyLogo() : null);
        ActivityPostScheduleBinding binding = this.binding;
        JobHeaderBinding jobHeader;
        ImageView ivAvator;
        if (binding != null && (jobHeader = binding.jobHeader) != null) {
            ivAvator = jobHeader.ivLogo;
        } else {
            ivAvator = null;
        }
        // The logo is the first thing bound, so a missing header or logo view throws here before
        // any text is set.
        if (ivAvator == null) {
            Intrinsics.throwNpe();
        }
        drawableRequest.into(ivAvator);

        binding = this.binding;
        if (binding != null) {
            jobHeader = binding.jobHeader;
            if (jobHeader != null) {
                TextView tvTitle = jobHeader.tvTitle;
                if (tvTitle != null) {
                    jobData = this.mJobData;
                    tvTitle.setText(jobData != null ? jobData.getTitle() : null);
                }
            }
        }

        binding = this.binding;
        if (binding != null) {
            jobHeader = binding.jobHeader;
            if (jobHeader != null) {
                TextView tvSalary = jobHeader.tvSalary;
                if (tvSalary != null) {
                    jobData = this.mJobData;
                    CharSequence salaryText;
                    // Recruit type "21" shows the part-time wage text unchanged. Any other type
                    // shows the salary followed by the per-month unit, so a salary of 5000 becomes
                    // "5000元/月".
                    if (Intrinsics.areEqual(jobData != null ? jobData.getRecruitType() : null, "21")) {
                        jobData = this.mJobData;
                        salaryText = jobData != null ? jobData.getPartTimeWage() : null;
                    } else {
                        jobData = this.mJobData;
                        salaryText = String.valueOf(jobData != null ? jobData.getSalary() : null) + "元/月";
                    }
                    tvSalary.setText(salaryText);
                }
            }
        }

        jobData = this.mJobData;
        // A job with no welfare list gets an empty text, because joinWithSlash returns "" for
        // null.
        String welfareText = this.joinWithSlash(jobData != null ? jobData.getPostWelfare() : null);
        binding = this.binding;
        if (binding != null) {
            jobHeader = binding.jobHeader;
            if (jobHeader != null) {
                TextView tvWelfare = jobHeader.tvWelfare;
                if (tvWelfare != null) {
                    tvWelfare.setText(welfareText);
                }
            }
        }

        binding = this.binding;
        if (binding != null) {
            jobHeader = binding.jobHeader;
            if (jobHeader != null) {
                TextView tvCompany = jobHeader.tvCompany;
                if (tvCompany != null) {
                    jobData = this.mJobData;
                    tvCompany.setText(jobData != null ? jobData.getComRecruitName() : null);
                }
            }
        }

        binding = this.binding;
        if (binding != null) {
            jobHeader = binding.jobHeader;
            if (jobHeader != null) {
                ImageView ivRecommend = jobHeader.ivRecommend;
                if (ivRecommend != null) {
                    jobData = this.mJobData;
                    // A hidden recommend icon is INVISIBLE and keeps its space, while the
                    // part-time label below uses GONE and takes no space.
                    ivRecommend.setVisibility(Intrinsics.areEqual(jobData != null ? jobData.getAuthRecommendFlag() : null, "21") ? View.VISIBLE : View.INVISIBLE);
                }
            }
        }

        binding = this.binding;
        if (binding != null) {
            jobHeader = binding.jobHeader;
            if (jobHeader != null) {
                TextView tvPartTime = jobHeader.tvPartTime;
                if (tvPartTime != null) {
                    jobData = this.mJobData;
                    tvPartTime.setVisibility(Intrinsics.areEqual(jobData != null ? jobData.getRecruitType() : null, "21") ? View.VISIBLE : View.GONE);
                }
            }
        }

        binding = this.binding;
        if (binding != null) {
            jobHeader = binding.jobHeader;
            if (jobHeader != null) {
                View root = jobHeader.getRoot();
                if (root != null) {
                    // The job id is read when the header is clicked, not when it is bound, so a
                    // later answer that replaces mJobData changes where the click leads.
                    root.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            JobData data = PostScheduleActivity.this.mJobData;
                            String jobId = data != null ? data.getJobId() : null;
                            if (jobId == null) {
                                Intrinsics.throwNpe();
                            }

                            PostScheduleActivity.this.openJobInfo(jobId);
                        }
                    });
                }
            }
        }

        binding = this.binding;
        if (binding != null) {
            jobHeader = binding.jobHeader;
            if (jobHeader != null) {
                TextView tvDirect = jobHeader.tvDirect;
                if (tvDirect != null) {
                    jobData = this.mJobData;
                    // isDirect is a Boolean object. A job that sends no value throws here, and the
                    // index tags below are then never shown.
                    Boolean direct = jobData != null ? jobData.isDirect() : null;
                    if (direct == null) {
                        Intrinsics.throwNpe();
                    }

                    tvDirect.setVisibility(direct.booleanValue() ? View.VISIBLE : View.GONE);
                }
            }
        }

        jobData = this.mJobData;
        if ((jobData != null ? jobData.getIndexTags() : null) != null) {
            jobData = this.mJobData;
            String[] indexTags = jobData != null ? jobData.getIndexTags() : null;
            if (indexTags == null) {
                Intrinsics.throwNpe();
            }

            // Tags "1", "2" and "3" make the three tag views visible, and any other value is
            // ignored. Null entries are skipped before the switch, because switching on a null
            // String throws. Views are only ever made visible here, so a tag shown by an earlier
            // answer stays shown.
            for (int index = 0; index < indexTags.length; index++) {
                String tag = indexTags[index];
                if (tag != null) {
                    switch (tag) {
                        case "1":
                            binding = this.binding;
                            if (binding != null) {
                                jobHeader = binding.jobHeader;
                                if (jobHeader != null) {
                                    TextView tvTagOne = jobHeader.tvTagOne;
                                    if (tvTagOne != null) {
                                        tvTagOne.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                            break;
                        case "2":
                            binding = this.binding;
                            if (binding != null) {
                                jobHeader = binding.jobHeader;
                                if (jobHeader != null) {
                                    TextView tvTagTwo = jobHeader.tvTagTwo;
                                    if (tvTagTwo != null) {
                                        tvTagTwo.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                            break;
                        case "3":
                            binding = this.binding;
                            if (binding != null) {
                                jobHeader = binding.jobHeader;
                                if (jobHeader != null) {
                                    TextView tvTagThree = jobHeader.tvTagThree;
                                    if (tvTagThree != null) {
                                        tvTagThree.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }

    }

    private void loadSchedule() {
        // Sends one progress request for applyId. The loading indicator from initViewModel is
        // hidden in both callbacks.
        ApiRepository.Companion.getInstance().getProgress( applyId ).subscribe( new BaseObserver<PostSchedultResponse>() {
            @Override
            public void onSuccess( PostSchedultResponse t ) {
                Double coordinate;
                String comName;
                Intrinsics.checkParameterIsNotNull( t, "t" );
                PostScheduleActivity.this.hideLoading();
                // A screen left before the answer fills nothing.
                if (PostScheduleActivity.this.isDestroyed()) {
                    return;
                }
                // The answer must carry a step list, since a null list throws at the check below.
                // An empty list is allowed.
                ArrayList<PostPropgress.Data> list = t.getData().getList();
                Intrinsics.checkExpressionValueIsNotNull( list, "t.data.list" );
                PostScheduleActivity.this.mDatas = list;
                PostScheduleActivity.this.mJobData = t.getData().getJobInfo();
                // The content adapter receives longitude, latitude and company name in that order.
                // Each one is required, so an answer missing job data or any of these fields
                // throws before the header or either list is updated.
                ProgressAdapter contentAdapter = PostScheduleActivity.this.mContentAdapter;
                if (contentAdapter == null) {
                    Intrinsics.throwNpe();
                }

                JobData jobData = PostScheduleActivity.this.mJobData;
                if (jobData != null) {
                    coordinate = jobData.getLongitude();
                } else {
                    coordinate = null;
                }

                if (coordinate == null) {
                    Intrinsics.throwNpe();
                }

                contentAdapter.setlng(coordinate.doubleValue());
                contentAdapter = PostScheduleActivity.this.mContentAdapter;
                if (contentAdapter == null) {
                    Intrinsics.throwNpe();
                }

                jobData = PostScheduleActivity.this.mJobData;
                if (jobData != null) {
                    coordinate = jobData.getLatitude();
                } else {
                    coordinate = null;
                }

                if (coordinate == null) {
                    Intrinsics.throwNpe();
                }

                contentAdapter.setlat(coordinate.doubleValue());
                contentAdapter = PostScheduleActivity.this.mContentAdapter;
                if (contentAdapter == null) {
                    Intrinsics.throwNpe();
                }

                jobData = PostScheduleActivity.this.mJobData;
                if (jobData != null) {
                    comName = jobData.getComRecruitName();
                } else {
                    comName = null;
                }

                if (comName == null) {
                    Intrinsics.throwNpe();
                }

                contentAdapter.setComName(comName);
                if (PostScheduleActivity.this.mJobData != null) {
                    PostScheduleActivity.this.bindJobInfo();
                }

                // mTitles is replaced on each success rather than appended to, so placeholders
                // from an earlier answer never pile up in the title row.
                PostScheduleActivity.this.mTitles = UserDataManager.Companion.getInstance().deepCopy(PostScheduleActivity.this.mDatas);
                if (PostScheduleActivity.this.mDatas.size() != 0) {
                    // Only the status of the last received step decides which placeholders follow.
                    // With an empty list nothing is appended and the row shows just the received
                    // steps.
                    String status = PostScheduleActivity.this.mDatas.get(PostScheduleActivity.this.mDatas.size() - 1).getStatus();
                    Intrinsics.checkExpressionValueIsNotNull(status, "status");
                    PostScheduleActivity.this.filterTitlesByStatus(status);
                }

                ScheduleAdapter scheduleAdapter = PostScheduleActivity.this.mAdapter;
                if (scheduleAdapter != null) {
                    scheduleAdapter.setItems(PostScheduleActivity.this.mTitles);
                }

                contentAdapter = PostScheduleActivity.this.mContentAdapter;
                if (contentAdapter != null) {
                    contentAdapter.setList(PostScheduleActivity.this.mDatas);
                }

                // Runs after both adapters have their new items, because the line's height is
                // derived from the content list's measured size.
                PostScheduleActivity.this.adjustLayoutHeight();
            }

            @Override
            public void onFailure( String msg ) {
                Intrinsics.checkParameterIsNotNull( msg, "msg" );
                PostScheduleActivity.this.hideLoading();
                ToastUtils.showToast( msg );
            }
        } );
    }

    // Sizes the progress line to the list height minus the item spacing and the first item.
    private void adjustLayoutHeight() {
        ActivityPostScheduleBinding binding = this.binding;
        if (binding != null) {
            RecyclerView rvContent = binding.rvContent;
            if (rvContent != null) {
                // The measurement is posted to run later on the UI thread rather than done
                // immediately. This gives the content list a chance to lay out the items just
                // handed to its adapter, so the heights read are not from before the update.
                rvContent.post( new Runnable() {
                    @Override
                    public final void run() {
                        Integer listHeight = null;
                        ActivityPostScheduleBinding currentBinding = PostScheduleActivity.this.getBinding();
                        RecyclerView contentList;
                        View firstChild;
                        if (currentBinding != null && (contentList = currentBinding.rvContent) != null) {
                            // Child 0 is the first attached view of a reversed layout. An empty
                            // list has no child and leaves the line as it is.
                            firstChild = contentList.getChildAt(0);
                        } else {
                            firstChild = null;
                        }

                        Integer childHeight;
                        if (firstChild != null) {
                            childHeight = firstChild.getMeasuredHeight();
                        } else {
                            childHeight = null;
                        }

                        currentBinding = PostScheduleActivity.this.getBinding();
                        if (currentBinding != null) {
                            contentList = currentBinding.rvContent;
                            if (contentList != null) {
                                listHeight = contentList.getMeasuredHeight();
                            }
                        }

                        // A binding or content list missing at run time throws here. This check
                        // comes before the empty-list case below.
                        if (listHeight == null) {
                            Intrinsics.throwNpe();
                        }

                        // Example: a measured list height of 800px with dipLinear at 105px (35dp
                        // at three times density) leaves 695px. A first child of 200px then gives
                        // a line height of 495px.
                        int availableHeight = listHeight.intValue() - PostScheduleActivity.this.dipLinear;
                        if (childHeight == null) {
                            return;
                        }

                        int lineHeight = availableHeight - childHeight.intValue();
                        LogUtils.debug(Integer.valueOf(lineHeight));
                        // The line is 36dp wide with a 12dp top margin. Setting fresh
                        // RelativeLayout params replaces the line's previous params, including any
                        // placement rules it had from the layout.
                        RelativeLayout.LayoutParams newLayoutParams = new RelativeLayout.LayoutParams( DensityUtil.dp2px( 36.0f ), lineHeight );
                        newLayoutParams.setMargins( 0,  DensityUtil.dp2px( 12.0f ), 0, 0);
                        currentBinding = PostScheduleActivity.this.getBinding();
                        if (currentBinding != null) {
                            View lineView = currentBinding.lineView;
                            if (lineView != null) {
                                lineView.setLayoutParams( newLayoutParams );
                            }
                        }
                    }
                } );
            }
        }

    }

    /**
     * Joins the entries with "/" and adds no slash after the last one, so {"a","b","c"} gives
     * "a/b/c" and {"a"} gives "a". A null array or an empty array both give "". A null entry is
     * appended by StringBuffer as the text "null".
     */
    public final String joinWithSlash( String[] values ) {
        String result;
        if ( values == null ) {
            result = "";
        } else {
            StringBuffer buffer = new StringBuffer();
            int length = values.length;

            for (int index = 0; index < length; index++) {
                buffer.append( values[index] );
                if (index != values.length - 1) {
                    buffer.append( "/" );
                }
            }

            result = buffer.toString();
            Intrinsics.checkExpressionValueIsNotNull( result, "str.toString()" );
        }

        return result;
    }

    /**
     * Returns null until initView has set the binding. The posted runnable in adjustLayoutHeight
     * reads the binding through this getter each time it needs a view.
     */
    public final ActivityPostScheduleBinding getBinding() {
        return this.binding;
    }

    @Override
    public void initViewModel() {
        // The loading indicator shown here is hidden by whichever request callback runs.
        this.showLoading();
        this.initDefaultList();
        Intent intent = this.getIntent();
        Bundle extras;
        String applyIdExtra;
        // A missing "applyid" key yields "" through the default value. A NullPointerException is
        // thrown only when the intent or its extras are absent.
        if ( intent != null && ( extras = intent.getExtras() ) != null ) {
            applyIdExtra = extras.getString( "applyid", "" );
        } else {
            applyIdExtra = null;
        }

        if ( applyIdExtra == null ) {
            Intrinsics.throwNpe();
        }

        this.applyId = applyIdExtra;
        // The adapters are created here so that initView can attach them and the request callbacks
        // can fill them.
        this.mAdapter = new ScheduleAdapter( this );
        this.mContentAdapter = new ProgressAdapter( this );
    }

    @Override
    public void initView() {
        // Every later view lookup in this class goes through this binding, so nothing can be bound
        // before this call.
        this.binding = DataBindingUtil.setContentView( this, R.layout.post_schedule_activity );
        ActivityPostScheduleBinding binding = this.binding;
        ColorScrollTitltView titleView;
        if ( binding != null ) {
            TitleBarBinding titleBar = binding.titleBar;
            if ( titleBar != null ) {
                titleView = titleBar.titleView;
                if ( titleView != null ) {
                    titleView.setCenterText( "报名进度" );
                }
            }
        }

        binding = this.binding;
        if (binding != null) {
            TitleBarBinding titleBar = binding.titleBar;
            if (titleBar != null) {
                titleView = titleBar.titleView;
                if (titleView != null) {
                    titleView.setListener( new ColorScrollTitltView.BackClickListener() {
                        @Override
                        public void onBackClick() {
                            PostScheduleActivity.this.finish();
                        }
                    } );
                }
            }
        }

        binding = this.binding;
        RecyclerView rvTitle;
        if ( binding != null ) {
            rvTitle = binding.rvTitle;
            if (rvTitle != null) {
                rvTitle.setLayoutManager( new LinearLayoutManager( this, LinearLayoutManager.HORIZONTAL, false ) );
            }
        }

        binding = this.binding;
        if ( binding != null ) {
            rvTitle = binding.rvTitle;
            if (rvTitle != null) {
                rvTitle.setAdapter( this.mAdapter );
            }
        }

        int spacing =  DensityUtil.dp2px( 1.0f );
        binding = this.binding;
        if ( binding != null ) {
            rvTitle = binding.rvTitle;
            if ( rvTitle != null ) {
                // The title row gets a spacing decoration of 1dp in pixels, created with 5 and
                // true.
                rvTitle.addItemDecoration( new GridSpacingItemDecoration( 5, spacing, true ) );
            }
        }

        binding = this.binding;
        RecyclerView rvContent;
        if (binding != null) {
            rvContent = binding.rvContent;
            if ( rvContent != null ) {
                // With reverseLayout true the items stack from the bottom of the list.
                rvContent.setLayoutManager( new LinearLayoutManager( this, LinearLayoutManager.VERTICAL, true ) );
            }
        }

        binding = this.binding;
        if ( binding != null ) {
            rvContent = binding.rvContent;
            if ( rvContent != null ) {
                rvContent.setAdapter( this.mContentAdapter );
            }
        }

        binding = this.binding;
        if ( binding != null ) {
            rvContent = binding.rvContent;
            if ( rvContent != null ) {
                // The divider uses dipLinear, the same value adjustLayoutHeight subtracts when it
                // sizes the progress line.
                rvContent.addItemDecoration( new DividerItemDecoration( this, R.color.white, this.dipLinear, LinearLayoutManager.VERTICAL ) );
            }
        }

        binding = this.binding;
        if ( binding != null ) {
            rvContent = binding.rvContent;
            if ( rvContent != null ) {
                // With nested scrolling off, neither list takes part in a nested-scrolling
                // parent's scrolling.
                rvContent.setNestedScrollingEnabled( false );
            }
        }

        binding = this.binding;
        if ( binding != null ) {
            rvTitle = binding.rvTitle;
            if ( rvTitle != null ) {
                rvTitle.setNestedScrollingEnabled( false );
            }
        }

    }

    @Override
    public void observeData() {
        // Starts the single progress request. Nothing here repeats it, so the screen shows the
        // state from when it was opened.
        this.loadSchedule();
    }

    /**
     * Has no members here and is held in the static companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion( DefaultConstructorMarker constructorMarker ) {
            this();
        }
    }
}
