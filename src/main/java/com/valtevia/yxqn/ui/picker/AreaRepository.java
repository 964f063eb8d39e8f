/*
 * Builds a tree of Division objects from the area.json asset once per process and returns its
 * top-level nodes. getDivisions works in two passes. The first creates a Division for each JSON
 * object, keeps level-1 entries as roots and indexes every entry by id. The second links each
 * entry with a non-zero parent id into that parent's children list. The roots are kept in a static
 * field, so later calls from any context get the same list.
 */
package com.valtevia.yxqn.ui.picker;

import android.content.Context;
import android.util.SparseArray;

import com.valtevia.yxqn.ui.view.defaults.view.TreeItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AreaRepository {

    /**
     * Becomes non-null at the start of the first getDivisions call, so every later call returns it
     * without parsing again.
     */
    private static List<Division> divisions;

    /**
     * Keys are read in order, and an error is only printed, so a failing key and the ones after it
     * keep their defaults of 0 or null; for example, a missing lvl leaves level 0, and such an
     * entry never becomes a root.
     */
    private static Division parseDivision(JSONObject obj) {
        Division division = new Division();
        try {
            division.id = obj.getInt("id");
            division.name = obj.getString("name");
            division.level = obj.getInt("lvl");
            division.parentId = obj.getInt("parent");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return division;
    }

    public static List<Division> getDivisions(Context context) {
        if (divisions != null) {
            return divisions;
        }
        // Starting size for both the root list and the id index; both grow past it if the asset
        // holds more entries.
        final int capacity = 4000;
        divisions = new ArrayList<Division>(capacity);
        SparseArray<Division> divisionRef = new SparseArray<Division>(capacity);
        try {
            JSONArray arr = new JSONArray(readAreaJson(context));
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.getJSONObject(i);
                Division division = parseDivision(obj);
                // Only level-1 entries are returned directly; deeper entries are reached through
                // their parents' children lists.
                if (division.level == 1) {
                    divisions.add(division);
                }
                divisionRef.put(division.id, division);
            }
            // Linking waits until every id is indexed, so a child may come before its parent in
            // the file. SparseArray iterates in ascending key order, so siblings end up sorted by
            // id rather than in file order.
            for (int i = 0; i < divisionRef.size(); i++) {
                Division division = divisionRef.valueAt(i);
                if (division.parentId != 0) {
                    division.parent = divisionRef.get(division.parentId);
                    if (division.parent.children == null) {
                        // Created on the first child only, so a leaf keeps children as null, not
                        // as an empty list.
                        division.parent.children = new ArrayList<TreeItem>(40);
                    }
                    division.parent.children.add(division);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return divisions;
    }

    private static String readAreaJson(Context context) {
        // Kept if opening or reading the asset throws, which gives an empty root list.
        String json = "[]";
        try {
            InputStream inputStream = context.getAssets().open("area.json");
            // One read call fills a buffer sized by available(), and the bytes are decoded with
            // the platform default charset.
            byte[] buffer = new byte[inputStream.available()];
            int size = inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer, 0, size);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }
}
