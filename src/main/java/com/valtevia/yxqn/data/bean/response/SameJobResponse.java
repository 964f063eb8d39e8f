/*
 * Models a paged list response of job entries: the outer class adds to BaseResponse a data field
 * of type BasePage<ListBean>, and each ListBean carries one job's display fields, location and
 * wage range. All members are plain fields with getters and setters that store and return values
 * unchanged.
 */
package com.valtevia.yxqn.data.bean.response;

public class SameJobResponse extends BaseResponse {

    /**
     * Page of entries; null until setData is called, so callers check it before reading the page.
     */
    private BasePage<ListBean> data;

    public BasePage<ListBean> getData() {
        return data;
    }

    public void setData(BasePage<ListBean> data) {
        this.data = data;
    }

    /**
     * One job entry. Every field starts at its Java default: null for strings and arrays, 0 for
     * the int and double fields.
     */
    public static class ListBean {

        private String area;
        /**
         * Stored as an int rather than a boolean, so callers compare the number instead of testing
         * it directly.
         */
        private int authRecommendFlag;
        private int comRecruitId;
        private String comRecruitName;
        private String companyLogo;
        /**
         * Array fields are returned and stored by reference, so changing an element through
         * getIndexTags or getPostWelfare changes this entry; both are null until set.
         */
        private String[] indexTags;
        private String jobId;
        /**
         * Latitude and longitude default to 0.0, which a caller cannot tell apart from a stored
         * zero coordinate.
         */
        private double latitude;
        private double longitude;
        private String partTimePayTime;
        private String partTimeWage;
        private String[] postWelfare;
        private String recruitType;
        private String title;
        /**
         * wagesMin and wagesMax are set independently; nothing here checks that the minimum does
         * not exceed the maximum.
         */
        private int wagesMax;
        private int wagesMin;

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public int getAuthRecommendFlag() {
            return authRecommendFlag;
        }

        public void setAuthRecommendFlag(int authRecommendFlag) {
            this.authRecommendFlag = authRecommendFlag;
        }

        public int getComRecruitId() {
            return comRecruitId;
        }

        public void setComRecruitId(int comRecruitId) {
            this.comRecruitId = comRecruitId;
        }

        public String getComRecruitName() {
            return comRecruitName;
        }

        public void setComRecruitName(String comRecruitName) {
            this.comRecruitName = comRecruitName;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public void setCompanyLogo(String companyLogo) {
            this.companyLogo = companyLogo;
        }

        public String[] getIndexTags() {
            return indexTags;
        }

        public void setIndexTags(String[] indexTags) {
            this.indexTags = indexTags;
        }

        public String getJobId() {
            return jobId;
        }

        public void setJobId(String jobId) {
            this.jobId = jobId;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public String getPartTimePayTime() {
            return partTimePayTime;
        }

        public void setPartTimePayTime(String partTimePayTime) {
            this.partTimePayTime = partTimePayTime;
        }

        public String getPartTimeWage() {
            return partTimeWage;
        }

        public void setPartTimeWage(String partTimeWage) {
            this.partTimeWage = partTimeWage;
        }

        public String[] getPostWelfare() {
            return postWelfare;
        }

        public void setPostWelfare(String[] postWelfare) {
            this.postWelfare = postWelfare;
        }

        public String getRecruitType() {
            return recruitType;
        }

        public void setRecruitType(String recruitType) {
            this.recruitType = recruitType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getWagesMax() {
            return wagesMax;
        }

        public void setWagesMax(int wagesMax) {
            this.wagesMax = wagesMax;
        }

        public int getWagesMin() {
            return wagesMin;
        }

        public void setWagesMin(int wagesMin) {
            this.wagesMin = wagesMin;
        }
    }
}
