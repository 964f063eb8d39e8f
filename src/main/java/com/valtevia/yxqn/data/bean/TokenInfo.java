package com.valtevia.yxqn.data.bean;

import com.valtevia.yxqn.data.bean.response.BaseResponse;

/**
 * Reply of the login calls (verify code, WeChat code, one-tap token): data carries the session
 * token the app saves.
 */
public class TokenInfo extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
