package com.dramenex.agent.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 金额/费率输入过滤：只允许数字和一个小数点，最多三位小数
 */
public class CashierInputFilterThree implements InputFilter {

    private static final Pattern AMOUNT = Pattern.compile("^\\d*(\\.\\d{0,3})?$");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (AMOUNT.matcher(result).matches()) {
            return null;
        }
        // A whole-text replacement (setText of a stored value, callers then select its full
        // length) is kept unchanged; only edits are refused.
        if (dstart == 0 && dend == dest.length()) {
            return null;
        }
        return "";
    }
}
