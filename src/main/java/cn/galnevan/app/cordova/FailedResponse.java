/*
 * An immutable error pair sent back to a page; its fields are named ERRCD and ERRMSG, so
 * serialized output uses exactly those keys, and USER_CANCEL_ERROR is one shared instance.
 */
package cn.galnevan.app.cordova;

/**
 * 插件失败时回传页面的内容：{"ERRCD":..., "ERRMSG":...}
 */
public class FailedResponse {

	public static final FailedResponse USER_CANCEL_ERROR = new FailedResponse("USER_CANCEL", "用户取消");

	public final String ERRCD;
	public final String ERRMSG;

	public FailedResponse(String code, String message) {
		this.ERRCD = code;
		this.ERRMSG = message;
	}
}
