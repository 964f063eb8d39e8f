/*
 * Sends analytics events to Umeng's MobclickAgent and logs each one under the tag "UmenEvent". The
 * Context lives in a static field set through the shared companion instance. init must run before
 * events are sent; until then trackEvent skips the SDK call and the event is only logged.
 */
package com.valtevia.yxqn.sdk.analytics;

import android.annotation.SuppressLint;
import android.content.Context;

import com.valtevia.device.util.LogUtils;
import com.umeng.analytics.MobclickAgent;

import org.jetbrains.annotations.NotNull;

@SuppressLint("StaticFieldLeak")
public final class UmengTracker {
    private static final String TAG = "UmenEvent";

    /**
     * Static, so it is held for the life of the process once init sets it.
     */
    private static Context context;

    /**
     * Description:友盟埋点
     */
    public static final class EventTracker {

        private EventTracker() {
        }

        public final Context getContext() {
            return UmengTracker.context;
        }

        public final void setContext(Context c) {
            UmengTracker.context = c;
        }

        /**
         * With no Context set, the event is silently not sent.
         */
        private void trackEvent(@NotNull String eventId) {
            if (getContext() != null) {
                MobclickAgent.onEvent(companion.getContext(), eventId);
            }
        }

        private void logEvent(String eventId, String desc) {
            this.trackEvent(eventId);
            // Logged whether or not the event was sent.
            LogUtils.tag(TAG).infoFormat(eventId + " / " + desc);
        }

        public final void trackLoginClick() {
            logEvent("login_click", "点击微信登录");
        }

        public final void init(@NotNull Context context) {
            companion.setContext(context);
        }
    }

    public static final EventTracker companion = new EventTracker();
}
