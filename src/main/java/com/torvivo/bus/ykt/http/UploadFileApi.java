package com.torvivo.bus.ykt.http;

import com.hjq.http.config.IRequestApi;

import java.io.File;

/**
 * 上传图片（multipart 字段 file）
 */
public class UploadFileApi implements IRequestApi {

    private File file;

    public UploadFileApi(File file) {
        this.file = file;
    }

    @Override
    public String getApi() {
        return "file/upload";
    }
}
