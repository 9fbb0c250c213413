/*
 * Checks strings for null or empty; whitespace counts as non-empty.
 */
package cn.elmenex.common.utils;

public class StringUtils {

    /**
     * null 或 "" 为空
     */
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
