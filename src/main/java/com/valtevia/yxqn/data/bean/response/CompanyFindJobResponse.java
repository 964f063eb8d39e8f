/*
 * Response whose data is a BasePage of JobsBean, one entry per job listing with a title, area,
 * coordinates, logo, tags, wage fields and recruit type. Both classes only store and return
 * values. JobsBean is an inner class tied to an enclosing response instance.
 */
package com.valtevia.yxqn.data.bean.response;

import java.util.List;

public class CompanyFindJobResponse extends BaseResponse {
    private BasePage<JobsBean> data;

    public CompanyFindJobResponse() {
    }
    public BasePage<JobsBean> getData() {
        return data;
    }

    public void setData(BasePage<JobsBean> data) {
        this.data = data;
    }

    /**
     * Not static, so its constructors take a hidden CompanyFindJobResponse argument. Creating one
     * outside the class needs an existing response, as in response.new JobsBean().
     */
    public class JobsBean{
        private String area;
        /**
         * authRecommendFlag is an int flag with no named values here; it defaults to 0 when never
         * set.
         */
        private int authRecommendFlag;
        /**
         * Here comRecruitId is an int, while ApplieBean keeps a field of the same name as a
         * String, so matching the two needs a conversion.
         */
        private int comRecruitId;
        private String comRecruitName;
        private String companyLogo;
        /**
         * These lists are null until set, and the getters return the same list objects, so callers
         * that modify them change this bean.
         */
        private List<String> indexTags;
        private String jobId;
        /**
         * Unset coordinates default to 0.0, which cannot be told apart from a real point at
         * latitude or longitude zero.
         */
        private double latitude;
        private double longitude;
        private String partTimePayTime;
        /**
         * Part-time pay is kept as strings, separate from the int wagesMin and wagesMax. Those
         * start at 0 and are never checked to keep min at or below max.
         */
        private String partTimeWage;
        private List<String> postWelfare;
        private String recruitType;
        private String title;
        private int wagesMax;
        private int wagesMin;

        public JobsBean() {
        }

        public String getArea() {
            return area;
        }

        public int getAuthRecommendFlag() {
            return authRecommendFlag;
        }

        public int getComRecruitId() {
            return comRecruitId;
        }

        public String getComRecruitName() {
            return comRecruitName;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public List<String> getIndexTags() {
            return indexTags;
        }

        public String getJobId() {
            return jobId;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getPartTimePayTime() {
            return partTimePayTime;
        }

        public String getPartTimeWage() {
            return partTimeWage;
        }

        public List<String> getPostWelfare() {
            return postWelfare;
        }

        public String getRecruitType() {
            return recruitType;
        }

        public String getTitle() {
            return title;
        }

        public int getWagesMax() {
            return wagesMax;
        }

        public int getWagesMin() {
            return wagesMin;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setAuthRecommendFlag(int authRecommendFlag) {
            this.authRecommendFlag = authRecommendFlag;
        }

        public void setComRecruitId(int comRecruitId) {
            this.comRecruitId = comRecruitId;
        }

        public void setComRecruitName(String comRecruitName) {
            this.comRecruitName = comRecruitName;
        }

        public void setCompanyLogo(String companyLogo) {
            this.companyLogo = companyLogo;
        }

        public void setIndexTags(List<String> indexTags) {
            this.indexTags = indexTags;
        }

        public void setJobId(String jobId) {
            this.jobId = jobId;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setPartTimePayTime(String partTimePayTime) {
            this.partTimePayTime = partTimePayTime;
        }

        public void setPartTimeWage(String partTimeWage) {
            this.partTimeWage = partTimeWage;
        }

        public void setPostWelfare(List<String> postWelfare) {
            this.postWelfare = postWelfare;
        }

        public void setRecruitType(String recruitType) {
            this.recruitType = recruitType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWagesMax(int wagesMax) {
            this.wagesMax = wagesMax;
        }

        public void setWagesMin(int wagesMin) {
            this.wagesMin = wagesMin;
        }
    }
}
