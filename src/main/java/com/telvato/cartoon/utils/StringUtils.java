package com.telvato.cartoon.utils;

import java.util.HashMap;
import java.util.Map;

public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isTrimEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * The replies carry code as text; "200" means ok.
     */
    public static boolean isMessageOk(String code) {
        return "200".equals(code);
    }

    /**
     * The params with the time that goes into the "time" header. prams may be null.
     */
    public static Map<String, String> toParams(Map<String, String> prams, String time) {
        Map<String, String> map = new HashMap<>();
        if (prams != null) {
            map.putAll(prams);
        }
        map.put("time", time);
        return map;
    }
}
