/*
 * Carries one map place, with its latitude, longitude, name and address, between screens as a
 * Parcelable. writeToParcel writes the four fields, the Parcel constructor reads them back in the
 * same order, and CREATOR is what Android calls to rebuild it.
 */
package com.valtevia.yxqn.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place shown on LocationInfoActivity (a company or an interview address). Passed in the
 * intent as a Parcelable under "tag_location_info".
 */
public class LocationInfoData implements Parcelable {
    /**
     * Both coordinates default to 0.0 when built with the no-arg constructor and never set.
     */
    private double lat;
    private double lng;
    private String name;
    private String address;

    public LocationInfoData() {
    }

    /**
     * The reads must mirror writeToParcel field for field. A field added in only one of the two
     * methods shifts every value after it.
     */
    protected LocationInfoData(Parcel in) {
        lat = in.readDouble();
        lng = in.readDouble();
        name = in.readString();
        address = in.readString();
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public int describeContents() {
        // 0: the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Same order as LocationInfoData(Parcel) reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeString(name);
        dest.writeString(address);
    }

    public static final Creator<LocationInfoData> CREATOR = new Creator<LocationInfoData>() {
        @Override
        public LocationInfoData createFromParcel(Parcel source) {
            return new LocationInfoData(source);
        }

        @Override
        public LocationInfoData[] newArray(int size) {
            // Android uses this for arrays of the type; the entries start null.
            return new LocationInfoData[size];
        }
    };
}
