package com.valtevia.device.util;

import a.a.h_2;
import a.a.k;
import a.a.l;

public class RxSchedulers {
  /**
   * Each call returns a new anonymous transformer. Nothing is cached.
   */
  public static <T> l<T, T> applyIoMainSchedulers() {
    return new l<T, T>() {
      @Override  public k<T> a(h_2<T> upstream) {
        return upstream
            .b(a.a.h.a_2.b())
            .a(a.a.a.b.a_2.a());
      }
    };
  }

  public static <T> f.f_2.c_2<T, T> applyIoMainSchedulersV1() {
    return new f.f_2.c_2() {
      public f.f_2<T> apply(f.f_2<T> upstream) {
        return upstream
            .a(f.a.b.a_2.a())
            .b(f.h.a_2.e());
      }

      // Untyped entry point that casts to f.f_2 and delegates to apply. Any other input type
      // throws ClassCastException.
      @Override public Object call(Object o) {
        return apply((f.f_2) o);
      }
    };
  }
}
