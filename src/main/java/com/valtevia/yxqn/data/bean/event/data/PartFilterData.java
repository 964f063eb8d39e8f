/*
 * Holds two filter strings, sex and part-time pay time. Each is the empty string until set, so an
 * unset filter reads as empty rather than null.
 */
package com.valtevia.yxqn.data.bean.event.data;

public final class PartFilterData {
    private String sex = "";
    private String partTimePayTime = "";

    public final String getSex() {
        return this.sex;
    }

    public final void setSex(String sex) {
        this.sex = sex;
    }

    public final String getPartTimePayTime() {
        return this.partTimePayTime;
    }

    public final void setPartTimePayTime(String partTimePayTime) {
        this.partTimePayTime = partTimePayTime;
    }
}
