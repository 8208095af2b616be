/*
 * Holds one step of a learning process, its title and its detailed explanation, as strings set and
 * read with no checks.
 */
package com.syvolor.consumer.drivingtraining.model;

public class LearnProcessModel {

    private String processExplain;//步骤详解
    private String processName;//步骤标题

    public String getProcessExplain() {
        return processExplain;
    }

    public void setProcessExplain(String processExplain) {
        this.processExplain = processExplain;
    }

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }
}
