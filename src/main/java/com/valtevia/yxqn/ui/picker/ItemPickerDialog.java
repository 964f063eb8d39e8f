/*
 * Shows the simple picker layout, filled from ItemHolder's shared static list, in either display
 * mode of PickerDialogFragment. Both builders put the layout in place, set the items and wire done
 * and cancel. It sets no title and offers no getter for the selection.
 */
package com.valtevia.yxqn.ui.picker;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.ui.view.defaults.view.PickerView;
import com.valtevia.yxqn.ui.view.defaults.view.SimpleDialog;

public class ItemPickerDialog extends PickerDialogFragment {

    private PickerView pickerView;

    public static ItemPickerDialog newInstance(int type, OnDialogActionListener listener) {
        return create(ItemPickerDialog.class, type, listener);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialogView = inflater.inflate(R.layout.dialog_simple_picker, container, false);
        pickerView = (PickerView) dialogView.findViewById(R.id.pickerView);
        // The list is read each time a view or dialog is built, so every instance shows the
        // entries ItemHolder holds at that moment.
        pickerView.setItems(ItemHolder.getItems(), null);
        bindButtons(dialogView.findViewById(R.id.done), dialogView.findViewById(R.id.cancel));
        return dialogView;
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        SimpleDialog dialog = new SimpleDialog(getActivity());
        dialog.setContentView(R.layout.dialog_simple_picker);
        pickerView = (PickerView) dialog.findViewById(R.id.pickerView);
        pickerView.setItems(ItemHolder.getItems(), null);
        bindButtons(dialog.findViewById(R.id.done), dialog.findViewById(R.id.cancel));
        return dialog;
    }
}
