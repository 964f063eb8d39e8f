package com.valtevia.yxqn.ui.map;

import android.content.Context;

/**
 * Holds the application context while the main map screen lives: init in its onCreate, release in
 * its onDestroy. Read through Companion, as Kotlin's companion object.
 */
public final class AppContext {
    public static final Companion Companion = new Companion();
    private static final AppContext instance = new AppContext();
    private Context context;

    private AppContext() {
    }

    public final void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public final void release() {
        this.context = null;
    }

    public static final class Companion {
        private Companion() {
        }

        public final AppContext getInstance() {
            return instance;
        }
    }
}
