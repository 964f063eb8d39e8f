/*
 * Carries one apply id that starts empty; the setter stores whatever it is given, null included.
 */
package com.valtevia.yxqn.data.bean.event.data;

public final class EvaluationSuccess {
    private String applyId = "";

    public final String getApplyId() {
        return this.applyId;
    }

    public final void setApplyId(String applyId) {
        this.applyId = applyId;
    }
}
