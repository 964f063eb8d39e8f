package com.valtevia.device.util;

/**
 * 日志工具，enabled 为 false 时不输出
 */
public class LogUtils {

  /**
   * Global switch, off by default. While it is false, debug and info messages are dropped.
   */
  public static boolean enabled = false;

  /**
   * Not gated by `enabled`; the returned logger always logs.
   */
  public static com.a.a.h tag(String tag) {
    return com.a.a.e_2.a(tag);
  }

  public static void debug(Object message) {
    if (enabled) {
      com.a.a.e_2.a(message);
    }
  }

  public static void debugFormat(String fmt, Object... args) {
    if (enabled) {
      com.a.a.e_2.a(fmt, args);
    }
  }

  public static void info(Object message) {
    if (enabled) {
      com.a.a.e_2.b(message);
    }
  }

  public static void infoFormat(String fmt, Object... args) {
    if (enabled) {
      com.a.a.e_2.b(fmt, args);
    }
  }
}
