package com.remair.util;

import java.util.regex.Pattern;

/**
 * Replacement for com.remair.util.ValidatorUtils (no registry serves com.remair.util): China
 * mainland mobile numbers and SMS verify codes.
 */
public final class ValidatorUtils {
    /** 11 digits: 1, then 3-9, then nine digits. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern VERIFY_CODE = Pattern.compile("^\\d+$");

    private ValidatorUtils() {
    }

    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    /** One or more digits. */
    public static boolean isVerifyCode(String code) {
        return code != null && VERIFY_CODE.matcher(code.trim()).matches();
    }
}
