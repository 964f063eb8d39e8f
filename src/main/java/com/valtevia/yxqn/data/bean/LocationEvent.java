package com.valtevia.yxqn.data.bean;

/**
 * Posted on RxBus when the job map goes back to a location: where, its name, the search range
 * and whether the map's jobs are cleared first. Public fields, like BackLocation.
 */
public class LocationEvent {
    public double latitude;
    public double longitude;
    public String fullName = "";
    public boolean needClear;
    /**
     * Search radius handed to MapJobViewModel.searchNearby, one of FilterConstants.RANGES.
     */
    public int range;
}
