package com.valtevia.yxqn.data.model;

import com.valtevia.yxqn.data.bean.CompanyInfoBean;

/**
 * A company row of the company search. The same record as CompanyInfoBean.
 */
public class Company extends CompanyInfoBean {
}
