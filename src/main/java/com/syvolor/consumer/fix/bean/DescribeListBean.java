/*
 * Holds one entry of a progress description, with a title and text plus the operation time in two
 * string forms. Neither time string is parsed or derived from the other here, so callers must set
 * both if both are shown.
 */
package com.syvolor.consumer.fix.bean;

public class DescribeListBean {

    private String Describe;
    private String Title;
    private String formatOperationTime;
    /**
     * The raw time, kept separate from formatOperationTime. Changing one does not update the
     * other.
     */
    private String OperationTime;

    public String getDescribe() {
        return Describe;
    }

    public void setDescribe(String Describe) {
        this.Describe = Describe;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getFormatOperationTime() {
        return formatOperationTime;
    }

    public void setFormatOperationTime(String formatOperationTime) {
        this.formatOperationTime = formatOperationTime;
    }

    public String getOperationTime() {
        return OperationTime;
    }

    public void setOperationTime(String OperationTime) {
        this.OperationTime = OperationTime;
    }
}
