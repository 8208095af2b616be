/*
 * Turns bytes into a lowercase hex MD5 string; the 16 digest bytes become 32 characters taken from
 * HEX.
 */
package cn.galnevan.utils.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要工具：应用内唯一的 MD5 实现（MD5、MD5Util 都经由这里）
 */
public class DigestUtils {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * @return 数据的 MD5，32 位小写十六进制
     */
    public static String MD5toHex(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            char[] out = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                // The mask undoes sign extension. Byte 0xA3 is -93, shifts to -6, and & 0xf then
                // gives 10, so the byte prints as "a3".
                out[i * 2] = HEX[(digest[i] >> 4) & 0xf];
                out[i * 2 + 1] = HEX[digest[i] & 0xf];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
