/*
 * Holds one recruit id string. It starts as the empty string rather than null, but the setter
 * stores any value, null included.
 */
package com.valtevia.yxqn.data.bean.event.data;

public final class CompanyInfo {
    private String comRecruitId = "";

    public final String getComRecruitId() {
        return this.comRecruitId;
    }

    public final void setComRecruitId(String comRecruitId) {
        this.comRecruitId = comRecruitId;
    }
}
