/*
 * Holds one view-model object for a screen. newInstance stores it in a plain field, and onCreate
 * retains the instance, so after a rotation both getters return the same object.
 */
package com.valtevia.yxqn;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * A view-less fragment, retained across configuration changes, that keeps a screen's view model.
 */
public class ModelHolderFragment extends Fragment {
    private Object model;

    /**
     * The model goes in a field rather than the arguments Bundle. A fragment the framework
     * rebuilds after process death therefore has a null model.
     */
    public static ModelHolderFragment newInstance(Object model) {
        ModelHolderFragment fragment = new ModelHolderFragment();
        fragment.model = model;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    public Object getModel() {
        return model;
    }

    public Object getViewModel() {
        return model;
    }
}
