// Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk.app, sign-in, not available here): grants the authorisation the auth info asks for, with a fresh auth code.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    /**
     * Answers like the SDK: resultStatus 9000 with result
     * "success=true&result_code=200&app_id=..&auth_code=..&scope=..&alipay_open_id=..&user_id=..&target_id=..",
     * or 4000 with an empty result when the auth info lacks app_id or target_id.
     */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> info = new HashMap<>();
        if (authInfo != null) {
            for (String pair : authInfo.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    info.put(pair.substring(0, i), pair.substring(i + 1));
                }
            }
        }
        Map<String, String> out = new LinkedHashMap<>();
        String appId = info.get("app_id");
        String targetId = info.get("target_id");
        if (appId == null || appId.isEmpty() || targetId == null || targetId.isEmpty()) {
            out.put("resultStatus", "4000");
            out.put("result", "");
            out.put("memo", "参数错误");
            return out;
        }
        String scope = info.containsKey("scope") ? info.get("scope") : "kuaijie";
        // one user on this device: the open id depends on the app only
        String openId = "0" + Integer.toHexString(appId.hashCode() & 0x7fffffff);
        out.put("resultStatus", "9000");
        out.put("result", "success=true&result_code=200&app_id=" + appId
                + "&auth_code=" + UUID.randomUUID().toString().replace("-", "")
                + "&scope=" + scope + "&alipay_open_id=" + openId
                + "&user_id=2088" + (openId.hashCode() & 0x7fffffff) + "&target_id=" + targetId);
        out.put("memo", "");
        return out;
    }
}
