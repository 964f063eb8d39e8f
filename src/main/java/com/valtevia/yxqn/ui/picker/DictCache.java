/*
 * Keeps five lists of dictionary entries in memory (status, work, work type, price and education),
 * backed by JSON strings stored in CacheStore under fixed keys. saveItems only writes to the
 * store. Readers go through loadItems, which returns the in-memory list when it is non-empty.
 * Otherwise it parses the stored JSON with Gson, keeps the result in the matching field and
 * returns it. getDictName uses the same lookup to map a stored value to its display name.
 */
package com.valtevia.yxqn.ui.picker;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.remair.util.CacheStore;
import com.remair.util.ContextUtils;
import com.valtevia.yxqn.data.bean.response.wechat.QueryDataResponse;

import java.util.ArrayList;

public final class DictCache {
    /**
     * Assigned by the private constructor, which the static initializer runs once when the class
     * loads, so it is already set when any caller first reads it.
     */
    public static DictCache instance = null;

    /**
     * An empty list means not yet loaded, so loadItems keeps checking the store on each call until
     * the list holds entries.
     */
    private static ArrayList<QueryDataResponse.Data> statusItems;
    private static ArrayList<QueryDataResponse.Data> priceItems;
    private static ArrayList<QueryDataResponse.Data> workItems;
    private static ArrayList<QueryDataResponse.Data> educationItems;
    private static ArrayList<QueryDataResponse.Data> workType;

    static {
        new DictCache();
    }

    private DictCache() {
        instance = this;
        statusItems = new ArrayList<QueryDataResponse.Data>();
        priceItems = new ArrayList<QueryDataResponse.Data>();
        workItems = new ArrayList<QueryDataResponse.Data>();
        educationItems = new ArrayList<QueryDataResponse.Data>();
        workType = new ArrayList<QueryDataResponse.Data>();
    }

    /**
     * A known key whose list is non-empty returns that field itself, not a copy. Example: with
     * statusItems empty and the store holding a two-entry array under statusItemsKey, the first
     * call parses both entries and caches them, and later calls return that list without touching
     * the store.
     */
    private final ArrayList<QueryDataResponse.Data> loadItems(Context context, String key) {
        ArrayList<QueryDataResponse.Data> items;
        if ("statusItemsKey".equals(key) && (!statusItems.isEmpty())) {
            items = statusItems;
        } else if ("workItemsKey".equals(key) && (!workItems.isEmpty())) {
            items = workItems;
        } else if ("priceItemsKey".equals(key) && (!priceItems.isEmpty())) {
            items = priceItems;
        } else if ("educationItemsKey".equals(key) && (!educationItems.isEmpty())) {
            items = educationItems;
        } else if ("educationItemsKey".equals(key) && (!educationItems.isEmpty())) {
            items = educationItems;
        } else if ("educationItemsKey".equals(key) && (!educationItems.isEmpty())) {
            items = educationItems;
        } else if ("workTypeKey".equals(key) && (!workType.isEmpty())) {
            items = workType;
        } else {
            // Also reached for any key outside the five known names; such a key is parsed and
            // returned, but the default branch leaves it uncached.
            String cacheJSON = CacheStore.get(context).getString(key);
            if (!TextUtils.isEmpty(cacheJSON)) {
                // ItemListTypeToken supplies the full generic type, so Gson builds
                // QueryDataResponse.Data objects instead of generic maps.
                ArrayList cacheList = new Gson().fromJson(cacheJSON, new ItemListTypeToken().getType());
                switch (key) {
                    case "statusItemsKey": statusItems = cacheList;
                        break;
                    case "workItemsKey": workItems = cacheList;
                        break;
                    case "workTypeKey": workType = cacheList;
                        break;
                    case "priceItemsKey": priceItems = cacheList;
                        break;
                    case "educationItemsKey": educationItems = cacheList;
                        break;
                    default:
                        break;
                }

                items = cacheList;
            } else {
                // Nothing is stored under the key, so a new empty list is returned and not kept;
                // the field stays empty for the next check.
                items = new ArrayList<QueryDataResponse.Data>();
            }
        }

        return items;
    }

    /**
     * A linear scan returns the name of the first entry whose value matches, with TextUtils.equals
     * treating two nulls as equal. It returns an empty string if no entry matches or nothing is
     * loaded.
     */
    public final String getDictName(Context context, String dictValue, String key) {
        for (QueryDataResponse.Data item : this.loadItems(context, key)) {
            if (TextUtils.equals(item.getDictValue(), dictValue)) {
                return item.getDictName();
            }
        }
        return "";
    }

    /**
     * These getters take the context from ContextUtils, so callers need none of their own.
     */
    public final ArrayList<QueryDataResponse.Data> getStatusItems() {
        return this.loadItems(ContextUtils.getContext(), "statusItemsKey");
    }

    /**
     * Writes only to the store. A field that already holds entries keeps serving them, because
     * loadItems reads the store only while the field is empty.
     */
    public final void saveItems(Context context, String key, ArrayList<QueryDataResponse.Data> data) {
        CacheStore.get(context).put(key, (new Gson()).toJson(data));
    }

    public final ArrayList<QueryDataResponse.Data> getWorkTypeItems() {
        return this.loadItems(ContextUtils.getContext(), "workTypeKey");
    }

    public final ArrayList<QueryDataResponse.Data> getPriceItems() {
        return this.loadItems(ContextUtils.getContext(), "priceItemsKey");
    }

    public final ArrayList<QueryDataResponse.Data> getWorkItems() {
        return this.loadItems(ContextUtils.getContext(), "workItemsKey");
    }

    public final ArrayList<QueryDataResponse.Data> getEducationItems() {
        return this.loadItems(ContextUtils.getContext(), "educationItemsKey");
    }
}
