package com.valtevia.yxqn.data.bean.response;

/**
 * Envelope every server reply shares. BaseObserver compares code with "000000" (success) and its
 * error codes, and passes msg to onFailure. Each subclass declares its own data.
 */
public class BaseResponse {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
