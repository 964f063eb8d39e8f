/*
 * String constants used as event tags and as keys for location fields; the tag_ values name kinds
 * of event and the key_ values name the city, coordinate and area-code fields.
 */
package com.valtevia.yxqn.data.bean.event;

public final class EventKey {
    /**
     * Companion has no members and a private constructor, so this single instance is the only one
     * created.
     */
    public static final Companion Companion = new Companion();

    public static final String tag_commit_filter = "tag";//提交筛选页面

    public static final String tag_page_iamges = "page_list";//通用列表图片浏览

    public static final String tag_page_index = "page_index";//通用列表角标

    public static final String tag_location_info = "tag_location_info";//通用 定位信息跟新

    public static final String key_city = "key_city";

    public static final String key_lat = "key_lat";

    public static final String key_lng = "key_log";

    public static final String key_ad_code = "key_ad_code";

    public static final String tag_company_id = "tag_company_id";//通用 跳转公司主页

    public static final String tag_search_key = "tag_search_key";

    public static final class Companion {
        private Companion() {
        }
    }
}
