package com.valtevia.yxqn.data.model.response;

import com.valtevia.yxqn.data.bean.response.BaseResponse;
import com.valtevia.yxqn.data.model.Company;

/**
 * Reply of the company search: one page of companies.
 */
public class SearchResult extends BaseResponse {
    private PageResult<Company> data;

    public PageResult<Company> getData() {
        return data;
    }

    public void setData(PageResult<Company> data) {
        this.data = data;
    }
}
