/*
 * Response wrapper that is itself a BasePage and also carries a BasePage of JobData in its data
 * field.
 */
package com.valtevia.yxqn.data.bean;

import com.valtevia.yxqn.data.bean.response.BasePage;

public class JobItemDataBean extends BasePage {
    private BasePage<JobData> data;

    public BasePage<JobData> getData() {
        return data;
    }

    public void setData(BasePage<JobData> data) {
        this.data = data;
    }

}
