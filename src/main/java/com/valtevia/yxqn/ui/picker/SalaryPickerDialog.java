/*
 * Lets the user pick one entry from DictCache's price list, in either display mode of
 * PickerDialogFragment. Both builders put the simple picker layout in place, set the items from
 * getPriceItems and wire done and cancel; dialog mode also writes the title text into tv_title.
 * getSelectedItem returns the pick as a PickerItem.
 */
package com.valtevia.yxqn.ui.picker;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.ui.view.defaults.view.PickerView;
import com.valtevia.yxqn.ui.view.defaults.view.SimpleDialog;

public class SalaryPickerDialog extends PickerDialogFragment {

    private PickerView pickerView;

    public static SalaryPickerDialog newInstance(int type, OnDialogActionListener listener) {
        return create(SalaryPickerDialog.class, type, listener);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialogView = inflater.inflate(R.layout.dialog_simple_picker, container, false);
        pickerView = (PickerView) dialogView.findViewById(R.id.pickerView);
        // The entries come from the cache's price list, which is loaded from CacheStore on first
        // use if saveItems has stored any.
        pickerView.setItems(DictCache.instance.getPriceItems(), null);
        bindButtons(dialogView.findViewById(R.id.done), dialogView.findViewById(R.id.cancel));
        return dialogView;
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        SimpleDialog dialog = new SimpleDialog(getActivity());
        dialog.setContentView(R.layout.dialog_simple_picker);
        pickerView = (PickerView) dialog.findViewById(R.id.pickerView);
        TextView tv = (TextView) dialog.findViewById(R.id.tv_title);
        tv.setText("期望薪资");
        pickerView.setItems(DictCache.instance.getPriceItems(), null);
        bindButtons(dialog.findViewById(R.id.done), dialog.findViewById(R.id.cancel));
        return dialog;
    }

    /**
     * Returned as the PickerItem interface, without the cast to Data that EducationPickerDialog
     * applies; it is valid only after a builder has run.
     */
    public PickerView.PickerItem getSelectedItem() {
        return pickerView.getSelectedItem(PickerView.PickerItem.class);
    }
}
