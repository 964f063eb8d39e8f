/*
 * Carries a BasePage of CompanyInfoBean results in its data field; the class also extends
 * BasePage<CompanyInfoBean>.
 */
package com.valtevia.yxqn.data.bean.response;

import com.valtevia.yxqn.data.bean.CompanyInfoBean;

public class SearchComResponse extends BasePage<CompanyInfoBean> {

    private BasePage<CompanyInfoBean> data;

    public BasePage<CompanyInfoBean> getData() {
        return data;
    }

    public void setData(BasePage<CompanyInfoBean> data) {
        this.data = data;
    }

}
