/*
 * Provides null-tolerant string helpers for URLs: a blank check, decoding, URL detection and query
 * cleanup.
 */
package cn.galnevan.utils;

import android.util.Patterns;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        // A whitespace-only string such as "  " counts as empty.
        return str == null || str.trim().length() == 0;
    }

    /**
     * URL 解码（UTF-8），无法解码时原样返回
     */
    public static String toURLDecoded(String url) {
        if (isEmpty(url)) {
            return url;
        }
        try {
            // "a%20b" and "a+b" both decode to "a b". A malformed escape such as "%zz" throws
            // IllegalArgumentException, and the input comes back unchanged.
            return URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return url;
        }
    }

    /**
     * 是否为网址，如 http://a.com/x、file:///android_asset/www/a.html、www.a.com
     */
    public static boolean isUrl(String str) {
        return !isEmpty(str) && (str.matches("^[a-zA-Z][a-zA-Z0-9+.-]*://.*") || Patterns.WEB_URL.matcher(str).matches());
    }

    /**
     * 整理URL：去掉首尾空白，第一个“?”之后的“?”改为“&”（如 jhxapp://pushwindows?url=a.html?x=1 转换后）
     */
    public static String getValidUrl(String url) {
        if (isEmpty(url)) {
            return url;
        }
        url = url.trim();
        int q = url.indexOf('?');
        if (q < 0) {
            return url;
        }
        // Keeps the first '?' and replaces the rest with '&': "a.html?x=1?y=2" gives
        // "a.html?x=1&y=2".
        return url.substring(0, q + 1) + url.substring(q + 1).replace('?', '&');
    }
}
