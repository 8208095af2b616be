/*
 * Data holder for one main-page record: an id, a school id, a network point name, a route map, a
 * map address and an exam booking URL. It also holds three lists of this package's bean types:
 * traffic control points, coach vehicle points and courses. A selected flag sits alongside the
 * record data.
 */
package com.syvolor.consumer.drivingtraining.model;

import java.util.List;

public class MainPageInfoModel {

    private String id;
    private String xclcZyx;//路线图
    private String organName;//网点名称
    private String orgId;//驾校id
    private String llmkUrl;//路径图高德地址
    private String yyksUrl;//预约考试url地址
    /**
     * The list setters store the given reference and the getters return it, so callers share the
     * same list and a null stays null.
     */
    private List<Network2ListBean> network2List;//交管网点
    /**
     * Each entry is a CourseListBean; the order is whatever the list was given in.
     */
    private List<CourseListBean> courseList;
    /**
     * Network1ListBean implements Serializable, while Network2ListBean in the list above does not.
     */
    private List<Network1ListBean> network1List;//教练车所属网点

    /**
     * Defaults to false and changes only through setSelected; it is not among the record's
     * descriptive fields.
     */
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getYyksUrl() {
        return yyksUrl;
    }

    public void setYyksUrl(String yyksUrl) {
        this.yyksUrl = yyksUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getXclcZyx() {
        return xclcZyx;
    }

    public void setXclcZyx(String xclcZyx) {
        this.xclcZyx = xclcZyx;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getLlmkUrl() {
        return llmkUrl;
    }

    public void setLlmkUrl(String llmkUrl) {
        this.llmkUrl = llmkUrl;
    }

    public List<Network2ListBean> getNetwork2List() {
        return network2List;
    }

    public void setNetwork2List(List<Network2ListBean> network2List) {
        this.network2List = network2List;
    }

    public List<CourseListBean> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<CourseListBean> courseList) {
        this.courseList = courseList;
    }

    public List<Network1ListBean> getNetwork1List() {
        return network1List;
    }

    public void setNetwork1List(List<Network1ListBean> network1List) {
        this.network1List = network1List;
    }
}
