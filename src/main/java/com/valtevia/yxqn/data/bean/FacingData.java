/*
 * Parcelable value holding a start time, an end time, a time label and an index, built through its
 * four-argument constructor. writeToParcel and the protected Parcel constructor handle all four
 * values in the same order. CREATOR connects that constructor to the framework so an instance can
 * be rebuilt from a Parcel.
 */
package com.valtevia.yxqn.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FacingData implements Parcelable {

    /**
     * startTime : 2018-11-27
     * endTime : 2018-11-30
     * time : (11-27~11-30)
     * index : 0
     */

    private String startTime;
    private String endTime;
    private String time;
    private int index;

    /**
     * There is no public no-argument constructor, so outside parceling every instance starts with
     * all four values supplied by the caller.
     */
    public FacingData(String startTime, String endTime, String time, int index) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.time = time;
        this.index = index;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is three Strings, then one int. It must match the reads in the Parcel
        // constructor exactly, because a Parcel is read in sequence with no field names.
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.time);
        dest.writeInt(this.index);
    }

    protected FacingData(Parcel in) {
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.time = in.readString();
        this.index = in.readInt();
    }

    /**
     * Typed as Parcelable.Creator here, the same interface that FacingContentData names simply as
     * Creator.
     */
    public static final Parcelable.Creator<FacingData> CREATOR = new Parcelable.Creator<FacingData>() {
        @Override
        public FacingData createFromParcel(Parcel source) {
            return new FacingData(source);
        }

        @Override
        public FacingData[] newArray(int size) {
            return new FacingData[size];
        }
    };
}
