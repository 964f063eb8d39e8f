/*
 * Response type extending BaseResponse whose nested Data class declares no members.
 */
package com.valtevia.yxqn.data.bean.response.wechat;

import com.valtevia.yxqn.data.bean.response.BaseResponse;

public class UserInfoResponse extends BaseResponse{

    class Data{
    }

}
