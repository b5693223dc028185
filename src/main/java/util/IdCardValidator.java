/*
 * Checks 18-digit ID numbers by pattern and check digit, and checks Chinese names and mainland
 * mobile numbers by pattern. Each input is trimmed first, and null fails.
 */
package util;

import java.util.regex.Pattern;

/**
 * 身份证号、姓名、手机号校验
 */
public class IdCardValidator {

    /**
     * Weight i multiplies digit i of the first 17 characters.
     */
    public static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    public static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 18 位二代身份证号：格式、出生日期与校验位
     */
    public static boolean isValid(String idCard) {
        if (idCard == null) {
            return false;
        }
        // Upper-casing lets a lowercase x pass as the check character.
        String id = idCard.trim().toUpperCase();
        if (!Pattern.matches("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9X]$", id)) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // The pattern has already made the first 17 characters digits, so subtracting '0'
            // gives 0..9.
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // The sum mod 11 indexes CHECK_CODES: a sum of 255 leaves 2, so the 18th character must be
        // 'X'.
        return CHECK_CODES[sum % 11] == id.charAt(17);
    }

    public static boolean isValidIdCard(String idCard) {
        return isValid(idCard);
    }

    /**
     * 中文姓名（2-15 个汉字，可含间隔号）
     */
    public static boolean isValidName(String name) {
        // Common CJK ideographs plus the middle dot, 2 to 15 characters after trimming.
        return name != null && Pattern.matches("^[\\u4e00-\\u9fa5·]{2,15}$", name.trim());
    }

    /**
     * 11 位大陆手机号
     */
    public static boolean isValidPhone(String phone) {
        // A 1, then 3 to 9, then nine more digits.
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone.trim());
    }
}
