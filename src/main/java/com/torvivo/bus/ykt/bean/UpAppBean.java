/*
 * Gson model of the version check. Its data says whether a newer version exists and how the update
 * is offered, and gives the version name, description and store link.
 */
package com.torvivo.bus.ykt.bean;

/**
 * 版本检查的返回
 */
public class UpAppBean {

    /**
     * Null when the answer has no data; getData returns it as is, so callers must check for null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /** 1 有新版本 */
        private int isUpd;
        /** "0" 强制更新，"1" 提示更新，"3" 手动检查时才提示 */
        private String updateType;
        private String appVersionName;
        private String description;
        private String appStoreUrl;

        public int getIsUpd() {
            return isUpd;
        }

        public String getUpdateType() {
            return updateType;
        }

        public String getAppVersionName() {
            return appVersionName;
        }

        public String getDescription() {
            return description;
        }

        public String getAppStoreUrl() {
            return appStoreUrl;
        }
    }
}
