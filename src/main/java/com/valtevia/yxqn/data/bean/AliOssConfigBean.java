/*
 * Response type that extends BaseResponse and adds one nested Data payload. Data holds eight
 * string values: access key id, access key secret, expiration, security token, bucket, host,
 * object path and region. The class has no logic. Callers reach the values through getData, which
 * returns null until setData runs or a deserializer fills the field.
 */
package com.valtevia.yxqn.data.bean;

import com.valtevia.yxqn.data.bean.response.BaseResponse;

public class AliOssConfigBean extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Data keeps every value as a String, including Expiration, so any parsing of that value is
     * left to callers. No field has a default, so each getter returns null until its setter has
     * run.
     */
    public static class Data {

        private String AccessKeyId;
        private String AccessKeySecret;
        private String Expiration;
        private String SecurityToken;
        private String bucket;
        private String host;
        private String objectPath;
        private String region;

        public String getAccessKeyId() {
            return AccessKeyId;
        }

        public String getAccessKeySecret() {
            return AccessKeySecret;
        }

        public String getBucket() {
            return bucket;
        }

        public String getExpiration() {
            return Expiration;
        }

        public String getHost() {
            return host;
        }

        public String getObjectPath() {
            return objectPath;
        }

        public String getRegion() {
            return region;
        }

        public String getSecurityToken() {
            return SecurityToken;
        }

        /**
         * Setters for the capitalised fields assign without "this." because their lowercase
         * parameter names do not shadow those fields. The lowercase fields such as bucket need
         * "this." because the parameter has the same name.
         */
        public void setAccessKeyId(String accessKeyId) {
            AccessKeyId = accessKeyId;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            AccessKeySecret = accessKeySecret;
        }

        public void setBucket(String bucket) {
            this.bucket = bucket;
        }

        public void setExpiration(String expiration) {
            Expiration = expiration;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public void setObjectPath(String objectPath) {
            this.objectPath = objectPath;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setSecurityToken(String securityToken) {
            SecurityToken = securityToken;
        }

    }
}
