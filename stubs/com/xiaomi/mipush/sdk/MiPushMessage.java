package com.xiaomi.mipush.sdk;

/**
 * Plain stand-in (not rebuilt) for Xiaomi push's message (no registry serves the SDK): the fields
 * the app's receivers read.
 */
public class MiPushMessage {
    private String content;
    private String topic;
    private String alias;
    private String userAccount;

    public String getContent() {
        return content;
    }

    public String getTopic() {
        return topic;
    }

    public String getAlias() {
        return alias;
    }

    public String getUserAccount() {
        return userAccount;
    }

    @Override
    public String toString() {
        return "content=" + content + " topic=" + topic + " alias=" + alias + " userAccount=" + userAccount;
    }
}
