/*
 * Carries the outcome of a login: a success flag, a source, a message and a token, set through
 * setters and read back through matching getters.
 */
package com.valtevia.yxqn.data.bean;

/**
 * 登录回来的数据
 */
public final class LoginData {
    
    /**
     * All three string fields start as empty strings, so the getters return non-null values until
     * a setter is passed null; loginSuccess starts false.
     */
    public LoginData() {
        super();
        
        this.from = "";
        this.wxToken = "";
        this.message = "";
    } 
    
    private String from;

    private boolean loginSuccess;
    private String wxToken;
    private String message;

    public final String getFrom() {
        return from;
    }

    public final boolean getLoginSuccess() {
        return loginSuccess;
    }

    public final String getMessage() {
        return message;
    }

    public final String getWxToken() {
        return wxToken;
    }

    /**
     * 登录来源
     */
    public final void setFrom( String string) {
        this.from = string;
    }

    /**
     * 登录成功的状态
     */
    public final void setLoginSuccess(boolean list) {   
        this.loginSuccess = list;
    }

    /**
     * 回调的消息
     */
    public final void setMessage(String message) {
        this.message = message;
    }

    /**
     * 微信登录的 token
     */
    public final void setWxToken(String list) {
        this.wxToken = list;
    }
}
