/*
 * Renders one day's bookable time slots as rows split into a morning group and an afternoon group.
 * The slots come from the FacingContentData argument. onCreateView registers with RxBus and
 * inflates the binding, and onActivityCreated then reads the argument and builds the rows, so the
 * binding exists by the time rows are added. Rows whose "begin-end" text matches an appointment
 * are shown as booked with the phone number and cannot be selected. Tapping a free row highlights
 * it, clears the other group and posts a FacingTimeData on RxBus. Every subscribed fragment whose
 * index differs from the posted one then clears its own highlight.
 */
package com.valtevia.yxqn.ui.base;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.remair.util.DensityUtil;
import com.valtevia.device.util.TimeIntervalUtils;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.bean.DirectTimeBean;
import com.valtevia.yxqn.data.bean.FacingContentData;
import com.valtevia.yxqn.data.bean.FacingTimeData;
import com.valtevia.yxqn.databinding.FacingFragmentBinding;

import java.util.ArrayList;

public final class FacingFragment extends BaseFragment {

    /**
     * Builds instances whose arguments carry the content data under the "data" key, which
     * onActivityCreated reads back with the same key.
     */
    public static final Factory FACTORY = new Factory();
    private static String key = "data";

    public final static class Factory {

        public final String getKey() {
            return FacingFragment.key;
        }

        public final FacingFragment newInstance(FacingContentData data) {

            FacingFragment fragment = new FacingFragment();
            Bundle bundle = new Bundle();
            // The cast needs FacingContentData to implement Parcelable, otherwise it throws
            // ClassCastException here.
            bundle.putParcelable(getKey(), (Parcelable)data);
            fragment.setArguments(bundle);
            return fragment;
        }

        private Factory() { }
    }

    private FacingFragmentBinding binding;

    public final FacingFragmentBinding getBinding() {
        return binding;
    }

    private DirectTimeBean.Data mSelectData ;

    /**
     * Rebuilt by populateTimes; mAllTimes holds every slot in interval order, and mAmTimes and
     * mPmTimes hold its split by isAm().
     */
    private ArrayList<DirectTimeBean.Bean.TimeIntervalsBean> mAmTimes = new ArrayList<>();
    private ArrayList<DirectTimeBean.Bean.TimeIntervalsBean> mPmTimes = new ArrayList<>();
    private ArrayList<DirectTimeBean.Bean.TimeIntervalsBean> mAllTimes = new ArrayList<>();

    private ArrayList<DirectTimeBean.Bean.Appointment> mAppointments = new ArrayList<>();
    private FacingContentData mTimeData = new FacingContentData();
    /**
     * Registration happens in onCreateView but unregistration only in onDestroy, so this flag
     * stops a second register when the view is recreated for the same instance.
     */
    private boolean mBusRegistered = false;

    @Override
    protected String getPageName() {
        return "FacingFragment";
    }

    /**
     * Expands each configured interval into individual slots, then splits them into morning and
     * afternoon groups. The lists are cleared first, so each call rebuilds the slots from scratch.
     */
    private void populateTimes() {

        mAllTimes.clear();
        mAmTimes.clear();
        mPmTimes.clear();

        // Each configured interval is expanded by TimeIntervalUtils using the slot length from
        // getCostTime() and the day value from getTime(), keeping the intervals in their listed
        // order.
        for (DirectTimeBean.Bean.TimeIntervalsBean item : mTimeData.getTimeList()) {

            ArrayList<DirectTimeBean.Bean.TimeIntervalsBean> list = TimeIntervalUtils.Companion.buildTimeIntervals(item.getBeginTime(), item.getEndTime(), mTimeData.getCostTime(), mTimeData.getTime());

            mAllTimes.addAll(list);
        }

        for (DirectTimeBean.Bean.TimeIntervalsBean item : mAllTimes) {

            if (item.isAm()) {
                mAmTimes.add(item);
            } else {
                mPmTimes.add(item);
            }
        }

        // A group's title is only ever hidden here, never shown again, so an empty group leaves no
        // heading.
        if (mAmTimes.isEmpty()) {
            if (binding != null && binding.amTitle != null) binding.amTitle.setVisibility(View.GONE);
        }

        if (mPmTimes.isEmpty()) {
            if (binding != null && binding.pmTitle != null) binding.pmTitle.setVisibility(View.GONE);
        }

        ArrayList<DirectTimeBean.Bean.TimeIntervalsBean>amTimes = mAmTimes;
        ArrayList<DirectTimeBean.Bean.TimeIntervalsBean>pmTimes = mPmTimes;

        addTimeItems(amTimes, binding != null ? binding.am : null, "am");
        addTimeItems(pmTimes, binding != null ? binding.pm : null, "pm");
    }

