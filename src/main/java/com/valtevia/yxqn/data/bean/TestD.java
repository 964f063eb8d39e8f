/*
 * Holds one public list of education history entries, null until assigned.
 */
package com.valtevia.yxqn.data.bean;

import com.valtevia.yxqn.data.bean.response.ResumeInfoResponse;

import java.util.ArrayList;

public class TestD {
    public ArrayList<ResumeInfoResponse.Data.EduHistoriesBean> eduHistories;
}
