/*
 * Pairs a channel name with a download link; both start null and are set through plain setters.
 */
package com.valtevia.yxqn.data.bean;

public class VersionUpdateData {

    private String channel;
    private String downloadLink;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }
}
