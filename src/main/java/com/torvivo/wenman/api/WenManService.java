package com.torvivo.wenman.api;

import com.torvivo.wenman.bean.WenManSignBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WenManService {

    /**
     * 为当前会话申请 SDK 授权签名
     */
    @POST("wenman/sign")
    Observable<WenManSignBean> wenmanSign(@Header("X-SESSIONID") String sessionid, @Body RequestBody requestBody, @Query("APP_FLAG") String appFlag);
}
