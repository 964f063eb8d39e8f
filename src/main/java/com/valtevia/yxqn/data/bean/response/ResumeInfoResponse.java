/*
 * Models a resume response: the outer class adds one Data payload to BaseResponse, and Data holds
 * flat resume fields plus lists of EduHistoriesBean and WorkHistoriesBean entries. Every member is
 * a plain field with a getter and a setter, so values come in through the setters and go out
 * unchanged through the getters; no method computes, validates or copies anything. Data and both
 * nested bean classes are declared Serializable. Top-level timestamps and counts are kept as text,
 * while the history entries keep their times as long numbers.
 */
package com.valtevia.yxqn.data.bean.response;

import com.valtevia.yxqn.data.bean.PtWishJob;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Response wrapper whose only addition to BaseResponse is the data field, which stays null until
 * setData is called.
 */
public class ResumeInfoResponse extends BaseResponse {

    /**
     * Resume payload; null when nothing has been set, so callers check it before reading any
     * resume field.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Resume body. Most fields start as null; the exceptions are hopeJob, which starts as an empty
     * string, ptWishJobs, which starts as an empty list, and studentInfoFlag, which starts false
     * as a primitive.
     */
    public static class Data  implements Serializable{

        /**
         * This flag and eduInfoFlag, workInfoFlag and marketUserInfoFlag are held as strings,
         * unlike studentInfoFlag, so their values are compared as text rather than tested as
         * booleans.
         */
        private String baseInfoFlag;
        private String createTime;
        /**
         * Count kept as text; a caller needing the number has to parse it and handle null or
         * non-numeric content itself.
         */
        private String eduHistoriesNum;
        private String eduInfoFlag;
        private String expectedCity;
        private String hopeCity;

        /**
         * Returns the empty string from the field initializer until setHopeJob replaces it, so
         * readers get "" rather than null unless null is set explicitly.
         */
        public String getHopeJob() {
            return hopeJob;
        }

        public void setHopeJob(String hopeJob) {
            this.hopeJob = hopeJob;
        }

        /**
         * Declared after its accessors, which has no effect on behaviour; the empty-string default
         * keeps getHopeJob from returning null on a fresh object.
         */
        private String hopeJob="";
        private String hopeRecruitType;
        private String hopeWages;
        private String lazyModeStatus;
        private String marketUserInfoFlag;
        private String ptHopeJobs;
        private String ptHopeWages;
        /**
         * Starts as an empty ArrayList, so getPtWishJobs returns a list that can be iterated or
         * added to without a null check unless setPtWishJobs stores null.
         */
        private ArrayList<PtWishJob> ptWishJobs=new ArrayList<>();
        private String resumeId;
        private String updateTime;
        private String userId;
        private String userName;
        private String whole;
        private String wholeTime;
        /**
         * Primitive boolean, so it reads false when never set, unlike the string flags, which read
         * null.
         */
        private boolean studentInfoFlag;
        private String workHistoriesNum;
        private String workInfoFlag;
        private String workingStatus;
        /**
         * Left null until set; unlike ptWishJobs it has no empty default, so callers check for
         * null before iterating.
         */
        private List<EduHistoriesBean> eduHistories;
        /**
         * Both string lists also default to null.
         */
        private List<String> hopeJobList;
        private List<String> hopeWorkType;
        private List<WorkHistoriesBean> workHistories;

        public String getBaseInfoFlag() {
            return baseInfoFlag;
        }

