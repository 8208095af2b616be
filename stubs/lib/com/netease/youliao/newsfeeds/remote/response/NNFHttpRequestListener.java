// Stand-in for the NetEase Youliao news feed SDK (not available here): NNFHttpRequestListener, the answer of a request (on the main thread).
package com.netease.youliao.newsfeeds.remote.response;

public interface NNFHttpRequestListener<T> {

    void onHttpSuccessResponse(T data);

    void onHttpErrorResponse(int errorCode, String errorMsg);
}
