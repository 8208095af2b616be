/*
 * Requests a signature from the WenMan service for the current session and hands it to a callback.
 * The session id is passed both as a call argument and into the request body, and the call is
 * composed with RxjavaHelper.ioMain() before the handlers run.
 */
package com.torvivo.wenman.helper;

import android.content.Context;
import android.widget.Toast;

import com.orhanobut.logger.Logger;
import com.torvivo.commom.commom.RxjavaHelper;
import com.torvivo.commom.http.network.NetWorkConstant;
import com.torvivo.commom.http.network.NetworkClient;
import com.torvivo.commom.http.network.RequestUtil;
import com.torvivo.commom.user.UserUtils;
import com.torvivo.wenman.api.WenManService;
import com.torvivo.wenman.callback.WenManCallBack;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class WenManHelper {

    public static void wenmanSign(Context context, WenManCallBack wenManCallBack) {
        String sessionid = UserUtils.getSessionid(context);
        // The parameter map stays empty, so any body content comes from getRequestBodyAndOpenId.
        Map<Object, Object> params = new HashMap<>();
        RequestBody requestBodyAndOpenId = RequestUtil.getRequestBodyAndOpenId(context, params, sessionid);
        NetworkClient.getInstance()
                .create(WenManService.class, NetWorkConstant.getNetApi(context))
                .wenmanSign(sessionid, requestBodyAndOpenId, "yongkx")
                .compose(RxjavaHelper.ioMain())
                .subscribe(wenManSignBean -> {
                    Logger.d("WenManHelper.accept");
                    wenManCallBack.getSdkAuth(wenManSignBean.getBODY().getSIGN());
                }, throwables -> {
                    // On failure, only a short toast of the exception text is shown; the callback
                    // is never invoked.
                    Toast.makeText(context,throwables.toString(),Toast.LENGTH_SHORT).show();
                });
    }
}
