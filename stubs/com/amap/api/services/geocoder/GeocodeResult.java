package com.amap.api.services.geocoder;

/**
 * Stand-in for AMap search's GeocodeResult (com.amap.api:search is kept off the class path). The
 * app only names it in OnGeocodeSearchListener.onGeocodeSearched; forward geocoding is not
 * replaced, so no instance is ever made.
 */
public class GeocodeResult {
    private GeocodeResult() {
    }
}
