/*
 * Pairs a display text with an int type for one filter option; text starts empty, type starts at
 * zero, and setters can replace both.
 */
package com.valtevia.yxqn.data.bean;

public final class MapFilterBean {

    private String text;
    private int type;

    public MapFilterBean() {
        super();

        this.text ="";
    }

    public final String getText() {
        return this.text;
    }

    public final int getType() {
        return this.type;
    }

    public final void setText( String data) {
        this.text = data;
    }

    public final void setType( int type) {

        this.type = type;
    }
}
