/*
 * Mutable holder that pairs a time label, an index, and start and end strings with a
 * DirectTimeBean.Data payload. The constructor sets the three strings to empty and creates a fresh
 * Data, so no getter returns null unless a setter stores null. index starts at 0.
 */
package com.valtevia.yxqn.data.bean;

public final class FacingTimeData {
  private String time;
  private int index;
  private String startTime;
  private String endTime;
  private DirectTimeBean.Data data;

  public final String getTime() {
    return this.time;
  }

  public final int getIndex() {
    return this.index;
  }

  public final String getStartTime() {
    return this.startTime;
  }

  public final String getEndTime() {
    return this.endTime;
  }

  public final DirectTimeBean.Data getData() {
    return this.data;
  }

  public final void setTime(String time) {
    this.time = time;
  }

  public final void setIndex(int index) {
    this.index = index;
  }

  public final void setStartTime(String startTime) {
    this.startTime = startTime;
  }

  public final void setEndTime(String endTime) {
    this.endTime = endTime;
  }

  public final void setData(DirectTimeBean.Data data) {
    this.data = data;
  }

  public FacingTimeData() {
    this.time = "";
    this.startTime = "";
    this.endTime = "";
    // Each instance gets its own Data, whose applies list also starts empty, so
    // getData().getApplies() can be iterated on a new object.
    this.data = new DirectTimeBean.Data();
  }
}
