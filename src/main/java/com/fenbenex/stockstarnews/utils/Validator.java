/*
 * Accepts non-null text that is either 11 digits starting with 1, or name@domain with at least one
 * dot in the domain.
 */
package com.fenbenex.stockstarnews.utils;

public class Validator {
    private static final String MOBILE = "^1\\d{10}$";
    private static final String EMAIL = "^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$";

    //手机号或邮箱
    public static boolean isMobileOrEmail(String text) {
        return text != null && (text.matches(MOBILE) || text.matches(EMAIL));
    }
}
