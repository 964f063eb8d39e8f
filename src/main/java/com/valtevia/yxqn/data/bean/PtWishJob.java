/*
 * Holds two strings, type and fatherType, each starting empty so the getters return a non-null
 * value until a setter is handed null.
 */
package com.valtevia.yxqn.data.bean;

public final class PtWishJob {
    
    public PtWishJob() {
        super();
        
        this.type = "";
        this.fatherType = "";
    } 
    
    private String type;
    private String fatherType;

    public final String getFatherType() {
        return this.fatherType;
    }
    
    public final String getType() {
        return this.type;
    }
    
    public final void setFatherType( String string) {
        this.fatherType = string;
    }
    
    public final void setType( String string) {
        this.type = string;
    }
}
