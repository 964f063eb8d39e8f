/*
 * A node of the tree that the two repositories build: id, parent id and level come from JSON, and
 * parent and children are linked afterwards. TreeItem sees these links, with name as the display
 * text.
 */
package com.valtevia.yxqn.ui.picker;

import com.valtevia.yxqn.ui.view.defaults.view.TreeItem;

import java.util.List;

public class Division implements TreeItem {
    public int id;
    public String name;
    public int level;
    public int parentId;
    public Division parent;
    /**
     * Null for a node with no children, since the repositories create the list only when adding
     * the first child.
     */
    public List<TreeItem> children;

    @Override
    public List<TreeItem> getChildren() {
        return children;
    }

    @Override
    public TreeItem getParent() {
        return getParentDivision();
    }

    public Division getParentDivision() {
        return parent;
    }

    @Override
    public String getText() {
        return name;
    }
}
