// Stand-in for EasyHttp (com.hjq.http, not available here): the server the requests go to.
package com.hjq.http.config;

public interface IRequestServer {

    /** Base address; the api path is appended to it. */
    String getHost();
}
