/*
 * Mutable holder for a result made of eight string fields, each with a getter and a setter and no
 * other logic. Values pass through unchanged, and any field never set reads as null. The setters
 * make no checks and nothing links the fields together; for example resultCode and token are
 * stored independently, so a caller that needs the token must test it for null itself.
 */
package com.valtevia.yxqn.data.bean.response.wechat;

public class QuickInfoBean {
    private String authType;
    private String authTypeDes;
    private String desc;
    /**
     * Spelled in lower case, unlike the camel-case fields around it; the getter and setter names
     * follow that spelling.
     */
    private String networktype;
    private String openId;
    //运营商类型
    private String operatortype;
    //返回码
    private String resultCode;
    //返回的token
    private String token;

    public String getAuthType() {
        return authType;
    }

    public String getAuthTypeDes() {
        return authTypeDes;
    }

    public String getDesc() {
        return desc;
    }

    public String getNetworktype() {
        return networktype;
    }

    public String getOpenId() {
        return openId;
    }

    public String getOperatortype() {
        return operatortype;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getToken() {
        return token;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setAuthTypeDes(String authTypeDes) {
        this.authTypeDes = authTypeDes;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setNetworktype(String networktype) {
        this.networktype = networktype;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setOperatortype(String operatortype) {
        this.operatortype = operatortype;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
