/*
 * Read-only response wrapper with no setters, so its fields are filled by deserialization.
 */
package com.syvolor.consumer.common.bean;

/**
 * 模块接口统一返回：{success, message, data}（上传接口另带 filePath）
 */
public class HttpResult<T> {

    private boolean success;
    private String message;
    private T data;
    private String filePath;

    public boolean isSuccess() {
        return success;
    }

    /**
     * Returns the same value as isSuccess.
     */
    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public String getFilePath() {
        return filePath;
    }
}
