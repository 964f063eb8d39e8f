/*
 * Parcelable carrier for an index, a time string, a costTime, and lists of DirectTimeBean
 * Appointment and TimeIntervalsBean objects. Values are set through the full constructor or
 * through setters, and lists are kept by reference. Parceling goes through writeToParcel and the
 * protected Parcel constructor, which must handle values in the same order. CREATOR exposes that
 * constructor to the Android framework.
 */
package com.valtevia.yxqn.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FacingContentData implements Parcelable {

    private int index;
    private String time;
    private int costTime;
    private ArrayList<DirectTimeBean.Bean.Appointment> appointments;
    private ArrayList<DirectTimeBean.Bean.TimeIntervalsBean> timeList;

    public FacingContentData() {
    }


    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getCostTime() {
        return costTime;
    }

    public void setCostTime(int costTime) {
        this.costTime = costTime;
    }

    public ArrayList<DirectTimeBean.Bean.Appointment> getAppointments() {
        return appointments;
    }

    public void setAppointments(ArrayList<DirectTimeBean.Bean.Appointment> appointments) {
        this.appointments = appointments;
    }

    public ArrayList<DirectTimeBean.Bean.TimeIntervalsBean> getTimeList() {
        return timeList;
    }

    public void setTimeList(ArrayList<DirectTimeBean.Bean.TimeIntervalsBean> timeList) {
        this.timeList = timeList;
    }


    /**
     * Takes timeList before appointments, the reverse of the field order, so argument order
     * matters at call sites. Every reference is stored as given.
     */
    public FacingContentData(ArrayList<DirectTimeBean.Bean.TimeIntervalsBean> timeList,
                             ArrayList<DirectTimeBean.Bean.Appointment> appointments,  int index, String time, int costTime) {
        this.timeList = timeList;
        this.appointments = appointments;
        this.index = index;
        this.time = time;
        this.costTime = costTime;

    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes three values in the order int, String, int. The Parcel constructor reads them
        // back in this same order, so reordering either side scrambles the fields.
        dest.writeInt(this.index);
        dest.writeString(this.time);
        dest.writeInt(this.costTime);
    }

    /**
     * Reads in write order; any field not read here keeps its Java default.
     */
    protected FacingContentData(Parcel in) {
        this.index = in.readInt();
        this.time = in.readString();
        this.costTime = in.readInt();
    }

    /**
     * CREATOR is the static field the Android framework looks up to rebuild instances. newArray
     * only allocates an array of nulls of the requested size.
     */
    public static final Creator<FacingContentData> CREATOR = new Creator<FacingContentData>() {
        @Override
        public FacingContentData createFromParcel(Parcel source) {
            return new FacingContentData(source);
        }

        @Override
        public FacingContentData[] newArray(int size) {
            return new FacingContentData[size];
        }
    };
}
