// Stand-in for EasyHttp (com.hjq.http, not available here): request methods.
package com.hjq.http.model;

public enum HttpMethod {
    GET, POST
}
