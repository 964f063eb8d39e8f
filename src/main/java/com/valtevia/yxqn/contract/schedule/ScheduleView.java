package com.valtevia.yxqn.contract.schedule;

import com.valtevia.yxqn.contract.BasePresenter;
import com.valtevia.yxqn.contract.BaseView;

/**
 * Desc: 日程数据接收接口
 */

public interface ScheduleView extends BaseView<BasePresenter>{
}
