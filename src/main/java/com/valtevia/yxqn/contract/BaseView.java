/*
 * Gives views a setter that hands them a presenter of type T.
 */
package com.valtevia.yxqn.contract;

/**
 * 基本视图类，setPresenter方法被子类继承
 */

public interface BaseView<T> {

    void setPresenter(T presenter);
}
