/*
 * Reads an Alipay authorization result map. resultStatus is copied as is, and the "result" string
 * is split on "&" into key=value pairs. Only result_code and auth_code are kept and every other
 * key is ignored. A field stays null when the map, the "result" entry or its pair is missing.
 */
package com.syvolor.consumer.common.bean.pay;

import java.util.Map;

/**
 * 支付宝授权结果：resultStatus，以及 result 中 "&" 分隔的 result_code、auth_code
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            // The key and value are split at the first '=', so a value may itself contain '='. A
            // pair with no '=' at all is skipped.
            int i = pair.indexOf('=');
            if (i < 0) {
                continue;
            }
            String key = pair.substring(0, i);
            String value = pair.substring(i + 1);
            // With removeBrackets, a value wrapped in double quotes loses them, so "\"9000\""
            // becomes 9000. The length check keeps a lone quote character from reaching
            // substring(1, 0), which would throw.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // If a key appears twice, the later pair overwrites the earlier value.
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
