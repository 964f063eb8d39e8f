package com.valtevia.yxqn.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.h;
import android.support.v4.app.m;
import android.support.v4.app.r;

import java.util.ArrayList;

public final class FragmentListPagerAdapter<T extends h> extends r {
    /**
     * Holds the caller's list by reference. a returns the entry at position and b returns its
     * size; both return null or zero when there is no list.
     */
    private ArrayList<T> list;

    @Nullable
    @Override
    public h a(int position) {
        ArrayList<T> items = this.list;
        return items != null ? items.get(position) : null;
    }

    @Override
    public int b() {
        return this.list != null ? this.list.size() : 0;
    }

    public FragmentListPagerAdapter(@NonNull m fragmentManager, @NonNull ArrayList<T> list) {
        super(fragmentManager);
        this.list = list;
    }
}