        public void setBaseInfoFlag(String baseInfoFlag) {
            this.baseInfoFlag = baseInfoFlag;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getEduHistoriesNum() {
            return eduHistoriesNum;
        }

        public void setEduHistoriesNum(String eduHistoriesNum) {
            this.eduHistoriesNum = eduHistoriesNum;
        }

        public String getEduInfoFlag() {
            return eduInfoFlag;
        }

        public void setEduInfoFlag(String eduInfoFlag) {
            this.eduInfoFlag = eduInfoFlag;
        }

        public String getExpectedCity() {
            return expectedCity;
        }

        public void setExpectedCity(String expectedCity) {
            this.expectedCity = expectedCity;
        }

        public String getHopeCity() {
            return hopeCity;
        }

        public void setHopeCity(String hopeCity) {
            this.hopeCity = hopeCity;
        }

        public String getHopeRecruitType() {
            return hopeRecruitType;
        }

        public void setHopeRecruitType(String hopeRecruitType) {
            this.hopeRecruitType = hopeRecruitType;
        }

        public String getHopeWages() {
            return hopeWages;
        }

        public void setHopeWages(String hopeWages) {
            this.hopeWages = hopeWages;
        }

        public String getLazyModeStatus() {
            return lazyModeStatus;
        }

        public void setLazyModeStatus(String lazyModeStatus) {
            this.lazyModeStatus = lazyModeStatus;
        }

        public String getMarketUserInfoFlag() {
            return marketUserInfoFlag;
        }

        public void setMarketUserInfoFlag(String marketUserInfoFlag) {
            this.marketUserInfoFlag = marketUserInfoFlag;
        }

        public String getPtHopeJobs() {
            return ptHopeJobs;
        }

        public void setPtHopeJobs(String ptHopeJobs) {
            this.ptHopeJobs = ptHopeJobs;
        }

        public String getPtHopeWages() {
            return ptHopeWages;
        }

        public void setPtHopeWages(String ptHopeWages) {
            this.ptHopeWages = ptHopeWages;
        }

        /**
         * Hands back the stored list itself rather than a copy, so adding or removing entries
         * through it changes this Data object.
         */
        public ArrayList<PtWishJob> getPtWishJobs() {
            return ptWishJobs;
        }

        /**
         * Replaces the list reference, including with null, which removes the empty-list default
         * that getPtWishJobs otherwise returns.
         */
        public void setPtWishJobs(ArrayList<PtWishJob> ptWishJobs) {
            this.ptWishJobs = ptWishJobs;
        }

        public String getResumeId() {
            return resumeId;
        }

        public void setResumeId(String resumeId) {
            this.resumeId = resumeId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getWhole() {
            return whole;
        }

        public void setWhole(String whole) {
            this.whole = whole;
        }

        public String getWholeTime() {
            return wholeTime;
        }

        public void setWholeTime(String wholeTime) {
            this.wholeTime = wholeTime;
        }

        public boolean isStudentInfoFlag() {
            return studentInfoFlag;
        }

        public void setStudentInfoFlag(boolean studentInfoFlag) {
            this.studentInfoFlag = studentInfoFlag;
        }

        public String getWorkHistoriesNum() {
            return workHistoriesNum;
        }

        public void setWorkHistoriesNum(String workHistoriesNum) {
            this.workHistoriesNum = workHistoriesNum;
        }

        public String getWorkInfoFlag() {
            return workInfoFlag;
        }

        public void setWorkInfoFlag(String workInfoFlag) {
            this.workInfoFlag = workInfoFlag;
        }

        public String getWorkingStatus() {
            return workingStatus;
        }

        public void setWorkingStatus(String workingStatus) {
            this.workingStatus = workingStatus;
        }

        /**
         * Returns the stored list as is, which may be null; edits through it change this object.
         */
        public List<EduHistoriesBean> getEduHistories() {
            return eduHistories;
        }

        public void setEduHistories(List<EduHistoriesBean> eduHistories) {
            this.eduHistories = eduHistories;
        }

        public List<String> getHopeJobList() {
            return hopeJobList;
        }

        public void setHopeJobList(List<String> hopeJobList) {
            this.hopeJobList = hopeJobList;
        }

        public List<String> getHopeWorkType() {
            return hopeWorkType;
        }

        public void setHopeWorkType(List<String> hopeWorkType) {
            this.hopeWorkType = hopeWorkType;
        }

        /**
         * Like getEduHistories, returns the stored list itself, possibly null.
         */
        public List<WorkHistoriesBean> getWorkHistories() {
            return workHistories;
        }

        public void setWorkHistories(List<WorkHistoriesBean> workHistories) {
            this.workHistories = workHistories;
        }

        /**
         * One education entry. Its string fields start as empty strings and its numeric fields
         * start at 0, so a fresh entry returns no nulls from its getters until a setter stores
         * null.
         */
        public static class EduHistoriesBean implements Serializable{
            private String desc="";
            /**
             * Times here are long values, unlike the string createTime on Data; a value of 0 means
             * the setter was not called or was given 0.
             */
            private long createTime;
            private long finishTime;
            private int grade;
            private int source;
            private long startTime;
            private int universityId;
            private String education="";
            private String major="";
            private String schoolName="";

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public long getCreateTime() {
                return createTime;
            }

            /**
             * Takes an int that Java widens to the long field, so a long value must be cast to int
             * before it is passed, and a value outside the int range cannot be stored through this
             * setter.
             */
            public void setCreateTime(int createTime) {
                this.createTime = createTime;
            }

            public long getFinishTime() {
                return finishTime;
            }

            public void setFinishTime(long finishTime) {
                this.finishTime = finishTime;
            }

            public int getGrade() {
                return grade;
            }

            public void setGrade(int grade) {
                this.grade = grade;
            }

            public int getSource() {
                return source;
            }

            public void setSource(int source) {
                this.source = source;
            }

            public long getStartTime() {
                return startTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public int getUniversityId() {
                return universityId;
            }

            public void setUniversityId(int universityId) {
                this.universityId = universityId;
            }

            public String getEducation() {
                return education;
            }

            public void setEducation(String education) {
                this.education = education;
            }

            public String getMajor() {
                return major;
            }

            public void setMajor(String major) {
                this.major = major;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public void setSchoolName(String schoolName) {
                this.schoolName = schoolName;
            }
        }

        /**
         * One work history entry. companyName starts as an empty string and the three time fields
         * start at 0, while the other strings start as null and status as false.
         */
        public static class WorkHistoriesBean implements Serializable{

            private String companyName="";
            /**
             * The explicit 0 initializers match the default for long; they make the unset value
             * visible here.
             */
            private long createTime=0;
            private long departureTime=0;
            private long entryTime=0;
            private String fatherType;
            private String resumeId;
            /**
             * Primitive boolean read through isStatus, so it is false until set to true.
             */
            private boolean status;
            private String work;
            private String workArea;
            private String workCity;
            private String workContent;
            private String workHistoryId;
            private String workLocation;
            private String workProvince;

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public long getDepartureTime() {
                return departureTime;
            }

            public void setDepartureTime(long departureTime) {
                this.departureTime = departureTime;
            }

            public long getEntryTime() {
                return entryTime;
            }

            /**
             * Entry and departure times are stored independently; nothing here checks that one
             * precedes the other.
             */
            public void setEntryTime(long entryTime) {
                this.entryTime = entryTime;
            }

            public String getFatherType() {
                return fatherType;
            }

            public void setFatherType(String fatherType) {
                this.fatherType = fatherType;
            }

            public String getResumeId() {
                return resumeId;
            }

            public void setResumeId(String resumeId) {
                this.resumeId = resumeId;
            }

            public boolean isStatus() {
                return status;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }

            public String getWork() {
                return work;
            }

            public void setWork(String work) {
                this.work = work;
            }

            public String getWorkArea() {
                return workArea;
            }

            public void setWorkArea(String workArea) {
                this.workArea = workArea;
            }

            public String getWorkCity() {
                return workCity;
            }

            public void setWorkCity(String workCity) {
                this.workCity = workCity;
            }

            public String getWorkContent() {
                return workContent;
            }

            public void setWorkContent(String workContent) {
                this.workContent = workContent;
            }

            public String getWorkHistoryId() {
                return workHistoryId;
            }

            public void setWorkHistoryId(String workHistoryId) {
                this.workHistoryId = workHistoryId;
            }

            public String getWorkLocation() {
                return workLocation;
            }

            public void setWorkLocation(String workLocation) {
                this.workLocation = workLocation;
            }

            public String getWorkProvince() {
                return workProvince;
            }

            public void setWorkProvince(String workProvince) {
                this.workProvince = workProvince;
            }
        }
    }
}
