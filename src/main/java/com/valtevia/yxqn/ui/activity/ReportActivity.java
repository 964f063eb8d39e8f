/*
 * Shows a report screen for one job. It reads the job and an apply id from the launching Intent,
 * fills in the job header, and lists seven fixed report reasons as tappable rows. Tapping a row
 * toggles its index in selects and restyles every row from that list, while the description box
 * keeps a live character count. Submitting with at least one reason posts a JSON body of job id,
 * description and chosen reason names through ApiRepository; on success the form is swapped for
 * the success panel. The index of a row, of its reasonList entry and of its selects value must all
 * refer to the same reason.
 */
package com.valtevia.yxqn.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.remair.util.ToastUtils;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.data.api.BaseObserver;
import com.valtevia.yxqn.data.bean.EvaluationData;
import com.valtevia.yxqn.data.bean.JobData;
import com.valtevia.yxqn.data.bean.response.BaseResponse;
import com.valtevia.yxqn.databinding.JobHeaderBinding;
import com.valtevia.yxqn.databinding.ReportActivityBinding;
import com.valtevia.yxqn.databinding.TitleBarBinding;
import com.valtevia.yxqn.ui.info.JobInfoActivity;
import com.valtevia.yxqn.ui.map.MapConfig;
import com.valtevia.yxqn.ui.view.ColorScrollTitltView;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 举报
 */
public final class ReportActivity extends BaseActivity {

    /**
     * Stays null until initView sets it; every helper and listener reaches its views through this
     * field or getBinding.
     */
    private ReportActivityBinding binding;

    /**
     * Single instance whose only job is to expose the extras key under which callers must put the
     * JobData parcelable.
     */
    public static final ReportCompanion companion = new ReportCompanion();

    private static String key = "data";

    private ArrayList<EvaluationData> reasonList = new ArrayList<>();
    /**
     * Taken from the "applyid" extra; getString falls back to "" when that extra is absent.
     */
    private String applyId = "";
    private JobData mJobData;

    /**
     * Positions of the selected reason rows, kept in tap order. Toggling adds or removes a
     * position, so no position appears twice.
     */
    private ArrayList<Integer> selects = new ArrayList<>();

    @Override
    public void initViewModel() {
        Intent intent = this.getIntent();
        Bundle extras = intent != null ? intent.getExtras() : null;
        // The null case is only reached when there is no Intent or no extras bundle; that case is
        // then turned into a NullPointerException.
        String id = extras != null ? extras.getString("applyid", "") : null;
        if (id == null) {
            throw new NullPointerException();
        }
        this.applyId = id;

        JobData data = null;
        Intent intent1 = this.getIntent();
        if (intent1 != null) {
            Bundle extras1 = intent1.getExtras();
            if (extras1 != null) {
                // Reads the job under the companion key "data"; a missing job also fails fast
                // below.
                data = extras1.getParcelable(companion.getKey());
            }
        }

        if (data == null) {
            throw new NullPointerException();
        }

        mJobData = data;
        // Fills reasonList, which addReasonViews later turns into rows; an empty list would
        // produce no rows.
        this.initReasons();
    }

