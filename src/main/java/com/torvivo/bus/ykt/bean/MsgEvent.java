/*
 * Wraps a push message's request string for EventBus; it is set once by the constructor, then only
 * read.
 */
package com.torvivo.bus.ykt.bean;

/**
 * 推送消息事件（EventBus 粘性事件）：event_message_page 打开消息页，event_message_tou 震动提醒
 */
public class MsgEvent {

    private String request;

    public MsgEvent(String request) {
        this.request = request;
    }

    public String getRequest() {
        return request;
    }
}
