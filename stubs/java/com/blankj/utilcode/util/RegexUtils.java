// Stand-in for utilcode's com.blankj.utilcode.util.RegexUtils: the simple mobile number check
// (11 digits starting with 1).
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

public final class RegexUtils {
    private RegexUtils() {
    }

    public static boolean isMobileSimple(CharSequence input) {
        return input != null && input.length() > 0 && Pattern.matches("^[1]\\d{10}$", input);
    }
}
