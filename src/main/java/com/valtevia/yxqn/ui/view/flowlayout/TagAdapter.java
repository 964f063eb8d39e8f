package com.valtevia.yxqn.ui.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Supplies the tags of a TagFlowLayout: one view per item, made by getView.
 */
public abstract class TagAdapter<T> {

    private final List<T> data;

    public TagAdapter(List<T> data) {
        this.data = data != null ? data : new ArrayList<T>();
    }

    public TagAdapter(T[] data) {
        this(data != null ? new ArrayList<T>(Arrays.asList(data)) : null);
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Called when the tag at position becomes checked; the tag's look already follows its checked
     * state through the drawable state.
     */
    public void onSelected(int position, View view) {
    }

    /**
     * Called when the tag at position is no longer checked.
     */
    public void unSelected(int position, View view) {
    }
}
