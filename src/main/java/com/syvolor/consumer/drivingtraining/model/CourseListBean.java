/*
 * Data holder for one course entry: a cert kind code and its names, a kind name, a class kind and
 * intro, a driving config id, its own id and an integer price. Every value goes through a plain
 * getter and setter that store or return it unchanged.
 */
package com.syvolor.consumer.drivingtraining.model;

public class CourseListBean {

    /**
     * Declared above the other fields together with its setter; its getter sits further down with
     * the rest.
     */
    private String certKindDicName;

    public void setCertKindDicName(String certKindDicName) {
        this.certKindDicName = certKindDicName;
    }

    private String certKind;
    private String certKindName;
    /**
     * An int, so fractional amounts cannot be held and an unset price reads 0.
     */
    private int coursePrice;
    private String kindName;
    /**
     * A field with the same name is also carried by Network1ListBean and Network2ListBean.
     */
    private String drivingCfgId;
    private String id;
    private String classKind;
    private String classIntro;

    public String getCertKindDicName() {
        return certKindDicName;
    }

    public String getCertKind() {
        return certKind;
    }

    public void setCertKind(String certKind) {
        this.certKind = certKind;
    }

    public String getCertKindName() {
        return certKindName;
    }

    public void setCertKindName(String certKindName) {
        this.certKindName = certKindName;
    }

    public int getCoursePrice() {
        return coursePrice;
    }

    public void setCoursePrice(int coursePrice) {
        this.coursePrice = coursePrice;
    }

    public String getKindName() {
        return kindName;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }

    public String getDrivingCfgId() {
        return drivingCfgId;
    }

    public void setDrivingCfgId(String drivingCfgId) {
        this.drivingCfgId = drivingCfgId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassKind() {
        return classKind;
    }

    public void setClassKind(String classKind) {
        this.classKind = classKind;
    }

    public String getClassIntro() {
        return classIntro;
    }

    public void setClassIntro(String classIntro) {
        this.classIntro = classIntro;
    }
}
