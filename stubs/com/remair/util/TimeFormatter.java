package com.remair.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Replacement for com.remair.util.TimeFormatter (no registry serves com.remair.util): date text
 * with SimpleDateFormat in the device's time zone. A value is either milliseconds since the epoch
 * (all digits) or a date string ("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
 * "yyyy-MM", or the same with '/' or '.').
 */
public final class TimeFormatter {
    /** The pattern of format(String) and formatDefault. */
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm";

    private static final String[] INPUT_PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy-MM",
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd",
            "yyyy.MM.dd HH:mm:ss", "yyyy.MM.dd HH:mm", "yyyy.MM.dd", "yyyy.MM"
    };
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private TimeFormatter() {
    }

    /** The value as a date, or null when it is empty or in no known form. */
    private static Date toDate(String value) {
        if (value == null) {
            return null;
        }
        String v = value.trim();
        if (v.isEmpty()) {
            return null;
        }
        if (v.matches("-?\\d+")) {
            try {
                return new Date(Long.parseLong(v));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        for (String pattern : INPUT_PATTERNS) {
            Date d = parse(v, pattern);
            if (d != null) {
                return d;
            }
        }
        return null;
    }

    /** The whole text parsed with the pattern, or null. */
    private static Date parse(String text, String pattern) {
        if (text == null || pattern == null) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        sdf.setLenient(false);
        ParsePosition pos = new ParsePosition(0);
        String t = text.trim();
        Date d = sdf.parse(t, pos);
        return d != null && pos.getIndex() == t.length() ? d : null;
    }

    private static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * The value (millis or a date string) in the pattern. A value in no known form comes back as
     * it is; null gives "".
     */
    public static String format(String value, String pattern) {
        Date d = toDate(value);
        if (d == null) {
            return value == null ? "" : value;
        }
        return formatDate(d, pattern);
    }

    public static String format(String value) {
        return format(value, DEFAULT_PATTERN);
    }

    public static String formatDefault(String value) {
        return format(value, DEFAULT_PATTERN);
    }

    public static String formatTime(String value) {
        return format(value, DEFAULT_PATTERN);
    }

    public static String formatTime(String value, String pattern) {
        return format(value, pattern);
    }

    /** Milliseconds given as text, in the pattern; "" when they are not a number. */
    public static String formatMillis(String millis, String pattern) {
        try {
            return formatDate(new Date(Long.parseLong(millis.trim())), pattern);
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The current time in the pattern. */
    public static String formatNow(String pattern) {
        return formatDate(new Date(), pattern);
    }

    public static String formatCurrent(String pattern) {
        return formatNow(pattern);
    }

    public static String getCurrentTime(String pattern) {
        return formatNow(pattern);
    }

    public static String currentTime(String pattern) {
        return formatNow(pattern);
    }

    public static long currentMillis() {
        return System.currentTimeMillis();
    }

    /** The text parsed with the pattern, in milliseconds; 0 when it does not parse. */
    public static long parseToMillis(String text, String pattern) {
        Date d = parse(text, pattern);
        return d == null ? 0L : d.getTime();
    }

    public static long parseMillis(String text, String pattern) {
        return parseToMillis(text, pattern);
    }

    public static long parseTime(String text, String pattern) {
        return parseToMillis(text, pattern);
    }

    /**
     * The day of the text (parsed with the pattern) relative to today: "昨天", "今天", "明天",
     * "后天", else the weekday ("周三"); "" when it does not parse.
     */
    public static String describeDate(String text, String pattern) {
        Date d = parse(text, pattern);
        if (d == null) {
            return "";
        }
        Calendar day = Calendar.getInstance();
        day.setTime(d);
        long diff = dayNumber(day) - dayNumber(Calendar.getInstance());
        if (diff == -1) {
            return "昨天";
        } else if (diff == 0) {
            return "今天";
        } else if (diff == 1) {
            return "明天";
        } else if (diff == 2) {
            return "后天";
        }
        return WEEK_DAYS[day.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** Days since the epoch of the calendar's local date. */
    private static long dayNumber(Calendar c) {
        Calendar utc = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        return utc.getTimeInMillis() / 86400000L;
    }

    /** Full years from the birthday (millis or a date string) to today; 0 when unknown or future. */
    public static int getAge(String birthday) {
        Date d = toDate(birthday);
        if (d == null) {
            return 0;
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(d);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return Math.max(age, 0);
    }
}
