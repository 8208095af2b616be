// Stand-in for EasyHttp (com.hjq.http, not available here): one endpoint; its fields are the request's parameters.
package com.hjq.http.config;

public interface IRequestApi {

    String getApi();
}
