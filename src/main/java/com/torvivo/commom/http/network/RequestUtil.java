package com.torvivo.commom.http.network;

/**
 * 与 cn.galnevan.app.network.RequestUtil 是同一套签名
 */
public class RequestUtil extends cn.galnevan.app.network.RequestUtil {
}
