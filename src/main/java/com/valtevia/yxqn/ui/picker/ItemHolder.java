/*
 * Implements PickerItem with a text field as the display text, and holds a static entry list that
 * ItemPickerDialog reads through getItems.
 */
package com.valtevia.yxqn.ui.picker;

import com.valtevia.yxqn.data.bean.response.wechat.QueryDataResponse;
import com.valtevia.yxqn.ui.view.defaults.view.PickerView;

import java.util.List;

public class ItemHolder implements PickerView.PickerItem {

    private String text;

    private static List<QueryDataResponse.Data> items;

    public static List<QueryDataResponse.Data> getItems() {
        return items;
    }

    @Override
    public String getText() {
        return text;
    }
}
