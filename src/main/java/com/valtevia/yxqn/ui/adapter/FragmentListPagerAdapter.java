package com.valtevia.yxqn.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public final class FragmentListPagerAdapter<T extends Fragment> extends FragmentStatePagerAdapter {
    /**
     * Holds the caller's list by reference. getItem returns the entry at position and getCount returns its
     * size; both return null or zero when there is no list.
     */
    private ArrayList<T> list;

    @Nullable
    @Override
    public Fragment getItem(int position) {
        ArrayList<T> items = this.list;
        return items != null ? items.get(position) : null;
    }

    @Override
    public int getCount() {
        return this.list != null ? this.list.size() : 0;
    }

    public FragmentListPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull ArrayList<T> list) {
        super(fragmentManager);
        this.list = list;
    }
}
