package galvavo.com.gkw.utils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class ValidateUtil {

    /** 中国大陆手机号：1 开头，第二位 3-9，共 11 位数字 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern NUMERIC = Pattern.compile("^[0-9]+$");
    /** 可见的 ASCII 字符（字母、数字、符号），不含空格和汉字 */
    private static final Pattern PASSWORD_CHARS = Pattern.compile("^[\\x21-\\x7E]+$");
    private static final Pattern BLANK = Pattern.compile("\\s*|\t|\r|\n");

    /**
     * Whether phone is a mainland China mobile number, e.g. "13812345678".
     */
    public static boolean isMobileNum(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    /**
     * 密码应该为字母、数字及符号的组合: only letters, digits and symbols (no blanks or Chinese
     * characters), using at least two of the three kinds, e.g. "abc123" or "abc#" but not
     * "123456" or "abcdef". The length (6-20) is checked by the callers.
     */
    public static boolean validationPassword(String password) {
        if (password == null || !PASSWORD_CHARS.matcher(password).matches()) {
            return false;
        }
        boolean letter = false;
        boolean digit = false;
        boolean symbol = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                letter = true;
            } else if (c >= '0' && c <= '9') {
                digit = true;
            } else {
                symbol = true;
            }
        }
        int kinds = (letter ? 1 : 0) + (digit ? 1 : 0) + (symbol ? 1 : 0);
        return kinds >= 2;
    }

    /**
     * Whether text is made of digits only, e.g. "123"; "" is not.
     */
    public static boolean isNumeric(String text) {
        return text != null && NUMERIC.matcher(text).matches();
    }

    /**
     * text without any blanks, tabs or line breaks, e.g. "24 V\r\n" gives "24V"; null gives "".
     */
    public static String replaceBlank(String text) {
        if (text == null) {
            return "";
        }
        return BLANK.matcher(text).replaceAll("");
    }
}
