package com.valtevia.yxqn.ui.view.defaults.view;

import java.util.List;

/**
 * A node of a region tree (province, city, area) shown by DivisionPickerView; its text is the
 * name shown in the wheel.
 */
public interface TreeItem extends PickerView.PickerItem {

    /**
     * The nodes one level down, or null for a leaf.
     */
    List<TreeItem> getChildren();

    /**
     * The node one level up, or null for a top-level node.
     */
    TreeItem getParent();
}
