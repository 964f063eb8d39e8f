/*
 * Models a paged system message response: the data field holds a BasePage of Data entries, each
 * with a title, content and two creation times stored as strings.
 */
package com.valtevia.yxqn.data.bean.response;

public class SystemMessageResponse extends BaseResponse {

    /**
     * Null until setData is called, so readers check it before reading the page.
     */
    private BasePage<Data> data;

    public BasePage<Data> getData() {
        return data;
    }
    public void setData(BasePage<Data> data) {
        this.data = data;
    }
    /**
     * One message entry; every field is a string that starts as null, including both time fields,
     * which callers parse themselves.
     */
    public static class Data {

        private String createTime;
        private String msgContent;
        private String msgCreateTime;
        private String msgTitle;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public void setMsgContent(String msgContent) {
            this.msgContent = msgContent;
        }

        public String getMsgCreateTime() {
            return msgCreateTime;
        }

        public void setMsgCreateTime(String msgCreateTime) {
            this.msgCreateTime = msgCreateTime;
        }

        public String getMsgTitle() {
            return msgTitle;
        }

        public void setMsgTitle(String msgTitle) {
            this.msgTitle = msgTitle;
        }
    }
}
