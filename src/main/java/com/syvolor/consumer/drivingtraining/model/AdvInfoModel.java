/*
 * Plain data holder for one advertisement resource: a title, a picture path, a type, a
 * description, a link address, an index, and the ids of the entry and its organisation. Each value
 * is read and written through a getter and setter pair with no checks.
 */
package com.syvolor.consumer.drivingtraining.model;

public class AdvInfoModel {

    /**
     * Held as an int, so it reads 0 when never set, while the String fields read null.
     */
    private int resIdx;
    private String resTitle;//标题
    private String resPicUrl;//图片路径
    /**
     * Kept as a raw string; no set of allowed values is defined in this class.
     */
    private String resType;
    private String resIntro;//描述信息
    private String linkUrl;//链接地址
    /**
     * Stored as given; nothing here ties it to any organisation record.
     */
    private String orgId;
    private String id;

    public int getResIdx() {
        return resIdx;
    }

    public void setResIdx(int resIdx) {
        this.resIdx = resIdx;
    }

    public String getResTitle() {
        return resTitle;
    }

    public void setResTitle(String resTitle) {
        this.resTitle = resTitle;
    }

    public String getResPicUrl() {
        return resPicUrl;
    }

    public void setResPicUrl(String resPicUrl) {
        this.resPicUrl = resPicUrl;
    }

    public String getResType() {
        return resType;
    }

    public void setResType(String resType) {
        this.resType = resType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getResIntro() {
        return resIntro;
    }

    public void setResIntro(String resIntro) {
        this.resIntro = resIntro;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
