package com.valtevia.yxqn.picker.model;

import android.app.Activity;
import android.support.v4.app.Fragment;

/**
 * The activity, and the fragment when there is one, that starts intents and gets their results.
 */
public class InvokeHelper {
    private Activity activity;
    private Fragment fragment;

    private InvokeHelper(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static InvokeHelper of(Activity activity) {
        return new InvokeHelper(activity, null);
    }

    public static InvokeHelper of(Fragment fragment) {
        return new InvokeHelper(fragment.getActivity(), fragment);
    }

    public Activity getActivity() {
        return activity;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
