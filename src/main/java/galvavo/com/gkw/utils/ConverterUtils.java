package galvavo.com.gkw.utils;

/**
 * 类型转换
 */
public class ConverterUtils {

    /**
     * The decimal text of value, e.g. 30001 gives "30001".
     */
    public static String toString(int value) {
        return String.valueOf(value);
    }
}
