/*
 * Provides reusable transformers that run subscription work on the IO scheduler and deliver
 * results on the Android main thread, one for RxJava 2 and one for RxJava 1.
 */
package com.valtevia.device.util;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class RxSchedulers {
  public static <T> ObservableTransformer<T, T> applyIoMainSchedulers() {
    return new ObservableTransformer<T, T>() {
      @Override  public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
      }
    };
  }

  public static <T> rx.Observable.Transformer<T, T> applyIoMainSchedulersV1() {
    return new rx.Observable.Transformer() {
      public rx.Observable<T> apply(rx.Observable<T> upstream) {
        // The order differs from the RxJava 2 version but the effect does not: subscribeOn applies
        // wherever it sits in the chain, and observeOn sets the delivery thread.
        return upstream
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(rx.schedulers.Schedulers.io());
      }

      // Untyped entry point that casts to rx.Observable and delegates to apply. Any other input type
      // throws ClassCastException.
      @Override public Object call(Object o) {
        return apply((rx.Observable) o);
      }
    };
  }
}
