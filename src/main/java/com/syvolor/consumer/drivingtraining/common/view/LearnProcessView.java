/*
 * View contract with one required method; the default setSearchKeyword forwards its argument to
 * showNotice.
 */
package com.syvolor.consumer.drivingtraining.common.view;

/**
 * 学车流程页：显示驾校的学车流程说明。setSearchKeyword 与 showNotice 是同一件事。
 */
public interface LearnProcessView {

    void showNotice(String notice);

    default void setSearchKeyword(String keyword) {
        showNotice(keyword);
    }
}
