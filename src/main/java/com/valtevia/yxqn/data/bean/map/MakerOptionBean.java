/*
 * Collects the options for placing one marker: a draggable flag, icon, position, snippet and
 * title. The no-arg constructor delegates to the full one, so both paths set every field in one
 * place.
 */
package com.valtevia.yxqn.data.bean.map;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;

/**
 * <pre>
 *     desc   : 添加marker得时候的选项参数
 * </pre>
 */

public final class MakerOptionBean {
    private boolean draggable; //是否可移动

    private BitmapDescriptor icon;

    private LatLng lt;

    private String snippet;

    private String title;

    public MakerOptionBean() {
        // Defaults to a draggable marker with empty snippet and title, while icon and position
        // stay null until set.
        this(true, "", "", null, null);
    }

    /**
     * Stores each argument as given, with no null check, so a null icon or position passes
     * straight through to callers.
     */
    public MakerOptionBean(boolean draggable, String snippet, String title, BitmapDescriptor icon, LatLng lt) {
        this.draggable = draggable;
        this.snippet = snippet;
        this.title = title;
        this.icon = icon;
        this.lt = lt;
    }

    public final boolean getDraggable() {
        return this.draggable;
    }

    public final BitmapDescriptor getIcon() {
        return this.icon;
    }

    public final LatLng getLt() {
        return this.lt;
    }

    public final String getSnippet() {
        return this.snippet;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public final void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public final void setLt(LatLng lt) {
        this.lt = lt;
    }

    public final void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
