/*
 * Holds shared map-page settings. These are static integers read through the Companion getters,
 * sort-order constants for the job lists, a default image address and intent extra keys. The
 * Companion, DefaultPic and ExtraKeys holders have private constructors, so their single static
 * instances are the only way to reach their values.
 */
package com.valtevia.yxqn.ui.map;

public final class MapConfig {
    public static final Companion Companion = new Companion();
    private static int direct = 21;
    /**
     * It has no initializer, so it starts at Java's default 0, the same value as SORT_RECOMMEND.
     */
    public static int defaultValue;
    private static int ordinary = 20;
    private static int wageMax = 11;
    private static int release = 12;
    /**
     * Public and non-final, unlike its siblings, so other code can change what getRecent returns.
     */
    public static int recent = 13;

    public static final class Companion {
        private Companion() {
        }

        public final int getDirect() {
            return MapConfig.direct;
        }

        public final int getDefault() {
            return MapConfig.defaultValue;
        }

        public final int getWageMax() {
            return MapConfig.wageMax;
        }

        public final int getRelease() {
            return MapConfig.release;
        }

        public final int getRecent() {
            return MapConfig.recent;
        }
    }

    /**
     * Sort orders of the four job pages under a map marker, sent as orderField: recommended is the
     * default order, then salary (wageMax), newest (release) and nearest (recent).
     */
    public static final int SORT_RECOMMEND = 0;
    /**
     * These values match wageMax (11), release (12) and recent (13), so getters and constants name
     * the same orders while none of those fields is reassigned.
     */
    public static final int SORT_SALARY = 11;
    public static final int SORT_NEWEST = 12;
    public static final int SORT_NEAREST = 13;

    public static final class DefaultPic {
        public static final DefaultPic INSTANCE = new DefaultPic();

        private static String imageUrl = "https://s.cdn.example/wxapp-static/img/default-compic.jpg";

        private DefaultPic() {
        }

        public final String getImageUrl() {
            return imageUrl;
        }
    }

    /**
     * Of the four keys, only the one for EXTRA_ID is exposed through a getter.
     */
    public static final class ExtraKeys {
        public static final ExtraKeys INSTANCE = new ExtraKeys();

        private static String CITY = "city";
        private static String EXTRA_TIP = "ExtraTip";
        private static String EXTRA_ID = "id";
        private static String COMPANY_ID = "company_id";

        private ExtraKeys() {
        }

        public final String getExtraId(){
            return EXTRA_ID;
        }
    }
}
