package galvavo.com.gkw.steps.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 计步器的日期
 */
public class TimeUtil {

    /**
     * Today as "yyyy-MM-dd", e.g. "2019-03-08": the key of the day's row in StepDataDao.
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
