/*
 * Validates mobile numbers: exactly eleven digits, first digit 1, second digit 3 through 9.
 */
package com.qh.scrblibrary.util;

import java.util.regex.Pattern;

public class StringUtil {

    public static final String REGEX_MOBILE = "^[1][3456789][0-9]{9}$";

    public static boolean isMobile(String mobile) {
        return Pattern.matches(REGEX_MOBILE, mobile);
    }

}
