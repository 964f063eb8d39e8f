/*
 * Holds the application's APPID in a static string, read either through the static getAppId or
 * through the Companion accessor, which delegates to it.
 */
package com.valtevia.yxqn.sdk.appid;

public final class AppIdHolder {
    private static String APP_ID = "YOUR_APP_ID";

    public static final class AppIdAccessor {
        private AppIdAccessor() {
        }

        public final String getAppId() {
            return AppIdHolder.getAppId();
        }

    }

    /**
     * @return String 应用被分配的 APPID
     */
    public static String getAppId() {
        return APP_ID;
    }

    public static final AppIdAccessor Companion = new AppIdAccessor();
}
