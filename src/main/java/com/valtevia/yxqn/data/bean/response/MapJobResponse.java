package com.valtevia.yxqn.data.bean.response;

/**
 * Reply of the third level of the job map (app/job/map/third). Only its envelope is read.
 */
public class MapJobResponse extends BaseResponse {
}
