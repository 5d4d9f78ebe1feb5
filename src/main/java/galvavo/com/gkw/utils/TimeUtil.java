package galvavo.com.gkw.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 时间工具（计步器的日期见 steps.utils.TimeUtil）
 */
public class TimeUtil {

    /** "/Date(1546300800000)/" or "/Date(1546300800000+0800)/" as sent by .NET JSON. */
    private static final Pattern DOTNET_DATE = Pattern.compile("/Date\\((-?\\d+)[^)]*\\)/");
    private static final String[] DATE_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm", "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm",
            "yyyy-MM-dd", "yyyy/MM/dd"};

    /**
     * Today as yyyyMMdd digits, e.g. "20190308"; later days give greater numbers.
     */
    public static String getTimeDate() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * The current month, 1 (January) to 12.
     */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * 时间戳转化：a comment time from the server as "yyyy-MM-dd HH:mm". Accepts a Unix time in
     * seconds or milliseconds, "/Date(ms)/", or a date text such as "2019-03-08T14:05:33.27" or
     * "2019-03-08 14:05:33" (a date without a time gives "yyyy-MM-dd"). Text it cannot read is
     * returned unchanged (null gives "").
     */
    public static String getTime3(String raw) {
        if (raw == null) {
            return "";
        }
        String s = raw.trim();
        Date date = null;
        Matcher m = DOTNET_DATE.matcher(s);
        if (m.find()) {
            date = new Date(Long.parseLong(m.group(1)));
        } else if (s.matches("\\d{9,13}")) {
            long t = Long.parseLong(s);
            // Ten digits or fewer are seconds, more are milliseconds.
            date = new Date(s.length() <= 10 ? t * 1000L : t);
        } else {
            // Drop fractions of a second and a zone suffix, e.g. ".27" or "+08:00".
            String text = s.replaceFirst("\\.\\d+", "").replaceFirst("(Z|[+-]\\d{2}:?\\d{2})$", "");
            for (String pattern : DATE_PATTERNS) {
                SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
                f.setLenient(false);
                ParsePosition pos = new ParsePosition(0);
                Date d = f.parse(text, pos);
                // The whole text must match, so "2019-03-08 14:05" is not read as a bare date.
                if (d != null && pos.getIndex() == text.length()) {
                    if (!pattern.contains("HH")) {
                        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(d);
                    }
                    date = d;
                    break;
                }
            }
        }
        if (date == null) {
            return s;
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(date);
    }
}
