/*
 * Hashes text as UTF-8 bytes with MD5 through Spring's DigestUtils.
 */
package cn.elmenex.common.utils;

import java.nio.charset.StandardCharsets;

public class DigestUtils {

    /**
     * 字符串 UTF-8 字节的 md5, 小写十六进制
     */
    public static String md5Hex(String text) {
        // The fully qualified name is needed because this class has the same simple name.
        return org.springframework.util.DigestUtils.md5DigestAsHex(text.getBytes(StandardCharsets.UTF_8));
    }
}
