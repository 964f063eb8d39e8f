/*
 * Holds one search key string, which is empty rather than null until set.
 */
package com.valtevia.yxqn.data.bean.event.data;

public final class SearchData {


    private String key ="";

    public final String getKey() {
        return this.key;
    }

    public final void setKey(String key) {
        this.key = key;
    }
}
