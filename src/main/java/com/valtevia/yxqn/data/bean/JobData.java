/*
 * Holds one job posting's details (company, pay, location, schedule, contact, and the current
 * user's apply, like and collect flags) as plain fields with getters and setters. It can be passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor move a
 * fixed subset of the fields in one shared order, and CREATOR calls that constructor to rebuild
 * the object on the receiving side. Two helpers, isVipUser and isDirect, turn string codes into
 * booleans by testing for the string "1".
 */
package com.valtevia.yxqn.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class JobData implements Parcelable {
    /**
     * Both isApply() and getIsApply() read this flag, and both setApply and setIsApply write it,
     * so the two accessor pairs are interchangeable. It is not written to the parcel, so an
     * unparcelled copy always has false here.
     */
    private boolean isApply;
    /**
     * jobId starts as an empty string and every other string on this line starts null. The Parcel
     * constructor overwrites jobId with whatever was written, which is null if the sender held
     * null. abbr and city are the only fields here not carried through the parcel.
     */
    private String jobId = "", abbr, age, city, comBrief, comId, comRecruitId, comRecruitName, entryDataDesc, entryReward, level, partTimeRequire, site, workContent, workYear, title, workTime, companyLogo, companyName, applyId, recruitType;
    private String[] needItems;
    private String peopleNum;
    /**
     * Travels through the parcel as a string list and is rebuilt as a new ArrayList by
     * createStringArrayList.
     */
    private ArrayList<String> slideImages;
    /**
     * Not written to the parcel, so it is null in any copy rebuilt from one.
     */
    private Url imgUrls;

    private String clickNum;
    private String shareImage;
    private String applyState;

    /**
     * Exposed as getViewStatus and setViewStatus rather than under its own field name. It is not
     * parcelled.
     */
    private String cViewStatus;
    private String education;
    private String scaleName;
    private String commentStatus;
    private String workExperience;
    private String sex;
    private String type;
    private String[] postWelfare;
    private String deviceRequire;
    private String tradeTypeName;
    private String endTime;
    private String beginTime;
    /**
     * Written first in the parcel, as a single byte.
     */
    private boolean likeJob;
    private String isDirectInterview;
    /**
     * This latitude/longitude pair is separate from latitudeX/longitudeX further down. Both pairs
     * are parcelled, at different positions, and both default to 0.0 when never set.
     */
    private double latitude;
    private double longitude;
    /**
     * Starts as "0" and is not parcelled, so a rebuilt object always reports "0" whatever the
     * sender held.
     */
    private String ptType = "0";
    private String partTimeSalary;
    private String partTimeWageUnit;
    private String applyTime;
    private String releaseSubStatus;
    private String lookOrCollectTime;
    private String handleTime;
    private String jobNum;
    private String shortId;


    /**
     * Parcelled as a byte between isDirectInterview and education.
     */
    private boolean collectionStatus;

    /**
     * Independent of isApply: the two booleans are stored, set and parcelled separately (only this
     * one is parcelled).
     */
    private boolean applyStatus = false;

    public String getPtType() {
        return ptType;
    }

    public void setPtType(String ptType) {
        this.ptType = ptType;
    }

    public String getPartTimeSalary() {
        return partTimeSalary;
    }

    public void setPartTimeSalary(String partTimeSalary) {
        this.partTimeSalary = partTimeSalary;
    }

    public String getPartTimeWageUnit() {
        return partTimeWageUnit;
    }

    public void setPartTimeWageUnit(String partTimeWageUnit) {
        this.partTimeWageUnit = partTimeWageUnit;
    }

    public String getIsDirectInterview() {
        return isDirectInterview;
    }

    public void setIsDirectInterview(String isDirectInterview) {
        this.isDirectInterview = isDirectInterview;
    }

    public ArrayList<String> getSlideImages() {
        return slideImages;
    }

    public void setSlideImages(ArrayList<String> slideImages) {
        this.slideImages = slideImages;
    }

    public boolean isCollectionStatus() {
        return collectionStatus;
    }

    public void setCollectionStatus(boolean collectionStatus) {
        this.collectionStatus = collectionStatus;
    }

    public boolean isApply() {
        return isApply;
    }

    public void setApply(boolean apply) {
        isApply = apply;
    }

    public boolean isApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(boolean applyStatus) {
        this.applyStatus = applyStatus;
    }

    public boolean isLikeJob() {
        return likeJob;
    }

    public void setLikeJob(boolean likeJob) {
        this.likeJob = likeJob;
    }


    public String getClickNum() {
        return clickNum;
    }

    public void setClickNum(String clickNum) {
        this.clickNum = clickNum;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public String getApplyState() {
        return applyState;
    }

    public void setApplyState(String applyState) {
        this.applyState = applyState;
    }

    public String getRecruitType() {
        return recruitType;
    }

    public void setRecruitType(String recruitType) {
        this.recruitType = recruitType;
    }

    public String getScaleName() {
        return scaleName;
    }

    public void setScaleName(String scaleName) {
        this.scaleName = scaleName;
    }

    public String getTradeTypeName() {
        return tradeTypeName;
    }

    public void setTradeTypeName(String tradeTypeName) {
        this.tradeTypeName = tradeTypeName;
    }

    /**
     * The backing field is declared after these accessors, which Java allows. It is not parcelled.
     */
    public String getEnterpriseTypeName() {
        return enterpriseTypeName;
    }

    public void setEnterpriseTypeName(String enterpriseTypeName) {
        this.enterpriseTypeName = enterpriseTypeName;
    }

    private String enterpriseTypeName;

    public String getDeviceRequire() {
        return deviceRequire;
    }

    public void setDeviceRequire(String deviceRequire) {
        this.deviceRequire = deviceRequire;
    }

    /**
     * Returns the stored array itself, so a caller that changes its elements changes this object
     * too. The same holds for the other array and list getters.
     */
    public String[] getPostWelfare() {
        return postWelfare;
    }

    public void setPostWelfare(String[] postWelfare) {
        this.postWelfare = postWelfare;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String remark;
    /**
     * Read as a flag by isVipUser. It is not parcelled, so a rebuilt copy reports false there.
     */
    private String vip;

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    /**
     * True only for the exact string "1". For example, null, "0", " 1" and "01" all give false;
     * the null check runs first so equals is never called on null.
     */
    public boolean isVipUser() {
        return vip != null && vip.equals("1");
    }

    public String getPartTimePayTime() {
        return partTimePayTime;
    }

    public void setPartTimePayTime(String partTimePayTime) {
        this.partTimePayTime = partTimePayTime;
    }

    /**
     * Unlike partTimeSalary and partTimeWageUnit, this field and partTimeWage are carried through
     * the parcel.
     */
    private String partTimePayTime;

    public String getPartTimeWage() {
        return partTimeWage;
    }

    public void setPartTimeWage(String partTimeWage) {
        this.partTimeWage = partTimeWage;
    }

    private String partTimeWage;

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getWorkExperience() {
        return workExperience;
    }

    public void setWorkExperience(String workExperience) {
        this.workExperience = workExperience;
    }

    public String getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(String commentStatus) {
        this.commentStatus = commentStatus;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Reads and writes the cViewStatus field.
     */
    public String getViewStatus() {
        return cViewStatus;
    }

    public void setViewStatus(String cViewStatus) {
        this.cViewStatus = cViewStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Url getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(Url url) {
        this.imgUrls = url;
    }

    private String[] wageStruct;

    public String[] getWageStruct() {
        return wageStruct;
    }

    public void setWageStruct(String[] wageStruct) {
        this.wageStruct = wageStruct;
    }

    /**
     * Comparing from the literal side means a null isDirectInterview returns false instead of
     * throwing. Only "1" gives true.
     */
    public boolean isDirect() {
        return "1".equals(isDirectInterview);
    }

    /**
     * Plain holder for an application's id and its apply, begin and end times. Being static, it
     * keeps no link to an enclosing JobData. It is not Parcelable; JobInfoBean pairs it with a
     * JobData.
     */
    public static class ApplyInfoBean {
        private String applyTime;
        private String applyId;
        private String beginTime;
        private String endTime;

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public String getApplyId() {
            return applyId;
        }

        public void setApplyId(String applyId) {
            this.applyId = applyId;
        }


    }

    public String[] getDirectTime() {
        return directTime;
    }

    public void setDirectTime(String[] directTime) {
        this.directTime = directTime;
    }

    /**
     * Parcelled as a string array just after directDate.
     */
    private String[] directTime;

    public String getDirectDate() {
        return directDate;
    }

    public void setDirectDate(String directDate) {
        this.directDate = directDate;
    }

    private String directDate;


    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    /**
     * Defaults to an empty string and is not parcelled, so rebuilt copies always hold "".
     */
    private String linkType = "";

    public String getLinkMan() {
        return linkMan;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    private String linkMan;

    public String getLinkPhone() {
        return linkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    /**
     * Defaults to an empty string but is parcelled, so a copy rebuilt from a sender holding null
     * gets null. authRecommendFlag on the next line is parcelled right after indexTags.
     */
    private String linkPhone = "";
    private String authRecommendFlag;

    private String salary;
    private String wagesMax;
    private String wagesMin;
    private String[] indexTags;

    /**
     * Both are parcelled: userId as the very last value and paySalaryDate after partTimeRequire.
     */
    private String userId, paySalaryDate;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Written as the sixth and seventh parcel values, right after area. Both default to 0.0.
     */
    private double latitudeX, longitudeX;

    public double getLatitudeX() {
        return latitudeX;
    }

    public void setLatitudeX(double latitudeX) {
        this.latitudeX = latitudeX;
    }

    public double getLongitudeX() {
        return longitudeX;
    }

    public void setLongitudeX(double longitudeX) {
        this.longitudeX = longitudeX;
    }

    public String getPaySalaryDate() {
        return paySalaryDate;
    }

    public void setPaySalaryDate(String paySalaryDate) {
        this.paySalaryDate = paySalaryDate;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * Not parcelled, unlike area on the next line, which is.
     */
    private String province;
    private String area;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getWagesMax() {
        return wagesMax;
    }

    public void setWagesMax(String wagesMax) {
        this.wagesMax = wagesMax;
    }

    public String getWagesMin() {
        return wagesMin;
    }

    public void setWagesMin(String wagesMin) {
        this.wagesMin = wagesMin;
    }

    public String[] getIndexTags() {
        return indexTags;
    }

    public void setIndexTags(String[] indexTags) {
        this.indexTags = indexTags;
    }

    public String getAbbr() {
        return abbr;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAuthRecommendFlag() {
        return authRecommendFlag;
    }

    public void setAuthRecommendFlag(String authRecommendFlag) {
        this.authRecommendFlag = authRecommendFlag;
    }

    public String getComBrief() {
        return comBrief;
    }

    public void setComBrief(String comBrief) {
        this.comBrief = comBrief;
    }

    public String getComId() {
        return comId;
    }

    public void setComId(String comId) {
        this.comId = comId;
    }

    public String getComRecruitId() {
        return comRecruitId;
    }

    public void setComRecruitId(String comRecruitId) {
        this.comRecruitId = comRecruitId;
    }

    public String getComRecruitName() {
        return comRecruitName;
    }

    public void setComRecruitName(String comRecruitName) {
        this.comRecruitName = comRecruitName;
    }

    public String getEntryDataDesc() {
        return entryDataDesc;
    }

    public void setEntryDataDesc(String entryDataDesc) {
        this.entryDataDesc = entryDataDesc;
    }

    public String getEntryReward() {
        return entryReward;
    }

    public void setEntryReward(String entryReward) {
        this.entryReward = entryReward;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getPartTimeRequire() {
        return partTimeRequire;
    }

    public void setPartTimeRequire(String partTimeRequire) {
        this.partTimeRequire = partTimeRequire;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getWorkYear() {
        return workYear;
    }

    public void setWorkYear(String workYear) {
        this.workYear = workYear;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public String[] getNeedItems() {
        return needItems;
    }

    public void setNeedItems(String[] needItems) {
        this.needItems = needItems;
    }

    public String getWorkContent() {
        return workContent;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }

    public String getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(String peopleNum) {
        this.peopleNum = peopleNum;
    }

    public String getJobNum() {
        return jobNum;
    }

    public void setJobNum(String jobNum) {
        this.jobNum = jobNum;
    }

    public String getShortId() {
        return shortId;
    }

    public void setShortId(String shortId) {
        this.shortId = shortId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Same value as isApply(); the two getters share one field.
     */
    public boolean getIsApply() {
        return this.isApply;
    }

    public void setIsApply(boolean isApply) {
        this.isApply = isApply;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Leaves every field at its declared default. jobId, linkType and linkPhone hold "", ptType
     * holds "0", and the booleans are false. Coordinates are 0.0, and the other strings, arrays
     * and lists are null.
     */
    public JobData() {
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getReleaseSubStatus() {
        return releaseSubStatus;
    }

    public void setReleaseSubStatus(String releaseSubStatus) {
        this.releaseSubStatus = releaseSubStatus;
    }

    public String getLookOrCollectTime() {
        return lookOrCollectTime;
    }

    public void setLookOrCollectTime(String lookOrCollectTime) {
        this.lookOrCollectTime = lookOrCollectTime;
    }

    public String getHandleTime() {
        return handleTime;
    }

    public void setHandleTime(String handleTime) {
        this.handleTime = handleTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as one byte, 1 or 0. The reading side treats any nonzero byte as true.
        dest.writeByte(this.likeJob ? (byte) 1 : (byte) 0);
        dest.writeString(this.applyState);
        dest.writeByte(this.applyStatus ? (byte) 1 : (byte) 0);
        dest.writeString(this.companyName);
        dest.writeString(this.area);
        dest.writeDouble(this.latitudeX);
        dest.writeDouble(this.longitudeX);
        dest.writeString(this.wagesMax);
        dest.writeString(this.wagesMin);
        // A null array is written as a length of -1, and createStringArray turns that back into
        // null rather than an empty array.
        dest.writeStringArray(this.indexTags);
        dest.writeString(this.age);
        dest.writeString(this.authRecommendFlag);
        dest.writeString(this.clickNum);
        dest.writeString(this.comBrief);
        dest.writeString(this.comRecruitId);
        dest.writeString(this.comRecruitName);
        dest.writeString(this.comId);
        dest.writeString(this.endTime);
        dest.writeString(this.beginTime);
        dest.writeString(this.isDirectInterview);
        dest.writeByte(this.collectionStatus ? (byte) 1 : (byte) 0);
        dest.writeString(this.education);
        dest.writeString(this.entryDataDesc);
        dest.writeString(this.entryReward);
        dest.writeString(this.jobId);
        // latitude, level and longitude are interleaved here and must stay interleaved in the same
        // order when read back.
        dest.writeDouble(this.latitude);
        dest.writeString(this.level);
        dest.writeDouble(this.longitude);
        dest.writeString(this.partTimeRequire);
        dest.writeString(this.paySalaryDate);
        dest.writeString(this.peopleNum);
        dest.writeString(this.salary);
        dest.writeString(this.sex);
        dest.writeString(this.site);
        dest.writeString(this.title);
        dest.writeString(this.type);
        dest.writeString(this.workContent);
        dest.writeString(this.workTime);
        dest.writeString(this.workYear);
        dest.writeStringArray(this.needItems);
        dest.writeStringArray(this.postWelfare);
        // The list is written element by element and read back by createStringArrayList, which
        // also returns null for a null list.
        dest.writeStringList(this.slideImages);
        dest.writeStringArray(this.wageStruct);
        dest.writeString(this.companyLogo);
        dest.writeString(this.partTimePayTime);
        dest.writeString(this.partTimeWage);
        dest.writeString(this.recruitType);
        dest.writeString(this.directDate);
        dest.writeStringArray(this.directTime);
        dest.writeString(this.linkMan);
        dest.writeString(this.linkPhone);
        dest.writeString(this.shareImage);
        dest.writeString(this.applyId);
        dest.writeString(this.userId);
    }

    /**
     * Each read consumes the next value from the parcel, so inserting, dropping or reordering one
     * line shifts every later field onto the wrong data. It can also fail on a type mismatch.
     * CREATOR is the caller.
     */
    protected JobData(Parcel in) {
        // Any nonzero byte reads as true, matching the 1/0 bytes written by writeToParcel.
        this.likeJob = in.readByte() != 0;
        this.applyState = in.readString();
        this.applyStatus = in.readByte() != 0;
        this.companyName = in.readString();
        this.area = in.readString();
        this.latitudeX = in.readDouble();
        this.longitudeX = in.readDouble();
        this.wagesMax = in.readString();
        this.wagesMin = in.readString();
        // Gets a fresh array, or null when the sender wrote null.
        this.indexTags = in.createStringArray();
        this.age = in.readString();
        this.authRecommendFlag = in.readString();
        this.clickNum = in.readString();
        this.comBrief = in.readString();
        this.comRecruitId = in.readString();
        this.comRecruitName = in.readString();
        this.comId = in.readString();
        this.endTime = in.readString();
        this.beginTime = in.readString();
        this.isDirectInterview = in.readString();
        this.collectionStatus = in.readByte() != 0;
        this.education = in.readString();
        this.entryDataDesc = in.readString();
        this.entryReward = in.readString();
        this.jobId = in.readString();
        // Mirrors the latitude, level, longitude order of the write side exactly; swapping these
        // would read a string as a double.
        this.latitude = in.readDouble();
        this.level = in.readString();
        this.longitude = in.readDouble();
        this.partTimeRequire = in.readString();
        this.paySalaryDate = in.readString();
        this.peopleNum = in.readString();
        this.salary = in.readString();
        this.sex = in.readString();
        this.site = in.readString();
        this.title = in.readString();
        this.type = in.readString();
        this.workContent = in.readString();
        this.workTime = in.readString();
        this.workYear = in.readString();
        this.needItems = in.createStringArray();
        this.postWelfare = in.createStringArray();
        this.slideImages = in.createStringArrayList();
        this.wageStruct = in.createStringArray();
        this.companyLogo = in.readString();
        this.partTimePayTime = in.readString();
        this.partTimeWage = in.readString();
        this.recruitType = in.readString();
        this.directDate = in.readString();
        this.directTime = in.createStringArray();
        this.linkMan = in.readString();
        this.linkPhone = in.readString();
        this.shareImage = in.readString();
        this.applyId = in.readString();
        this.userId = in.readString();
    }

    /**
     * The Android parcel machinery locates this static field by the name CREATOR to rebuild
     * JobData instances.
     */
    public static final Creator<JobData> CREATOR = new Creator<JobData>() {
        @Override
        public JobData createFromParcel(Parcel source) {
            return new JobData(source);
        }

        @Override
        public JobData[] newArray(int size) {
            // Only allocates the array; every slot starts null.
            return new JobData[size];
        }
    };

}
