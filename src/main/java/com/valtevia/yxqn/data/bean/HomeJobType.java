/*
 * Mutable job type record with an id, a father type, a code, a name and three boolean flags. The
 * seven-argument constructor sets all of them at once, and setters change them afterwards. The
 * boolean getters use the get prefix, as in getExclusive, rather than is.
 */
package com.valtevia.yxqn.data.bean;

public final class HomeJobType {
  private int jobTypeId;
  private int fatherType;
  private int code;
  /**
   * The empty-string initialiser is overwritten by the constructor, so name stays non-null only if
   * the caller passes a non-null name.
   */
  private String name = "";
  private boolean expectation;
  private boolean exclusive;
  private boolean init;

  public final int getCode() {
    return this.code;
  }

  public final boolean getExclusive() {
    return this.exclusive;
  }

  public final boolean getExpectation() {
    return this.expectation;
  }

  public final int getFatherType() {
    return this.fatherType;
  }

  public final boolean getInit() {
    return this.init;
  }

  public final int getJobTypeId() {
    return this.jobTypeId;
  }

  public final String getName() {
    return this.name;
  }

  public final void setCode(int code) {
    this.code = code;
  }

  public final void setExclusive(boolean exclusive) {
    this.exclusive = exclusive;
  }

  public final void setExpectation(boolean expectation) {
    this.expectation = expectation;
  }

  public final void setFatherType(int fatherType) {
    this.fatherType = fatherType;
  }

  public final void setInit(boolean init) {
    this.init = init;
  }

  public final void setJobTypeId(int jobTypeId) {
    this.jobTypeId = jobTypeId;
  }

  public final void setName(String name) {
    this.name = name;
  }

  /**
   * Parameters run jobTypeId, fatherType, code, name, then expectation, exclusive, init. The three
   * ints and the three booleans share types, so swapped arguments still compile.
   */
  public HomeJobType(int jobTypeId, int fatherType, int code, String name, boolean expectation, boolean exclusive, boolean init) {
    this.jobTypeId = jobTypeId;
    this.fatherType = fatherType;
    this.code = code;
    this.name = name;
    this.expectation = expectation;
    this.exclusive = exclusive;
    this.init = init;
  }
}
