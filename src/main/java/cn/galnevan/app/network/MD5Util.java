/*
 * Converts text to bytes in the named charset and returns DigestUtils.MD5toHex of those bytes. A
 * null or empty name means UTF-8, and an unknown charset name makes Charset.forName throw.
 */
package cn.galnevan.app.network;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import cn.galnevan.utils.crypto.DigestUtils;

/**
 * 按指定编码计算字符串的 MD5，见 DigestUtils
 */
public class MD5Util {

    public static String MD5Encode(String text, String charsetName) {
        Charset charset = charsetName == null || charsetName.isEmpty() ? StandardCharsets.UTF_8 : Charset.forName(charsetName);
        return DigestUtils.MD5toHex(text.getBytes(charset));
    }
}
