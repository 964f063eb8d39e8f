package com.orhanobut.logger;

import android.util.Log;

import java.util.Arrays;

/**
 * Stand-in for the logging library the app calls under obfuscated names (com.a.a.e_2; probably
 * com.orhanobut.logger.Logger): static debug/info logging through android.util.Log under the tag
 * "PRETTY_LOGGER", and t(tag) for a Printer with its own tag.
 */
public final class Logger {
    private static final String DEFAULT_TAG = "PRETTY_LOGGER";

    private Logger() {
    }

    /** String.format of the message with the args; the message as is without args or when the format fails. */
    static String format(String message, Object... args) {
        if (message == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return message;
        }
        try {
            return String.format(message, args);
        } catch (RuntimeException e) {
            return message + " " + Arrays.deepToString(args);
        }
    }

    /** A printer that logs under the given tag (the default tag when it is null or empty). */
    public static Printer t(String tag) {
        return new TagPrinter(tag == null || tag.isEmpty() ? DEFAULT_TAG : tag);
    }

    public static void d(Object object) {
        Log.d(DEFAULT_TAG, String.valueOf(object));
    }

    public static void d(String message, Object... args) {
        Log.d(DEFAULT_TAG, format(message, args));
    }

    /** Info line of the object's string form (LogUtils.info passes an Object). */
    public static void i(Object object) {
        Log.i(DEFAULT_TAG, String.valueOf(object));
    }

    public static void i(String message, Object... args) {
        Log.i(DEFAULT_TAG, format(message, args));
    }

    private static final class TagPrinter implements Printer {
        private final String tag;

        TagPrinter(String tag) {
            this.tag = tag;
        }

        @Override
        public void d(String message, Object... args) {
            Log.d(tag, format(message, args));
        }

        @Override
        public void i(String message, Object... args) {
            Log.i(tag, format(message, args));
        }

        @Override
        public void info(Object message) {
            Log.i(tag, String.valueOf(message));
        }

        @Override
        public void infoFormat(String message, Object... args) {
            Log.i(tag, format(message, args));
        }
    }
}
