package com.torvivo.bus.ykt;

/**
 * 刷新首页的消息（EventBus）
 */
public class MessageEvent {
}
