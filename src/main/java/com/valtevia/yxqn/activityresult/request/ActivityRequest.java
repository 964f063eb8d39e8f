package com.valtevia.yxqn.activityresult.request;

/**
 * Compression request for the photo taker (ActivityCallbacks.onRequest); the taker keeps it as
 * given: the crop's output size already bounds the image.
 */
public class ActivityRequest {
}
