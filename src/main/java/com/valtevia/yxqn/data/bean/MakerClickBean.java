/*
 * Wraps a single MakerBean so it can be passed around as one object; the reference is null until
 * setBean runs.
 */
package com.valtevia.yxqn.data.bean;

import com.valtevia.yxqn.data.bean.map.MakerBean;

public final class MakerClickBean {


    private MakerBean bean;

    public MakerClickBean() {
        super();
    }

    public final MakerBean getBean() {
        return this.bean;
    }

    public final void setBean( MakerBean bean) {
        this.bean = bean;
    }
}
