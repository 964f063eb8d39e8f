/*
 * Holds the company detail reply: BaseResponse supplies code and msg, and data wraps one
 * CompanyInfoBean, read as getData().getCompanyInfo(). Each level stays null until set.
 */
package com.valtevia.yxqn.data.bean.response;

import com.valtevia.yxqn.data.bean.CompanyInfoBean;

/**
 * Reply of the company detail call.
 */
public class CompanyInfoResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private CompanyInfoBean companyInfo;

        public CompanyInfoBean getCompanyInfo() {
            return companyInfo;
        }

        public void setCompanyInfo(CompanyInfoBean companyInfo) {
            this.companyInfo = companyInfo;
        }
    }
}
