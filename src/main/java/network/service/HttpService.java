package network.service;

/**
 * 宿主的 HTTP 服务（实现为 GService，见 YKApp.getHttpService）
 */
public interface HttpService {
}
