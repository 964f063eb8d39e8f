/*
 * Forwards debug and info messages, plain or with format arguments, to the Logger library's static
 * methods.
 */
package com.valtevia.device.util;

/**
 * 日志工具，enabled 为 false 时不输出
 */
public class LogUtils {

  public static boolean enabled = false;

  /**
   * Unlike the other methods, tag ignores enabled: the returned printer writes whenever it is
   * used, as the push callbacks do.
   */
  public static com.orhanobut.logger.Printer tag(String tag) {
    return com.orhanobut.logger.Logger.t(tag);
  }

  public static void debug(Object message) {
    if (enabled) {
      com.orhanobut.logger.Logger.d(message);
    }
  }

  public static void debugFormat(String fmt, Object... args) {
    if (enabled) {
      com.orhanobut.logger.Logger.d(fmt, args);
    }
  }

  public static void info(Object message) {
    if (enabled) {
      com.orhanobut.logger.Logger.i(message);
    }
  }

  public static void infoFormat(String fmt, Object... args) {
    if (enabled) {
      com.orhanobut.logger.Logger.i(fmt, args);
    }
  }
}
