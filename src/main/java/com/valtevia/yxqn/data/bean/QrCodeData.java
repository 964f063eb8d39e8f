/*
 * Gathers the inputs for a QR code request: user, page, width, colour settings and channel
 * strings, with the line colour held in the nested LineColorBean. Every field starts at its Java
 * default, null for objects, false and zero for the rest.
 */
package com.valtevia.yxqn.data.bean;

public class QrCodeData {

    private String userId;
    private String page;
    /**
     * The underscore names are kept as they stand in the accessors isAuto_color, getLine_color and
     * setLine_color.
     */
    private boolean auto_color;
    private LineColorBean line_color;
    /**
     * width is a plain int with no bounds check; an unset instance reports 0.
     */
    private int width;
    private String extraParam;
    private String scene;
    private String regChannel;

    public String getExtraParam() {
        return extraParam;
    }

    public void setExtraParam(String extraParam) {
        this.extraParam = extraParam;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public boolean isAuto_color() {
        return auto_color;
    }

    public void setAuto_color(boolean auto_color) {
        this.auto_color = auto_color;
    }

    public QrCodeData.LineColorBean getLine_color() {
        return line_color;
    }

    public void setLine_color(QrCodeData.LineColorBean line_color) {
        this.line_color = line_color;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getRegChannel() {
        return regChannel;
    }

    public void setRegChannel(String regChannel) {
        this.regChannel = regChannel;
    }

    /**
     * Holds three colour channels r, g and b, each stored as a String rather than a number, so no
     * range check happens here.
     */
    public static class LineColorBean {

        private String r;
        private String g;
        private String b;

        public String getR() {
            return r;
        }

        public void setR(String r) {
            this.r = r;
        }

        public String getG() {
            return g;
        }

        public void setG(String g) {
            this.g = g;
        }

        public String getB() {
            return b;
        }

        public void setB(String b) {
            this.b = b;
        }
    }
}
