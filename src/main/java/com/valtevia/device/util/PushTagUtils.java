/*
 * Groups push service helpers on a companion object, reached through either static field. Callers
 * report app start, add a fixed set of release tags, and add or remove an alias of type "yxqn" for
 * a user value. Each server reply is only logged, by TagCallback, AliasAddCallback or
 * AliasDeleteCallback.
 */
package com.valtevia.device.util;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.message.PushAgent;

public final class PushTagUtils {
    public static final Companion companion = new Companion(null);
    /** The same object, under the name its Java callers write. */
    public static final Companion Companion = companion;
    /**
     * getTypes returns this array itself, so a caller that changes an element changes it for every
     * later caller.
     */
    private static final String[] types = new String[]{"1", "2"};

    public static final class Companion {

        private Companion() {
        }

        public /* synthetic */ Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Called when the main screen starts: tells the push service the app was opened.
         */
        public final void init(Activity act) {
            PushAgent.getInstance(act).onAppStart();
        }

        public final void addXiaomiTags(Activity act) {
            // Throws when act is null, before any push call is made.
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(act, "act");
            // Three tags are sent: the fixed release name, "180", and "180" followed by an
            // underscore and that name.
            String code = String.valueOf(180);
            String versionTag = code + "_xiaomi_release";
            LogUtils.tag("UmengTag").i("xiaomi_release", new Object[0]);
            LogUtils.tag("UmengTag").i(code, new Object[0]);
            LogUtils.tag("UmengTag").i(versionTag, new Object[0]);
            PushAgent.getInstance(act).getTagManager()
                    .addTags(new TagCallback(), "xiaomi_release", code, versionTag);
        }

        public final void addAlias2(Activity act, String item) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(act, "act");
            // Null or empty values are skipped without calling the push service; deleteAlias2
            // follows the same rule.
            if (!TextUtils.isEmpty(item)) {
                PushAgent.getInstance(act).addAlias(item, "yxqn", new AliasAddCallback());
            }
        }

        public final String[] getTypes() {
            return PushTagUtils.getTypes();
        }

        public final void deleteAlias2(Activity act, String item) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(act, "act");
            if (!TextUtils.isEmpty(item)) {
                PushAgent.getInstance(act).deleteAlias(item, "yxqn", new AliasDeleteCallback());
            }
        }
    }

    public static final String[] getTypes() {
        return types;
    }
}
