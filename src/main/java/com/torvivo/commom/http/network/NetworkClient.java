package com.torvivo.commom.http.network;

/**
 * 与 cn.galnevan.app.network.NetworkClient 是同一个客户端（getInstance 即其单例）
 */
public class NetworkClient extends cn.galnevan.app.network.NetworkClient {

    private NetworkClient() {
    }
}
