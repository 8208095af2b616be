/*
 * The outcome callbacks used by Payment; each payment path reports through one of these three
 * methods.
 */
package cn.galnevan.app.cordova.thirdparty.payment;

/**
 * 支付结果
 */
public interface PayStatusListener {

	void onSucceed(String message);

	void onFailure(String ERRCD, String ERRMSG);

	void onCancel();
}
