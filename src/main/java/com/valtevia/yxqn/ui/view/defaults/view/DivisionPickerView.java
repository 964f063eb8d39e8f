package com.valtevia.yxqn.ui.view.defaults.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Three wheels side by side over a region tree: province, then the cities of the chosen
 * province, then the areas of the chosen city. With TYPE_PROVINCE_AND_CITY the area wheel is
 * hidden.
 */
public class DivisionPickerView extends LinearLayout {

    public static final int TYPE_ALL = 0;
    public static final int TYPE_PROVINCE_AND_CITY = 1;

    private final PickerView provincePicker;
    private final PickerView cityPicker;
    private final PickerView areaPicker;
    private int type = TYPE_ALL;

    public DivisionPickerView(Context context) {
        this(context, null);
    }

    public DivisionPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DivisionPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(HORIZONTAL);
        provincePicker = addPicker(context);
        cityPicker = addPicker(context);
        areaPicker = addPicker(context);
    }

    private PickerView addPicker(Context context) {
        PickerView picker = new PickerView(context);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * Shows the top level of the tree, with the first province, city and area chosen.
     */
    public void setDivisions(List<? extends TreeItem> divisions) {
        provincePicker.setItems(divisions, new PickerView.OnItemSelectedListener<TreeItem>() {
            @Override
            public void onItemSelected(TreeItem item) {
                showCities();
            }
        });
        showCities();
    }

    /**
     * TYPE_ALL (three wheels) or TYPE_PROVINCE_AND_CITY (two wheels).
     */
    public void setType(int type) {
        this.type = type;
        areaPicker.setVisibility(type == TYPE_PROVINCE_AND_CITY ? GONE : VISIBLE);
    }

    /**
     * The deepest node chosen: the area, or the city when there is no area wheel or no areas,
     * or the province when it has no cities; null while the tree is empty.
     */
    public TreeItem getSelectedDivision() {
        TreeItem area = type == TYPE_PROVINCE_AND_CITY ? null : areaPicker.getSelectedItem(TreeItem.class);
        if (area != null) {
            return area;
        }
        TreeItem city = cityPicker.getSelectedItem(TreeItem.class);
        return city != null ? city : provincePicker.getSelectedItem(TreeItem.class);
    }

    private void showCities() {
        cityPicker.setItems(childrenOf(provincePicker.getSelectedItem(TreeItem.class)),
                new PickerView.OnItemSelectedListener<TreeItem>() {
                    @Override
                    public void onItemSelected(TreeItem item) {
                        showAreas();
                    }
                });
        showAreas();
    }

    private void showAreas() {
        areaPicker.setItems(childrenOf(cityPicker.getSelectedItem(TreeItem.class)), null);
    }

    private static List<TreeItem> childrenOf(TreeItem item) {
        List<TreeItem> children = item != null ? item.getChildren() : null;
        return children != null ? children : new ArrayList<TreeItem>();
    }
}