    private void addTimeItems(final ArrayList<DirectTimeBean.Bean.TimeIntervalsBean> times, final ViewGroup rootView, final String type) {

        LayoutInflater inflater = LayoutInflater.from(getContext());

        for (int i = 0, count = times.size(); i < count; i++) {

            final int position = i;
            final DirectTimeBean.Bean.TimeIntervalsBean item = times.get(position);

            // Inflating with a null parent drops the row layout's root layout params, so the
            // params built below supply the width, height and 10dp top margin.
            View timeItem = inflater.inflate(R.layout.facing_time_item, null);

            final ImageView imgBut = timeItem.findViewById(R.id.img_but);
            final TextView tvPhone = timeItem.findViewById(R.id.tv_phone);

            // This text is both the row label and the key for matching appointments, e.g. begin
            // "09:00" and end "09:30" give "09:00-09:30", which must equal Appointment.getTime()
            // exactly.
            final String showTime = item.getBeginTime() + "-" + item.getEndTime();

            final View mainView = timeItem.findViewById(R.id.main_view);
            final TextView tvText = timeItem.findViewById(R.id.tv_text);

            final DirectTimeBean.Bean.Appointment appointment = findAppointment(showTime);

            if (appointment != null) {

                if (tvPhone != null) {
                    tvPhone.setText(appointment.getPhone());
                }
                if (imgBut != null) {
                    imgBut.setVisibility(View.GONE);
                }

                timeItem.setBackgroundResource(R.drawable.bg_facing_select_no);

                tvText.setText(showTime);

                if (tvText != null)
                    tvText.setTextColor(Color.parseColor("#FFFFFF"));

            } else {

                if (tvText != null) {
                    tvText.setTextColor(Color.parseColor("#000000"));
                }

                tvText.setText(showTime);
            }

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, DensityUtil.dp2px(10.0f), 0, 0);

            // position equals the row's child index in its group because rows are appended in list
            // order, and highlightSlot relies on that match.
            if (mainView != null)
                mainView.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                //非预约时间才可以触发
                        if (appointment == null) {

                            // Selecting in one group passes -1 to the other group so that only one
                            // slot across morning and afternoon stays highlighted, e.g. tapping
                            // the third morning row selects am child 2 and clears every pm row.
                            if (type.equals("am")) {

                                highlightSlot(binding != null ? binding.am : null, position, item);
                                highlightSlot(binding != null ? binding.pm : null, -1, item);

                            } else if(type.equals("pm")) {

                                highlightSlot(binding != null ? binding.am : null, -1, item);
                                highlightSlot(binding != null ? binding.pm : null, position, item);
                            }
                        }
                            }
                        });

            rootView.addView(timeItem, params);
        }
    }

    /**
     * Linear scan returning the first appointment whose time text equals showTime; a null list or
     * no match gives null, which marks the slot as free.
     */
    private DirectTimeBean.Bean.Appointment findAppointment(String showTime) {

        //此次预约的时间

        if (mAppointments != null) {
            for (DirectTimeBean.Bean.Appointment appointment : mAppointments) {

                if (showTime.equals(appointment.getTime())) {
                    return appointment;
                }
            }
        }

        return null;
    }

    // A selectedPosition of -1 clears the selection of every free slot in the group.
    private void highlightSlot(ViewGroup viewGroup, int selectedPosition, DirectTimeBean.Bean.TimeIntervalsBean timeBean) {

        for (int i = 0, count = viewGroup.getChildCount(); i < count; i++) {

            View view = viewGroup.getChildAt(i);

            View mainView = view.findViewById(R.id.main_view);
            ImageView imgBut = view.findViewById(R.id.img_but);
            TextView tvText = view.findViewById(R.id.tv_text);

            if (mainView != null) {
                mainView.setSelected(i == selectedPosition);
            }

            if (imgBut != null) {
                imgBut.setSelected(i == selectedPosition);
            }

            // Each time a row is selected, a new FacingTimeData is posted carrying the slot's
            // begin and end, the day value and this fragment's index, which lets other fragments
            // recognise the source.
            if (i == selectedPosition) {

                if (imgBut != null) {
                    imgBut.setImageResource(R.drawable.xuanzhong_ziliao);
                }
                mainView.setBackgroundResource(R.drawable.bg_facing_select);
                FacingTimeData timeData = new FacingTimeData();

                if (timeBean != null) {

                    final String timeBeginTime = timeBean.getBeginTime();
                    final String timeEndTime = timeBean.getEndTime();

                    timeData.setStartTime(timeBeginTime.toString());
                    timeData.setEndTime(timeEndTime.toString());

                    timeData.setTime(mTimeData.getTime());
                }

                timeData.setIndex(mTimeData.getIndex());
                RxBus.get().post(timeData);

            } else if (findAppointment(tvText.getText().toString()) == null) {

                if (imgBut != null) {
                    imgBut.setImageResource(R.drawable.weixuanzhong_ziliao);
                }
                mainView.setBackgroundResource(R.drawable.bg_facing_select_de);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        Bundle arguments = getArguments();
        // Missing arguments give a null mTimeData, so this fragment depends on being created
        // through FACTORY.newInstance.
        FacingContentData data = arguments != null ? (FacingContentData) arguments.getParcelable(FACTORY.getKey()) : null;
        mTimeData = data;
        // Appointments must be loaded before populateTimes, because addTimeItems checks each row
        // against them.
        mAppointments = mTimeData.getAppointments();
        populateTimes();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        if (!mBusRegistered) {
            RxBus.get().register(this);
            mBusRegistered = true;
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.facing_fragment, parent, false);

        return binding != null ? binding.getRoot() : null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        mBusRegistered = false;
    }

    @Subscribe
    public final void selectTime(final FacingTimeData data) {

        mSelectData = data.getData();

        int position = data.getIndex();

        // This fragment also receives its own posts; a matching index means the event came from
        // this page's selection, so its highlight is kept. Any other index clears both groups, so
        // only one fragment shows a selection at a time.
        if (mTimeData != null && position == mTimeData.getIndex()) {
        } else {

            highlightSlot(binding != null ? binding.am : null, -1, null);
            highlightSlot(binding != null ? binding.pm : null, -1, null);
        }
    }
}
