/*
 * Carries a BasePage of JobData results in its data field, which stays null until setData is
 * called.
 */
package com.valtevia.yxqn.data.bean.response;

import com.valtevia.yxqn.data.bean.JobData;

public class SearchJobResponse extends BasePage {

    private BasePage<JobData> data;

    public BasePage<JobData> getData() {
        return data;
    }

    public void setData(BasePage<JobData> data) {
        this.data = data;
    }


}
