/*
 * Holds a selection of job-type entries together with an exclusive flag that defaults to false.
 */
package com.valtevia.yxqn.data.bean.event.data;

import com.valtevia.yxqn.data.bean.response.JobTypeResponse;

import java.util.ArrayList;

public final class JobFilterSelect {
   private boolean exclusive;
   /**
    * Starts as an empty list rather than null, though setSelects can replace it with null.
    */
   private ArrayList<JobTypeResponse.DataBean> selects = new ArrayList<>();

   public final boolean getExclusive() {
      return this.exclusive;
   }

   /**
    * Same flag as getExclusive; Kotlin writes it as the property isExclusive.
    */
   public final boolean isExclusive() {
      return this.exclusive;
   }

   public final void setExclusive(boolean exclusive) {
      this.exclusive = exclusive;
   }

   /**
    * Returns the held list itself, so adding to or removing from it changes this object.
    */
   public final ArrayList<JobTypeResponse.DataBean> getSelects() {
      return this.selects;
   }

   public final void setSelects(ArrayList<JobTypeResponse.DataBean> selects) {
      this.selects = selects;
   }
}
