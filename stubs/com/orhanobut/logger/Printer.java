package com.orhanobut.logger;

/**
 * Stand-in for the logging library the app calls under obfuscated names (com.a.a.h; probably
 * com.orhanobut.logger, whose Printer has no info/infoFormat): a tagged logger returned by
 * Logger.t, writing through android.util.Log.
 */
public interface Printer {
    /** Debug message, formatted with String.format when args are given. */
    void d(String message, Object... args);

    /** Info message, formatted with String.format when args are given. */
    void i(String message, Object... args);

    /** Info line of the object's string form. */
    void info(Object message);

    /** Info message, formatted with String.format when args are given. */
    void infoFormat(String message, Object... args);
}