    @Override
    public void initView() {
        // Inflates report_activity and makes it the content view. The returned binding is what all
        // later view access goes through.
        binding = DataBindingUtil.setContentView(this, R.layout.report_activity);

        TitleBarBinding titleBar = binding != null ? binding.titleBar : null;
        if (titleBar != null && titleBar.titleView != null) {
            titleBar.titleView.setCenterText("举报");
            titleBar.titleView.setListener(new ColorScrollTitltView.BackClickListener() {
                @Override
                public void onBackClick() {
                    finish();
                }
            });
        }

        if (binding != null && binding.scrollView != null) {
            binding.scrollView.setNestedScrollingEnabled(false);
        }

        if (binding != null && binding.editDesc != null) {
            binding.editDesc.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Counts UTF-16 chars and shows, for example, "12 /100汉字" after 12 characters;
                    // the limit is only displayed, not enforced here.
                    if (s == null) {
                        throw new NullPointerException();
                    }
                    int length = s.length();
                    ReportActivityBinding reportBinding = getBinding();
                    if (reportBinding != null && reportBinding.tvCount != null) {
                        reportBinding.tvCount.setText(length + " /100汉字");
                    }
                }
            });
        }

        if (binding != null && binding.tvSubmit != null) {
            binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    submit();
                }
            });
        }

        addReasonViews();
    }

    @Override
    public void observeData() {
        this.bindJobInfo();
    }

    private final void bindJobInfo() {
        // The logo lookup below throws if the header or its image view is missing, so no other
        // header field is filled in that case.
        RequestBuilder<Drawable> request = Glide.with(this).load(mJobData != null ? mJobData.getCompanyLogo() : null);
        JobHeaderBinding jobInfo = binding != null ? binding.jobInfo : null;
        ImageView logo = jobInfo != null ? jobInfo.imgLogo : null;
        if (logo == null) {
            throw new NullPointerException();
        }
        request.into(logo);

        if (jobInfo != null && jobInfo.tvTitle != null) {
            jobInfo.tvTitle.setText(mJobData != null ? mJobData.getTitle() : null);
        }

        if (jobInfo != null && jobInfo.tvSalary != null) {
            CharSequence salary;
            // A recruit type of "21" shows the part-time wage text as is. Any other value shows
            // the salary followed by "元/月", so a salary of 5000 becomes "5000元/月".
            if ("21".equals(mJobData != null ? mJobData.getRecruitType() : null)) {
                salary = mJobData != null ? mJobData.getPartTimeWage() : null;
            } else {
                StringBuilder builder = new StringBuilder();
                builder.append(String.valueOf(mJobData != null ? mJobData.getSalary() : null));
                builder.append("元/月");
                salary = builder.toString();
            }
            jobInfo.tvSalary.setText(salary);
        }

        String welfare = this.joinTags(mJobData != null ? mJobData.getPostWelfare() : null);
        if (jobInfo != null && jobInfo.tvWelfare != null) {
            jobInfo.tvWelfare.setText(welfare);
        }

        if (jobInfo != null && jobInfo.tvCompany != null) {
            jobInfo.tvCompany.setText(mJobData != null ? mJobData.getComRecruitName() : null);
        }

        if (jobInfo != null && jobInfo.imgRecommend != null) {
            // INVISIBLE keeps the badge's space in the layout, unlike the GONE used for the
            // part-time label below.
            jobInfo.imgRecommend.setVisibility(
                    "21".equals(mJobData != null ? mJobData.getAuthRecommendFlag() : null) ? View.VISIBLE : View.INVISIBLE);
        }

        if (jobInfo != null && jobInfo.tvPartTime != null) {
            jobInfo.tvPartTime.setVisibility(
                    "21".equals(mJobData != null ? mJobData.getRecruitType() : null) ? View.VISIBLE : View.GONE);
        }

        if (jobInfo != null && jobInfo.getRoot() != null) {
            jobInfo.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    String jobId = mJobData != null ? mJobData.getJobId() : null;
                    if (jobId == null) {
                        throw new NullPointerException();
                    }
                    startJobInfo(jobId);
                }
            });
        }

        if (binding != null && binding.tvFinish != null) {
            binding.tvFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    finish();
                }
            });
        }

        if (jobInfo != null && jobInfo.tvDirect != null) {
            // Throws when there is no job data, since the flag must be unboxed to pick a
            // visibility.
            Boolean direct = mJobData != null ? mJobData.isDirect() : null;
            if (direct == null) {
                throw new NullPointerException();
            }
            jobInfo.tvDirect.setVisibility(direct ? View.VISIBLE : View.GONE);
        }

        // Tags "1", "2" and "3" reveal tvTag1 to tvTag3 and any other value is ignored. This loop
        // only ever shows tags and never hides them.
        String[] tags = mJobData != null ? mJobData.getIndexTags() : null;
        if (tags != null) {
            for (int i = 0; i < tags.length; ++i) {
                String tag = tags[i];
                if (tag != null) {
                    switch (tag) {
                        case "1":
                            if (jobInfo != null && jobInfo.tvTag1 != null) {
                                jobInfo.tvTag1.setVisibility(View.VISIBLE);
                            }
                            break;
                        case "2":
                            if (jobInfo != null && jobInfo.tvTag2 != null) {
                                jobInfo.tvTag2.setVisibility(View.VISIBLE);
                            }
                            break;
                        case "3":
                            if (jobInfo != null && jobInfo.tvTag3 != null) {
                                jobInfo.tvTag3.setVisibility(View.VISIBLE);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    private final void startJobInfo(String id) {
        Intent intent = new Intent(this, JobInfoActivity.class);
        // Passes the job id under the extra key defined in MapConfig.ExtraKeys and opens the
        // screen through JobInfoActivity's launcher.
        intent.putExtra(MapConfig.ExtraKeys.INSTANCE.getExtraId(), id);
        JobInfoActivity.Companion.launch(this, intent);
    }

    private final void initReasons() {
        // The numbers given here are not what gets submitted; buildReportBody sends each chosen
        // entry's name text.
        this.reasonList.add(new EvaluationData(1, "1、招聘的岗位虚假"));
        this.reasonList.add(new EvaluationData(2, "2、薪资福利不符合"));
        this.reasonList.add(new EvaluationData(3, "3、门店不存在"));
        this.reasonList.add(new EvaluationData(4, "4、涉黄/非法/欺诈"));
        this.reasonList.add(new EvaluationData(5, "5、变相收费"));
        this.reasonList.add(new EvaluationData(6, "6、电话打不通"));
        this.reasonList.add(new EvaluationData(7, "7、其他"));
    }

    private final void addReasonViews() {
        int size = this.reasonList.size();

        for (int i = 0; i < size; ++i) {
            final int position = i;
            // Passing llReasons with attachToRoot false gives the row that parent's layout params
            // without attaching it; addView below attaches it. Rows are added in list order, so
            // child i shows reasonList entry i.
            View view = LayoutInflater.from(this).inflate(R.layout.view_interview_star,
                    binding != null ? binding.llReasons : null, false);
            bindReasonView(false, view, this.reasonList.get(i));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    if (selects.contains(position)) {
                        // Boxing to Integer calls remove(Object), which drops the value itself;
                        // remove(int) would instead drop whatever sits at that list index.
                        selects.remove(Integer.valueOf(position));
                    } else {
                        selects.add(position);
                    }

                    // Every row is restyled from selects, not just the tapped one.
                    updateReasonViews();
                }
            });
            if (binding != null && binding.llReasons != null) {
                binding.llReasons.addView(view);
            }
        }
    }

    private final void updateReasonViews() {
        // Throws if the binding or the reason container is missing. The loop assumes llReasons
        // holds only the reason rows, so child index equals reasonList index.
        Integer childCount = binding != null && binding.llReasons != null ? binding.llReasons.getChildCount() : null;
        if (childCount == null) {
            throw new NullPointerException();
        }

        int count = childCount;
        for (int i = 0; i < count; ++i) {
            View child = binding != null && binding.llReasons != null ? binding.llReasons.getChildAt(i) : null;
            boolean selected = this.selects.contains(i);
            if (child == null) {
                throw new NullPointerException();
            }

            // A null data argument makes bindReasonView keep each row's existing text and change
            // only its selected styling.
            this.bindReasonView(selected, child, null);
        }
    }

    private final void submit() {
        // With nothing selected, a toast is shown and no request is sent.
        if (this.selects.isEmpty()) {
            ToastUtils.showToast("请选择举报原因");
        } else {
            ApiRepository.Companion.getInstance().report(buildReportBody()).subscribe(new BaseObserver<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse t) {
                    // On success the form is hidden and llSuccess is shown in its place, and the
                    // activity stays open.
                    ReportActivityBinding reportBinding = getBinding();
                    if (reportBinding != null && reportBinding.scrollView != null) {
                        reportBinding.scrollView.setVisibility(View.GONE);
                    }

                    reportBinding = getBinding();
                    if (reportBinding != null && reportBinding.llSuccess != null) {
                        reportBinding.llSuccess.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtils.showToast(msg);
                }
            });
        }
    }

    private final RequestBody buildReportBody() {
        try {
            Editable text = binding != null && binding.editDesc != null ? binding.editDesc.getText() : null;
            String desc = String.valueOf(text);
            JSONObject json = new JSONObject();
            json.put("jobId", mJobData != null ? mJobData.getJobId() : null);
            json.put("desc", desc);
            JSONArray reasons = new JSONArray();
            // Reason names are sent in tap order. For example, tapping row 2 and then row 0 sends
            // the name of entry 2 first and then the name of entry 0.
            for (Integer item : this.selects) {
                reasons.put(this.reasonList.get(item).getName());
            }
            json.put("reasons", reasons);
            // The body is the JSON object as text, sent with the application/json media type.
            return RequestBody.create(MediaType.parse("application/json"), json.toString());
        } catch (JSONException e) {
            // JSONException is checked, so it is rethrown unchecked; this lets the method be
            // called from the click path without a throws clause.
            throw sneakyThrow(e);
        }
    }

    /**
     * Joins the tags with "/" and no trailing separator. For example, {"a","b","c"} gives "a/b/c",
     * while null or an empty array gives "".
     */
    public final String joinTags(String[] tags) {
        String result;
        if (tags == null) {
            result = "";
        } else {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < tags.length; ++i) {
                buffer.append(tags[i]);
                if (i != tags.length - 1) {
                    buffer.append("/");
                }
            }

            result = buffer.toString();
        }

        return result;
    }

    /**
     * Assumes the row contains tv_name and img_but views. Selected rows get the orange text and
     * the "on" background and check image; unselected rows get dark grey text and the "off" pair.
     */
    public final void bindReasonView(boolean selected, View rowView, EvaluationData data) {
        TextView tvName = rowView.findViewById(R.id.tv_name);
        ImageView imgCheck = rowView.findViewById(R.id.img_but);
        if (data != null) {
            tvName.setText(data.getName());
        }

        if (selected) {
            rowView.setBackgroundResource(R.drawable.bg_star_interview);
            tvName.setTextColor(Color.parseColor("#FFA800"));
            imgCheck.setImageResource(R.drawable.xuanzhong_jihuo);
        } else {
            rowView.setBackgroundResource(R.drawable.bg_star_interview_off);
            tvName.setTextColor(Color.parseColor("#333333"));
            imgCheck.setImageResource(R.drawable.weixuanzhong_jihuo);
        }
    }

    public final ReportActivityBinding getBinding() {
        return this.binding;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never throws ClassCastException. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }

    /**
     * Its private constructor means the companion field is the only instance.
     */
    public static final class ReportCompanion {

        public final String getKey() {
            return ReportActivity.key;
        }

        private ReportCompanion() {
        }
    }
}
