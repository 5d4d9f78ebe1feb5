package galvavo.com.gkw.picker;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 日历数据：哪些日期要画装饰背景（签到过的日期）。One instance for the app; DatePicker reads it
 * when it draws, so call DatePicker.invalidate() after changing it.
 */
public class DPCManager {

    /** year, month and day of "2019-3-8", "2019-03-08", "2019/3/8" or "2019-03-08 10:20:00". */
    private static final Pattern DATE = Pattern.compile("(\\d{4})\\D(\\d{1,2})\\D(\\d{1,2})");

    private static DPCManager sManager;

    /** "year-month" -> the marked days of that month. */
    private final Map<String, Set<Integer>> DATE_CACHE = new HashMap<>();

    private DPCManager() {
    }

    public static synchronized DPCManager getInstance() {
        if (sManager == null) {
            sManager = new DPCManager();
        }
        return sManager;
    }

    /**
     * Marks the given dates ("yyyy-M-d", e.g. "2019-3-8"; zero padding and a time part are
     * accepted, other text is skipped). Dates marked before stay marked, see clearnDATE_CACHE.
     */
    public synchronized void setDecorBG(List<String> dates) {
        if (dates == null) {
            return;
        }
        for (String date : dates) {
            if (date == null) {
                continue;
            }
            Matcher m = DATE.matcher(date);
            if (!m.find()) {
                continue;
            }
            int year = Integer.parseInt(m.group(1));
            int month = Integer.parseInt(m.group(2));
            int day = Integer.parseInt(m.group(3));
            Set<Integer> days = DATE_CACHE.get(key(year, month));
            if (days == null) {
                days = new HashSet<>();
                DATE_CACHE.put(key(year, month), days);
            }
            days.add(day);
        }
    }

    /**
     * Removes every mark.
     */
    public synchronized void clearnDATE_CACHE() {
        DATE_CACHE.clear();
    }

    /**
     * Whether the day (month 1-12) is marked.
     */
    synchronized boolean isDecorBG(int year, int month, int day) {
        Set<Integer> days = DATE_CACHE.get(key(year, month));
        return days != null && days.contains(day);
    }

    private static String key(int year, int month) {
        return year + "-" + month;
    }
}
