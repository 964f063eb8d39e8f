/*
 * Declares a start() hook for presenters; JobPresenter and SchedulePresenter extend it.
 */
package com.valtevia.yxqn.contract;

/**
 * 基本的Presenter接口，只声明一个方法
 */

public interface BasePresenter {

    void start();
}
