package com.amap.api.services.geocoder;

/**
 * Stand-in for AMap search's RegeocodeResult (com.amap.api:search is kept off the class path): a
 * query with the address found for it.
 */
public class RegeocodeResult {
    private RegeocodeQuery query;
    private RegeocodeAddress address;

    public RegeocodeResult(RegeocodeQuery query, RegeocodeAddress address) {
        this.query = query;
        this.address = address;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
