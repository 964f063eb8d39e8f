package com.remair.util;

import java.util.Collection;
import java.util.Locale;

/**
 * Replacement for com.remair.util.StringUtils (no registry serves com.remair.util): emptiness
 * checks, distance text and joining.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** True for null, blank, or a number equal to zero ("0", "0.0", "00"). */
    public static boolean isEmptyOrZero(String s) {
        if (s == null || s.trim().isEmpty()) {
            return true;
        }
        try {
            return Double.parseDouble(s.trim()) == 0d;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Meters as text: "850m" below one kilometre, else kilometres with one decimal, "1.2km". */
    public static String formatDistance(int meters) {
        if (meters < 1000) {
            return meters + "m";
        }
        return String.format(Locale.ROOT, "%.1fkm", meters / 1000d);
    }

    /** The items' string forms with sep between them; "" for null. */
    public static String join(Object[] items, String sep) {
        if (items == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Object item : items) {
            if (sb.length() > 0) {
                sb.append(sep);
            }
            sb.append(item);
        }
        return sb.toString();
    }

    public static String join(Collection<?> items, String sep) {
        return items == null ? "" : join(items.toArray(), sep);
    }
}
