/*
 * Carries the full generic type ArrayList<QueryDataResponse.Data>, so Gson can rebuild typed
 * entries in DictCache.loadItems.
 */
package com.valtevia.yxqn.ui.picker;

import com.google.gson.reflect.TypeToken;
import com.valtevia.yxqn.data.bean.response.wechat.QueryDataResponse;

import java.util.ArrayList;

public final class ItemListTypeToken extends TypeToken<ArrayList<QueryDataResponse.Data>> {
    ItemListTypeToken() {
    }
}
