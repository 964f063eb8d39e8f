package com.valtevia.device.util;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Adds fragments to a FragmentManager in one call each.
 */
public final class FragmentUtils {
    private FragmentUtils() {
    }

    /** Nothing to prepare: each transaction needs only its manager. */
    public static void init(Context context) {
    }

    /** Adds the fragment into the container; with addToBackStack, Back removes it again. */
    public static void addFragment(FragmentManager manager, Fragment fragment, int containerId, String tag,
                                   boolean addToBackStack) {
        FragmentTransaction transaction = manager.beginTransaction().add(containerId, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }

    /** Adds a fragment that has no view, such as a model holder. */
    public static void addFragment(FragmentManager manager, Fragment fragment, String tag) {
        addHeadlessFragment(manager, fragment, tag);
    }

    public static void addFragmentWithoutContainer(FragmentManager manager, Fragment fragment, String tag) {
        addHeadlessFragment(manager, fragment, tag);
    }

    public static void addHeadlessFragment(FragmentManager manager, Fragment fragment, String tag) {
        manager.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
    }
}
