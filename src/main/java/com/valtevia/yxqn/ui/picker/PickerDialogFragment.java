/*
 * Base for every picker here: a support DialogFragment that builds its content in one of two ways
 * chosen by an int argument and routes button presses to an OnDialogActionListener. create makes a
 * subclass instance by reflection, stores the listener and puts the type into the arguments.
 * onCreate reads the type back, then onCreateDialog or onCreateView hands off to the subclass's
 * createDialog or createView. Subclasses call bindButtons on their done and cancel views.
 */
package com.valtevia.yxqn.ui.picker;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class PickerDialogFragment extends DialogFragment {

    // 0: shown as a dialog built by createDialog, 1: content view built by createView
    protected int type = 0;

    /**
     * Held only on the instance and not in the arguments, so a fragment the system recreates has a
     * null listener, and its buttons then just dismiss.
     */
    protected OnDialogActionListener listener;

    /**
     * Returns null if the class cannot be instantiated, for example when it lacks an accessible
     * no-argument constructor. Example: newInstance(0, l) gives an instance whose arguments hold
     * type 0, so onCreateDialog later calls createDialog.
     */
    public static <T extends PickerDialogFragment> T create(Class<T> typeClass, int type, OnDialogActionListener listener) {
        T instance = null;
        try {
            instance = typeClass.newInstance();
        } catch (java.lang.InstantiationException ignore) {
        } catch (IllegalAccessException ignore) {
        }
        if (instance != null) {
            instance.listener = listener;
            Bundle args = new Bundle();
            args.putInt("type", type);
            instance.setArguments(args);
        }
        return instance;
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract Dialog createDialog(Bundle savedInstanceState);

    /**
     * Each button notifies the listener first and dismisses second, so the subclass's picker views
     * are still in place while onConfirm or onCancel reads them.
     */
    protected void bindButtons(View done, View cancel) {
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm(PickerDialogFragment.this);
                }
                PickerDialogFragment.this.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel(PickerDialogFragment.this);
                }
                PickerDialogFragment.this.dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments Bundle that create sets; a fragment built another way has none.
        type = getArguments().getInt("type");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Type 0 uses the subclass's dialog; any other value, including 1, gets the framework's
        // default dialog.
        Dialog dialog = type == 0 ? createDialog(savedInstanceState) : super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only type 1 builds custom content here; with type 0 the content comes from createDialog,
        // and other values get the base class's view.
        View view = type == 1 ? createView(inflater, container, savedInstanceState) : super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }
}
