package com.valtevia.yxqn.data.bean;

/**
 * Posted on RxBus when the résumé is submitted before applying; the job screen then goes on with
 * the application. Carries nothing.
 */
public class PostBean {
}
