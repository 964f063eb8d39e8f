/*
 * Picker dialog offering the work-year items from DictCache under a fixed title. The view path
 * (createView) and the dialog path (createDialog) both inflate dialog_simple_picker, load the
 * items into the single pickerView field and pass the done and cancel views to bindButtons.
 * getSelectedData and its alias getSelectedItem then read the current choice from whichever picker
 * was built last.
 */
package com.valtevia.yxqn.ui.picker;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.bean.response.wechat.QueryDataResponse;
import com.valtevia.yxqn.ui.view.defaults.view.PickerView;
import com.valtevia.yxqn.ui.view.defaults.view.SimpleDialog;

public class WorkYearPickerDialog extends PickerDialogFragment {

    private PickerView pickerView;

    /**
     * Delegates to the inherited create with this class, the request code and the listener.
     */
    public static WorkYearPickerDialog newInstance(int requestCode, OnDialogActionListener actionListener) {
        return create(WorkYearPickerDialog.class, requestCode,actionListener);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState ) {
        View view = inflater.inflate( R.layout.dialog_simple_picker, container,false);
        pickerView = (PickerView) view.findViewById(R.id.pickerView);
        pickerView.setData(DictCache.instance.getWorkItems(),null);
        View positiveBtn = view.findViewById(R.id.done);
        View negativeBtn = view.findViewById(R.id.cancel);
        bindButtons(positiveBtn, negativeBtn);
        return view;
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        final SimpleDialog dialog = new SimpleDialog(getActivity());
        dialog.setContentView(R.layout.dialog_simple_picker);
        TextView title = (TextView) dialog.findViewById(R.id.tv_title);
        // The title is set only here. createView leaves the layout's title as it is.
        title.setText("工作年限");
        pickerView = (PickerView) dialog.findViewById(R.id.pickerView);
        pickerView.setData(DictCache.instance.getWorkItems(),null);

        View positiveBtn = dialog.findViewById(R.id.done);
        View negativeBtn = dialog.findViewById(R.id.cancel);
        bindButtons(positiveBtn, negativeBtn);

        return dialog;
    }

    /**
     * Requires an earlier call to createView or createDialog, since pickerView is null before
     * that. The item is returned cast to QueryDataResponse.Data.
     */
    public QueryDataResponse.Data getSelectedData(){
        PickerView.PickerItem pickerItem = pickerView.getSelectedItem(PickerView.PickerItem.class);
        return (QueryDataResponse.Data) pickerItem;
    }

    /**
     * Same as getSelectedData, under the name the other pickers use.
     */
    public QueryDataResponse.Data getSelectedItem() {
        return getSelectedData();
    }
}
