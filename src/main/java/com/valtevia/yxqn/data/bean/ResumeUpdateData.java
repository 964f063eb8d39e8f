/*
 * Moves an index and a string between Android components as a Parcelable: writeToParcel writes the
 * two values and CREATOR rebuilds them through the Parcel constructor.
 */
package com.valtevia.yxqn.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ResumeUpdateData implements Parcelable {

    private int index = 0;
    private String data;

    public ResumeUpdateData() {
    }

    /**
     * Reads in the same order writeToParcel writes, int first and then string; changing either
     * order alone would pair the wrong bytes with the wrong field.
     */
    protected ResumeUpdateData(Parcel in) {
        index = in.readInt();
        data = in.readString();
    }

    public static final Creator<ResumeUpdateData> CREATOR = new Creator<ResumeUpdateData>() {
        @Override
        public ResumeUpdateData createFromParcel(Parcel in) {
            return new ResumeUpdateData(in);
        }

        @Override
        public ResumeUpdateData[] newArray(int size) {
            return new ResumeUpdateData[size];
        }
    };

    public static Creator<ResumeUpdateData> getCREATOR() {
        return CREATOR;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        // Zero, since no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeString(data);
    }
}
