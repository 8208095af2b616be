package com.torvivo.common.crypto;

import java.nio.charset.StandardCharsets;

import cn.galnevan.utils.crypto.DigestUtils;

/**
 * 字符串 MD5（UTF-8），见 DigestUtils
 */
public class MD5 {

    public static String MD5(String text) {
        return DigestUtils.MD5toHex(text.getBytes(StandardCharsets.UTF_8));
    }
}
