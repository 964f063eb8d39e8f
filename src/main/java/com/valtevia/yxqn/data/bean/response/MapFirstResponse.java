package com.valtevia.yxqn.data.bean.response;

/**
 * Reply of the first level of the job map (app/job/map/first). Only its envelope is read.
 */
public class MapFirstResponse extends BaseResponse {
}
