/*
 * Holds one job type string, which is null until set because it has no default.
 */
package com.valtevia.yxqn.data.bean.event.data;

public final class HomeTypeCheck {
   private String jobType ;

   public final String getJobType() {
      return this.jobType;
   }

   public final void setJobType(String jobType) {
      this.jobType = jobType;
   }
}
