package com.dramenex.agent.utils;

/**
 * 字符串工具类
 */
public class StringUtils {

    /** null (or the text "null") becomes "" */
    public static String nullString(String str) {
        return str == null || "null".equals(str) ? "" : str;
    }

    /** Same as nullString; used before matching "转人工" in a reject message */
    public static String nullStringZrg(String str) {
        return nullString(str);
    }
}
