/*
 * Plain mutable holder of company profile values, with one getter and one setter per field and no
 * logic between them. Each setter stores the given reference or primitive and each getter returns
 * it unchanged, so lists are shared with callers rather than copied. Some values appear in two
 * forms, such as latitude as a String and latitudeX as a double. This class never keeps such pairs
 * in step, so setting one leaves the other as it was.
 */
package com.valtevia.yxqn.data.bean;

import java.util.ArrayList;
import java.util.List;

public class CompanyInfoBean{

    public String getAuthRecommendFlag() {
        return authRecommendFlag;
    }

    public String getBusinessContact() {
        return businessContact;
    }

    public String getComBrief() {
        return comBrief;
    }

    public String getComName() {
        return comName;
    }

    public String getComRecruitId() {
        return comRecruitId;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getEntMail() {
        return entMail;
    }

    public String getEnterpriseTypeName() {
        return enterpriseTypeName;
    }

    /**
     * Returns the stored Url object, or null until setImgUrls is called.
     */
    public Url getImgUrls() {
        return imgUrls;
    }

    /**
     * jobs is an int, so it reads 0 when never set rather than null.
     */
    public int getJobs() {
        return jobs;
    }

    public String getLatitude() {
        return latitude;
    }

    /**
     * latitudeX and longitudeX default to 0.0. An unset value therefore cannot be told apart from
     * a stored 0.0, while the String forms read null when unset.
     */
    public double getLatitudeX() {
        return latitudeX;
    }

    public String getLevel() {
        return level;
    }

    public String getLogo() {
        return logo;
    }

    public String getLongitude() {
        return longitude;
    }

    public double getLongitudeX() {
        return longitudeX;
    }

    public String getProductIntro() {
        return productIntro;
    }

    public String getScaleName() {
        return scaleName;
    }

    public String getSite() {
        return site;
    }

    /**
     * Returns the same ArrayList instance held in the field, so adding to or clearing it changes
     * this bean's contents directly.
     */
    public ArrayList<String> getSlideImages() {
        return slideImages;
    }

    /**
     * The return type is List<?> although the field holds List<String>. Callers can therefore read
     * elements only as Object unless they cast.
     */
    public List<?> getSlideImagesX() {
        return slideImagesX;
    }

    public String getTradeTypeName() {
        return tradeTypeName;
    }

    public String getWebsiteAddr() {
        return websiteAddr;
    }

    public void setAuthRecommendFlag(String authRecommendFlag) {
        this.authRecommendFlag = authRecommendFlag;
    }

    public void setBusinessContact(String businessContact) {
        this.businessContact = businessContact;
    }

    public void setComBrief(String comBrief) {
        this.comBrief = comBrief;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public void setComRecruitId(String comRecruitId) {
        this.comRecruitId = comRecruitId;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public void setEntMail(String entMail) {
        this.entMail = entMail;
    }

    public void setEnterpriseTypeName(String enterpriseTypeName) {
        this.enterpriseTypeName = enterpriseTypeName;
    }

    public void setImgUrls(Url imgUrls) {
        this.imgUrls = imgUrls;
    }

    public void setJobs(int jobs) {
        this.jobs = jobs;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLatitudeX(double latitudeX) {
        this.latitudeX = latitudeX;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLongitudeX(double longitudeX) {
        this.longitudeX = longitudeX;
    }

    public void setProductIntro(String productIntro) {
        this.productIntro = productIntro;
    }

    public void setScaleName(String scaleName) {
        this.scaleName = scaleName;
    }

    public void setSite(String site) {
        this.site = site;
    }

    /**
     * Stores the caller's list reference as it is. Later changes the caller makes to that list
     * show up through getSlideImages.
     */
    public void setSlideImages(ArrayList<String> slideImages) {
        this.slideImages = slideImages;
    }

    /**
     * Accepts List<String>, the field's own type, while the getter hands it back as List<?>.
     */
    public void setSlideImagesX(List<String> slideImagesX) {
        this.slideImagesX = slideImagesX;
    }

    public void setTradeTypeName(String tradeTypeName) {
        this.tradeTypeName = tradeTypeName;
    }

    public void setWebsiteAddr(String websiteAddr) {
        this.websiteAddr = websiteAddr;
    }

    /**
     * All reference fields start null until a setter or a deserializer assigns them; only jobs,
     * latitudeX and longitudeX have primitive defaults.
     */
    private String authRecommendFlag;
    private String businessContact;
    private String comBrief;
    private String comName;
    private String comRecruitId;
    private String companyLogo;
    private String entMail;
    private String enterpriseTypeName;
    private Url imgUrls;
    private int jobs;
    private String latitude;
    private double latitudeX;
    private String level;
    private String logo;
    private String longitude;
    private double longitudeX;
    private String productIntro;
    private String scaleName;
    private String site;
    /**
     * slideImages and slideImagesX are separate lists with no link between them, so setting one
     * leaves the other unchanged.
     */
    private ArrayList<String> slideImages;
    private List<String> slideImagesX;
    private String tradeTypeName;
    private String websiteAddr;
}
