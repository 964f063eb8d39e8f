package com.amap.api.services.geocoder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap search's RegeocodeAddress (com.amap.api:search is kept off the class path): the
 * address parts of a looked-up point. Unknown parts are "".
 */
public final class RegeocodeAddress {
    private String formatAddress = "";
    private String city = "";
    private String adCode = "";
    private String district = "";
    private List<AoiItem> aois = new ArrayList<>();

    public RegeocodeAddress() {
    }

    public final String getFormatAddress() {
        return formatAddress;
    }

    public final void setFormatAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    public final String getCity() {
        return city;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final String getAdCode() {
        return adCode;
    }

    public final void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public final String getDistrict() {
        return district;
    }

    public final void setDistrict(String district) {
        this.district = district;
    }

    /** The areas of interest the point lies in; empty, never null, when it lies in none. */
    public final List<AoiItem> getAois() {
        return aois;
    }

    public final void setAois(List<AoiItem> aois) {
        this.aois = aois;
    }

    @Override
    public String toString() {
        return "RegeocodeAddress{" + formatAddress + ", city=" + city + ", district=" + district
                + ", adCode=" + adCode + ", aois=" + aois.size() + "}";
    }
}
