package com.selviro.leisiteapp.util;

import java.util.regex.Pattern;

public class StringUtil {

    /**
     * True when the whole text matches the pattern.
     */
    public static boolean isMatch(String text, String regex) {
        // The whole text must match, not just part of it. A null text gives false, and an invalid
        // regex throws PatternSyntaxException.
        return text != null && Pattern.matches(regex, text);
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
