/*
 * Shows a date picker in either display mode of PickerDialogFragment and exposes the chosen date.
 * Both builders put the same date layout in place and wire its done and cancel buttons; only
 * dialog mode also sets the title text. getSelectedDate reads from whichever picker the builder
 * that ran looked up.
 */
package com.valtevia.yxqn.ui.picker;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.ui.view.defaults.view.DateTimePickerView;
import com.valtevia.yxqn.ui.view.defaults.view.SimpleDialog;

import java.util.Calendar;

public class DatePickerFragment extends PickerDialogFragment {

    private DateTimePickerView datePicker;

    public static DatePickerFragment newInstance(int type, OnDialogActionListener listener) {
        return create(DatePickerFragment.class, type, listener);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialogView = inflater.inflate(R.layout.dialog_date_picker, container, false);
        datePicker = (DateTimePickerView) dialogView.findViewById(R.id.datePicker);
        bindButtons(dialogView.findViewById(R.id.done), dialogView.findViewById(R.id.cancel));
        return dialogView;
    }

    @Override
    protected Dialog createDialog(Bundle savedInstanceState) {
        SimpleDialog dialog = new SimpleDialog(getActivity());
        dialog.setContentView(R.layout.dialog_date_picker);
        datePicker = (DateTimePickerView) dialog.findViewById(R.id.datePicker);
        // The title is set only in dialog mode; createView leaves whatever title text the layout
        // itself holds.
        TextView tv = (TextView) dialog.findViewById(R.id.tv_title);
        tv.setText("日期选择");
        bindButtons(dialog.findViewById(R.id.done), dialog.findViewById(R.id.cancel));
        return dialog;
    }

    /**
     * Returns the picker's Calendar unchanged; it is meaningful inside onConfirm, after a builder
     * has assigned datePicker.
     */
    public Calendar getSelectedDate() {
        return datePicker.getSelectedDate();
    }
}
