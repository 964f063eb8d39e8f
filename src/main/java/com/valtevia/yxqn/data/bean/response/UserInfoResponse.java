package com.valtevia.yxqn.data.bean.response;

import com.valtevia.yxqn.data.bean.UpdataInfo;

/**
 * Reply of the user info call. (wechat.UserInfoResponse is an older empty stub nobody imports.)
 */
public class UserInfoResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The user's profile. The editable part (head image, name, sex, birthday, region, identity,
     * education, working life) is UpdataInfo's; the account adds its id, phone and bind time.
     * Serializable through UpdataInfo, as the profile screens pass it in intents.
     */
    public static class Data extends UpdataInfo {
        private String userId;
        private String phone;
        private String bindTime;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getBindTime() {
            return bindTime;
        }

        public void setBindTime(String bindTime) {
            this.bindTime = bindTime;
        }
    }
}
