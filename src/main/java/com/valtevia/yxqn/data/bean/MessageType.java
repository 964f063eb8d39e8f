/*
 * Pairs a title with an int type; the constructor takes both, there is no no-argument constructor,
 * and setters can overwrite either value afterwards.
 */
package com.valtevia.yxqn.data.bean;

public final class MessageType {
    public MessageType( String title, int type) {
        super();

        this.title = title;
        this.type = type;
    }

    private String title;
    private int type;

    public final String getTitle() {
        return this.title;
    }

    public final int getType() {
        return this.type;
    }

    public final void setTitle( String string) {
        this.title = string;
    }

    public final void setType( int n) {

        this.type = n;
    }
}
