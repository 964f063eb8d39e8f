/*
 * Models a version check response: the outer class adds one Data object to BaseResponse, and Data
 * holds the version text, download link, update flags and a list of VersionUpdateData entries.
 * Every member is a plain field with a getter and a setter; no method compares versions or decides
 * whether to update.
 */
package com.valtevia.yxqn.data.bean.response;

import com.valtevia.yxqn.data.bean.VersionUpdateData;

import java.util.ArrayList;

public class VersionResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private String content;
        private String downloadLink;
        /**
         * forceUpdate and newest are strings rather than booleans, so callers compare their text
         * to decide what to do.
         */
        private String forceUpdate;
        private String id;
        private ArrayList<VersionUpdateData> list;
        private String newest;
        private String version;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDownloadLink() {
            return downloadLink;
        }

        public void setDownloadLink(String downloadLink) {
            this.downloadLink = downloadLink;
        }

        public String getForceUpdate() {
            return forceUpdate;
        }

        public void setForceUpdate(String forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns the stored list itself, which is null until setList is called; changes through
         * it affect this object.
         */
        public ArrayList<VersionUpdateData> getList() {
            return list;
        }

        public void setList(ArrayList<VersionUpdateData> list) {
            this.list = list;
        }

        public String getNewest() {
            return newest;
        }

        public void setNewest(String newest) {
            this.newest = newest;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

    }
}
