package com.valtevia.yxqn.activityresult.model;

/**
 * Options for the photo taker (ActivityCallbacks.onResultData); the taker keeps them as given.
 */
public class ResultData {
}
