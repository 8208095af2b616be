/*
 * Upload answer holding the uploaded file's url under data.
 */
package com.torvivo.bus.ykt.bean;

/**
 * 上传文件的返回
 */
public class UploadFileBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    @Override
    public String toString() {
        // Prints url=null instead of throwing when data is missing.
        return "UploadFileBean{url=" + (data == null ? null : data.getUrl()) + "}";
    }

    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
