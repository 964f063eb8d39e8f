/*
 * Holds editable user profile fields as strings with getters and setters, and is Serializable so
 * an instance can be written to a stream or passed wherever Serializable is required. The
 * constructor gives every field a non-null default, so a fresh instance can be read without null
 * checks.
 */
package com.valtevia.yxqn.data.bean;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UpdataInfo implements Serializable {
    
    /**
     * Setters store whatever they are given, including null, so the non-null defaults set here
     * last only until a setter replaces them.
     */
    public UpdataInfo() {
        super();
        
        this.headerImg = "";
        this.userName = "";
        // sex is the only field whose default is not empty; it starts as "1".
        this.sex = "1";
        this.birthday = "";
        this.province = "";
        this.city = "";
        this.area = "";
        this.userIdentity = "";
        this.education = "";
        this.workingLife = "";
    } 
    
    /**
     * Ten string fields, all written by default Java serialization because none is transient.
     */
    private String headerImg;
    private String userName;
    private String sex;
    private String birthday;
    private String province;
    private String city;
    private String area;
    private String userIdentity;
    private String education;
    private String workingLife;

    public final String getArea() {
        return this.area;
    }
    
    public final String getBirthday() {
        return this.birthday;
    }
    
    public final String getCity() {
        return this.city;
    }
    
    public final String getEducation() {
        return this.education;
    }
    
    public final String getHeaderImg() {
        return this.headerImg;
    }
    
    public final String getProvince() {
        return this.province;
    }
    
    public final String getSex() {
        return this.sex;
    }
    
    public final String getUserIdentity() {
        return this.userIdentity;
    }
    
    public final String getUserName() {
        return this.userName;
    }
    
    public final String getWorkingLife() {
        return this.workingLife;
    }
    
    /**
     * Setters take a plain string with no validation or trimming.
     */
    public final void setArea( String string) {
        this.area = string;
    }
    
    public final void setBirthday( String string) {
        this.birthday = string;
    }
    
    public final void setCity( String string) {
        this.city = string;
    }
    
    public final void setEducation( String string) {
        this.education = string;
    }
    
    public final void setHeaderImg( String string) {
        this.headerImg = string;
    }
    
    public final void setProvince( String string) {
        this.province = string;
    }
    
    public final void setSex( String string) {
        this.sex = string;
    }
    
    public final void setUserIdentity( String string) {
        this.userIdentity = string;
    }
    
    public final void setUserName( String string) {
        this.userName = string;
    }
    
    public final void setWorkingLife( String string) {
        this.workingLife = string;
    }
}
