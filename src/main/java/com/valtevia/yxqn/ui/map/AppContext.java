package com.valtevia.yxqn.ui.map;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the application context while the main screen lives: MainMapJobActivity calls init in
 * onCreate and release in onDestroy.
 */
public final class AppContext {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   private static final AppContext instance = new AppContext();
   private Context context;

   /**
    * Keeps the application context, not the activity, so nothing leaks the screen.
    */
   public final void init(Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      this.context = context.getApplicationContext();
   }

   public final void release() {
      this.context = null;
   }

   public static final class Companion {
      public final AppContext getInstance() {
         return AppContext.instance;
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
