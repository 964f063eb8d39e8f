/*
 * Carries one public flag, isShow, which defaults to false.
 */
package com.valtevia.yxqn.data.bean;

public class ShowLoading {

    public boolean isShow;
}
