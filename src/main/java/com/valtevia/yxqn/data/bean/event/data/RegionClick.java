/*
 * Pairs an area entry with an int part type. The class is not final but its accessors are, so a
 * subclass reuses both fields under a separate type.
 */
package com.valtevia.yxqn.data.bean.event.data;

import com.valtevia.yxqn.data.bean.response.AreasDataResponse;

public class RegionClick {


    private AreasDataResponse.Data data;
    /**
     * Reads 0 unless set.
     */
    private int partType;

    public final AreasDataResponse.Data getData() {
        return this.data;
    }

    public final void setData(AreasDataResponse.Data data) {
        this.data = data;
    }

    public final int getPartType() {
        return this.partType;
    }

    public final void setPartType(int partType) {
        this.partType = partType;
    }
}
