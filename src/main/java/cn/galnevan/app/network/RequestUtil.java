/*
 * Builds signed JSON request bodies. getRequestBody stamps the caller's map with a method, a nonce
 * and a timestamp in seconds, then gets an MD5 signature from createSign and stores it under SIGN
 * before fastjson serializes the map. The signing key comes from generateSignKey and depends on
 * SALT and the current month.
 */
package cn.galnevan.app.network;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.torvivo.common.crypto.MD5;

import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 请求的签名和秘钥生成类
 */
public class RequestUtil {

    private static final String SALT = "YOUR_SIGN_SALT";

    public RequestUtil() {

    }

    /**
     * 装配请求体
     *
     * @param requestParam 请求参数，签名相关字段会加入其中
     */
    public static RequestBody getRequestBody(Context context, Map<Object, Object> requestParam, String token) {
        //随机串
        String nonce = generateUUID();
        //时间戳，精确到秒
        String timestamp = System.currentTimeMillis() / 1000 + "";

        //数字签名方法
        requestParam.put("OAUTH_METHOD", "MD5");
        //随机串
        requestParam.put("OAUTH_NONCE", nonce);
        //时间戳
        requestParam.put("OAUTH_TIMESTAMP", timestamp);
        //获取签名
        String sign = createSign(context, "UTF-8", requestParam, token);
        //签名也要加到Body中
        requestParam.put("SIGN", sign);
        // The map is changed in place. The body carries the four added fields, but not
        // OAUTH_APPID, which enters only the signature.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(requestParam));
    }

    /**
     * 装配带用户标识的请求体：OPEN_ID 为会话 id，以应用 token（meta-data apptoken）签名
     */
    public static RequestBody getRequestBodyAndOpenId(Context context, Map<Object, Object> requestParam, String sessionid) {
        // It is added before signing, so SIGN covers OPEN_ID.
        requestParam.put("OPEN_ID", sessionid);
        return getRequestBody(context, requestParam, NetworkConstant.getToken(context));
    }


    /**
     * @return 根据当前月份生成的秘钥
     */
    private static String generateSignKey() {
        String[] monthCons = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH is zero-based and follows the device clock. For example, March gives 2,
        // which picks "March".
        int mm = cal.get(Calendar.MONTH);
        String month = monthCons[mm];

        String mmm = MD5.MD5(SALT + month);
        String sk = mmm.toUpperCase();
        // The F padding ensures at least 16 characters exist before the cut to 16.
        String s = sk + "FFFFFFFFFFFFFFF";

        return s.substring(0, 16);
    }

    private static String generateUUID() {
        Random random = new Random();
        char[] s = new char[36];
        String hexDigits = "0123456789abcdef";
        for (int i = 0; i < 36; i++) {
            int start = random.nextInt(16);
            Log.d("uudi", "uuid:" + start);
            s[i] = hexDigits.charAt(start);
        }
        // Forces the UUID version-4 digit and then the variant digit. For example, 'c' (code 99)
        // gives 99 & 3 = 3 and 3 | 8 = 11, which becomes 'b'. The variant digit always ends up
        // between 8 and b.
        s[14] = '4';
        int tmp = (s[19] & 0x3) | 0x8;
        if (tmp >= 0 && tmp < 16) {
            s[19] = hexDigits.charAt(tmp);
        }
        // Dashes at positions 8, 13, 18 and 23 give the 8-4-4-4-12 layout.
        s[23] = '-';
        s[18] = '-';
        s[13] = '-';
        s[8] = '-';
        String x = new String(s);
        return x;
    }

    /**
     * @param context             上下文
     * @param characterEncoding   编码格式
     * @param parameters          参与签名的参数
     * @param oauth_appid         应用标识
     * @return 签名
     */
    public static String createSign(Context context, String characterEncoding, Map<Object, Object> parameters, String oauth_appid) {
        // Sorting by key fixes the order of the signed string. Keys must be Strings, as the cast
        // below requires.
        Map<Object, Object> sortmap = new TreeMap<Object, Object>();
        sortmap.putAll(parameters);

        //app_id固定为appToken
        sortmap.put("OAUTH_APPID", oauth_appid);

        StringBuffer stringb = new StringBuffer();
        Set es = sortmap.entrySet();
        Iterator it = es.iterator();
        // Example: with A=1, OAUTH_NONCE=n and appid t, the string becomes
        // A=1&OAUTH_APPID=t&OAUTH_NONCE=n. Null or empty values are dropped.
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String k = (String) entry.getKey();
            Object v = entry.getValue();
            if (null != v && !"".equals(v)
                    && !"sign".equals(k) && !"key".equals(k)) {
                stringb.append(k + "=" + v + "&");
            }
        }
        // Drops the trailing ampersand. The month key is then appended with no separator.
        if (!sortmap.isEmpty())
            stringb.deleteCharAt(stringb.length() - 1);
        stringb.append(generateSignKey());
        // Parentheses, whitespace and alpha are percent-encoded before hashing, so the signature
        // depends on this exact encoding.
        String encode = stringb.toString().replaceAll("\\(", "%28").replaceAll("\\)", "%29").replaceAll("\\s", "%20").replaceAll("\\α","%CE%B1");
        String sign = MD5Util.MD5Encode(encode, characterEncoding).toUpperCase();
        return sign;
    }


}
