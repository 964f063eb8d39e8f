/*
 * Holds one text value, the empty string until setText replaces it; the setter also accepts null.
 */
package com.valtevia.yxqn.data.bean.event.data;

/**
 * 工作模式数据
 */
public final class WorkModelData {

    private String text = "";
    public final String getText() {
        return this.text;
    }

    public final void setText(String text) {
        this.text = text;
    }
}
