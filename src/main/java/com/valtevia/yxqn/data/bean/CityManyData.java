/*
 * Groups LocationBean entries under a letters string. Both fields start non-null, and getChild
 * returns the stored list itself, so changes made through it alter this object.
 */
package com.valtevia.yxqn.data.bean;

import java.util.ArrayList;

public final class CityManyData {
  private String letters = "";
  private ArrayList<LocationBean> child = new ArrayList<>();

  public final ArrayList<LocationBean> getChild() {
    return this.child;
  }

  public final String getLetters() {
    return this.letters;
  }

  public final void setChild( ArrayList<LocationBean>  child) {
    this.child = child;
  }

  public final void setLetters( String letters) {
    this.letters = letters;
  }
}
