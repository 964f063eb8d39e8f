/*
 * Groups a list of markers, a region-keyed cache of marker levels and the requested region, all as
 * public mutable fields with no defaults.
 */
package com.valtevia.yxqn.data.bean.event.data;

import com.valtevia.yxqn.data.bean.map.MakerBean;
import com.valtevia.yxqn.ui.map.model.MarkerLevels;
import com.valtevia.yxqn.ui.map.controller.MapRegion;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ClusterData {

    public List<MakerBean> tasks;
    /**
     * ConcurrentHashMap rejects null keys and values.
     */
    public ConcurrentHashMap<MapRegion, MarkerLevels> cache;
    public MapRegion request;
}
