/*
 * Extends the base marker data with map-display state: add and cluster flags, block and cluster
 * ids, a distance, a LatLng, a MapRegion cache key and marker levels. Several fields are public
 * and also have accessors, so a direct field write and a setter change the same value.
 */
package com.valtevia.yxqn.data.bean.map;

import com.amap.api.maps.model.LatLng;
import com.valtevia.yxqn.ui.map.model.MarkerLevels;
import com.valtevia.yxqn.ui.map.controller.MapRegion;

public class MakerBean extends BaseMakerBean {

    public boolean isAdd;//是否是增加的

    public int style;

    public int distance; //相距距离的大小

    public boolean isCluster; //是否是聚合点

    public int blockId;

    private int clusterId;

    private LatLng latLng;

    public int clusterCount; //聚合个数

    private int minKm; //最小千米

    private MapRegion cacheKey;

    /**
     * Kept apart from latLng and from the inherited latitude and longitude; nothing in this class
     * keeps them in step.
     */
    public double markerLat;

    public double markerLng;

    public MarkerLevels partitionBean;

    public MakerBean() {
    }

    /**
     * Adds to the running total instead of replacing it, so a count of 3 after addCluster(2)
     * becomes 5. The sum is a plain int and wraps past Integer.MAX_VALUE.
     */
    public void addCluster(int size) { //累加聚合数
        this.clusterCount += size;
    }

    public int getBlockId() {
        return blockId;
    }

    public MapRegion getCacheKey() {
        return cacheKey;
    }

    public int getClusterCount() {
        return clusterCount;
    }

    public int getClusterId() {
        return clusterId;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public int getMinKm() {
        return minKm;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public boolean isCluster() {
        return isCluster;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setBlockId(int blockId) {
        this.blockId = blockId;
    }

    public void setCacheKey(MapRegion cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setCluster(boolean cluster) {
        isCluster = cluster;
    }

    public void setClusterCount(int clusterCount) {
        this.clusterCount = clusterCount;
    }

    public void setClusterId(int clusterId) {
        this.clusterId = clusterId;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public void setMinKm(int minKm) {
        this.minKm = minKm;
    }
}
