/*
 * Holds the marker lists for one loaded region. The map controller fills streetLists for
 * second-level answers and threeLevels for third-level ones, and each third-level bean points back
 * to its holder. Only drawMraker is created with the object; every other list stays null until its
 * setter runs.
 */
package com.valtevia.yxqn.ui.map.model;

import com.amap.api.maps.model.Marker;
import com.valtevia.yxqn.data.bean.map.MakerBean;
import com.valtevia.yxqn.ui.map.controller.MapRegion;

import java.util.concurrent.CopyOnWriteArrayList;

public class MarkerLevels   {

    /**
     * 当前绘制的点
     */
    private CopyOnWriteArrayList<MakerBean> draw;
    /**
     * 当前绘制的点
     */
    private CopyOnWriteArrayList<Marker> drawMraker=new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<MakerBean> fourLevels;
    private CopyOnWriteArrayList<MakerBean> threeLevels;
    private CopyOnWriteArrayList<MakerBean> fivesLevels;

    private CopyOnWriteArrayList<MakerBean> streetLists;

    private  MapRegion keu;

    public CopyOnWriteArrayList<MakerBean> getDraw() {
        return draw;
    }

    public void setDraw(CopyOnWriteArrayList<MakerBean> draw) {
        this.draw = draw;
    }

    /**
     * Returns the list itself, so callers change it in place; unlike the other getters, it is
     * never null.
     */
    public CopyOnWriteArrayList<Marker> getDrawMarker() {
        return drawMraker;
    }

    public void setFourLevels(CopyOnWriteArrayList<MakerBean> fourLevels){this.fourLevels=fourLevels;}

    public CopyOnWriteArrayList<MakerBean> getFourLevels(){return fourLevels;}

    public void setThreeLevels(CopyOnWriteArrayList<MakerBean> threeLevels) {
        this.threeLevels = threeLevels;
    }

    public CopyOnWriteArrayList<MakerBean> getThreeLevels() {
        return threeLevels;
    }

    public void setFivesLevels(CopyOnWriteArrayList<MakerBean> fivesLevels) {
        this.fivesLevels = fivesLevels;
    }

    public CopyOnWriteArrayList<MakerBean> getFivesLevels() {
        return fivesLevels;
    }

    public void setStreetLists(CopyOnWriteArrayList<MakerBean> streetLists) {
        this.streetLists = streetLists;
    }

    public CopyOnWriteArrayList<MakerBean> getStreetLists() {
        return streetLists;
    }
}
