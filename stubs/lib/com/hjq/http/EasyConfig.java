// Stand-in for EasyHttp (com.hjq.http, not available here): the global settings of the requests (client, server, headers).
package com.hjq.http;

import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestServer;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public final class EasyConfig {

    private static volatile EasyConfig sConfig;

    private final OkHttpClient client;
    private IRequestServer server;
    private IRequestHandler handler;
    private int retryCount;
    private final Map<String, String> headers = new LinkedHashMap<>();

    private EasyConfig(OkHttpClient client) {
        this.client = client;
    }

    public static EasyConfig with(OkHttpClient client) {
        return new EasyConfig(client);
    }

    public static EasyConfig getInstance() {
        if (sConfig == null) {
            throw new IllegalStateException("EasyConfig has not been set up: call EasyConfig.with(...).into() first");
        }
        return sConfig;
    }

    /** Logging of the requests; this stand-in logs nothing. */
    public EasyConfig setLogEnabled(boolean enabled) {
        return this;
    }

    public EasyConfig setServer(IRequestServer server) {
        this.server = server;
        return this;
    }

    public EasyConfig setHandler(IRequestHandler handler) {
        this.handler = handler;
        return this;
    }

    public EasyConfig setRetryCount(int count) {
        retryCount = count;
        return this;
    }

    /** Sets a header sent with every request (a later value replaces an earlier one). */
    public EasyConfig addHeader(String key, String value) {
        synchronized (headers) {
            headers.put(key, value == null ? "" : value);
        }
        return this;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public IRequestServer getServer() {
        return server;
    }

    public IRequestHandler getHandler() {
        return handler;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public Map<String, String> getHeaders() {
        synchronized (headers) {
            return new LinkedHashMap<>(headers);
        }
    }

    public void into() {
        // A null OkHttp client passes this check here, whereas EasyHttp also rejects a missing
        // client.
        if (server == null || handler == null) {
            throw new IllegalArgumentException("EasyConfig needs a server and a handler");
        }
        sConfig = this;
    }
}
