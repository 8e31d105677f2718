/*
 * Small text helpers; the price formatting uses BigDecimal so no binary rounding enters the
 * result.
 */
package com.app.wkzx.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /** A price without trailing zeros: "99.00" and "99.0" become "99", "9.50" becomes "9.5". */
    public static String formatPrice(String price) {
        if (isEmpty(price)) {
            // Null or empty input reads as a price of "0".
            return "0";
        }
        try {
            // toPlainString avoids exponent form: "100.00" strips to 1E+2 but prints as "100".
            return new BigDecimal(price.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            // Text that is not a number, such as a label, is returned unchanged.
            return price;
        }
    }
}
