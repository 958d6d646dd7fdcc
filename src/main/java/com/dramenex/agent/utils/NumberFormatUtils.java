/*
 * Rounds, truncates, formats and does decimal arithmetic on numbers given as doubles or strings,
 * mostly through BigDecimal. Methods that build the BigDecimal from Double.toString or
 * BigDecimal.valueOf work on the shortest decimal text of a double, while new BigDecimal(double)
 * uses its exact binary value, so the same input can round differently from one method to another.
 */
package com.dramenex.agent.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Pattern;

@SuppressWarnings("unused")
public class NumberFormatUtils {

    public static boolean isNumeric(String str) {
        // The pattern also matches the empty string, so "" returns true, while "-1" and "1.5"
        // return false.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    /**
     * 防止正则表达式违法,截取大于6位的第6位以后的数字
     */
    public static String formatDecimal6(String text) {
        // Cuts to six decimals without rounding, and only when the dot has at least one character
        // before it: "3.14159265" becomes "3.141592", while ".1234567" stays unchanged.
        if (text.indexOf('.') > 0) {
            String[] eq = text.split("\\.");
            if (eq.length >= 2 && eq[1].length() > 6) {
                text = eq[0] + "." + eq[1].substring(0, 6);
            }
        }
        return text;
    }

    /**
     * 保留num位的小数
     *
     * @param num    保留几位小数
     * @param digits 舍入模式
     */
    public static double formatDecimal(double number, int num, int digits) {
        // new BigDecimal(double) keeps the exact binary value, so formatDecimal(2.675, 2,
        // BigDecimal.ROUND_HALF_UP) gives 2.67 while format(2.675, 2) gives 2.68; digits is the
        // int rounding mode, not a digit count.
        BigDecimal bigDecimal = new BigDecimal(number);
        return bigDecimal.setScale(num, digits).doubleValue();
    }

    /**
     * 格式化小数
     */
    public static String formatDecimal2(double value) {
        // DecimalFormat rounds half-even and uses the default locale's separator, so 0.125 gives
        // "0.12" and 0.5 gives "0.50".
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(value);
    }

    /**
     * 格式化浮点数字
     * 小数位为零时去掉小数点后面的0
     */
    public static String formatDouble(String value) {
        double number = Double.parseDouble(value);

        // Rounds half-up to two places and drops a zero fraction: "3.000" gives "3" and "2.345"
        // gives "2.35"; text that is not a number throws NumberFormatException.
        double d = BigDecimal.valueOf(number).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        if ((Math.round(d) - d) == 0) {
            return String.valueOf((long) d);
        }
        return String.valueOf(d);
    }

    public static String formatDouble(double number) {
        // String.valueOf(double) switches to exponent form from 10^7 upward, so 12345678.9 gives
        // "1.23456789E7".
        double d = BigDecimal.valueOf(number).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        if ((Math.round(d) - d) == 0) {
            return String.valueOf((long) d);
        }
        return String.valueOf(d);
    }

    /**
     * 格式化浮点数字 带两个小数位数
     */

    public static String formatTwoDecimal(String number) {
        // new BigDecimal(String) keeps the exact text, so "2.345" rounds to 2.35 and "1" prints as
        // "1.00"; String.format uses the default locale.
        BigDecimal bigDecimal = new BigDecimal(number);
        double d = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return String.format("%.2f", d);
    }

    public static String formatTwoDecimal(double number) {
        double d = BigDecimal.valueOf(number).setScale(2, RoundingMode.HALF_UP).doubleValue();
        return String.format("%.2f", d);
    }


    /**
     * 三位数逗号分割
     */
    public static String numberFormatMoney(String number) {
        BigDecimal bd = new BigDecimal(number);
        // Groups thousands and keeps two decimals with DecimalFormat's half-even rounding:
        // "1234567.891" gives "1,234,567.89", and because the integer part is "#", "0.5" gives
        // ".50".
        DecimalFormat df = new DecimalFormat("#,###.00");
        return df.format(bd);
    }

    /**
     * 提供精确的小数位四舍五入处理。 舍入模式采用ROUND_HALF_UP，就是通常四舍五入
     *
     * @param bit    保留的小数位数
     * @param number 需要四舍五入的数字
     * @return 四舍五入后的结果
     */
    public static Double format(double number, int bit) {
        BigDecimal b = BigDecimal.valueOf(number);
        return b.setScale(bit, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    /**
     * 对Double类型进行加法运算
     *
     * @param d1 数字1
     * @param d2 数字2
     * @return 加法运算后的结果
     */
    public static Double add(double d1, double d2) {
        // Going through Double.toString makes 0.1 + 0.2 give 0.3 instead of the binary sum
        // 0.30000000000000004; NaN or infinity makes the BigDecimal constructor throw
        // NumberFormatException.
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 对Double类型进行减法运算
     *
     * @param d1 数字1
     * @param d2 数字2
     * @return 减法运算后的结果
     */
    public static Double subtract(double d1, double d2) {
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 对Double类型进行乘法运算
     *
     * @param d1 数字1
     * @param d2 数字2
     * @return 乘法运算后的结果
     */
    public static Double multiply(double d1, double d2) {
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 对Double类型进行除法运算，保留两位小数
     *
     * @param d1    数字1
     * @param d2    数字2
     * @return 除法运算后的结果
     */
    public static Double divide(double d1, double d2) {
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        // The quotient is rounded half-up to two places, so 1 / 3 gives 0.33; a divisor of 0
        // throws ArithmeticException.
        return b1.divide(b2, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static int compare(double d1, double d2) {
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        // compareTo ignores scale, so 1.0 and 1.00 compare equal; the result is -1, 0 or 1.
        return b1.compareTo(b2);
    }

    /**
     * 四舍五入
     *
     * @param number   需要处理数值
     * @param decimals 四舍五入后小数点位数
     * @return 四舍五入后的结果
     */
    public static Double formatRoundUp(double number, int decimals) {
        // Locale.ROOT and disabled grouping make the text parse back with Double.valueOf: 3.14159
        // with 2 decimals formats as "3.14" and returns 3.14.
        NumberFormat nf = NumberFormat.getInstance(Locale.ROOT);
        nf.setGroupingUsed(false);
        nf.setRoundingMode(RoundingMode.HALF_UP);
        nf.setMinimumFractionDigits(decimals);
        nf.setMaximumFractionDigits(decimals);
        return Double.valueOf(nf.format(number));
    }
}
