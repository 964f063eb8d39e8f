package com.valtevia.yxqn.contract.schedule;

import com.valtevia.yxqn.contract.BasePresenter;

/**
 *
 * Desc: 日程请求数据接口
 */
public interface SchedulePresenter extends BasePresenter {
}
