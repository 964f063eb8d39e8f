package com.valtevia.yxqn.data.bean.response;

/**
 * Reply of the second level of the job map (app/job/map/second). Only its envelope is read.
 */
public class MapStreetResponse extends BaseResponse {
}
