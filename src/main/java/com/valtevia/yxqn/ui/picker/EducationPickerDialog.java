/*
 * Offers a single choice from the education entries held by DictCache, in either display mode of
 * PickerDialogFragment. Both builders put the simple picker layout in place, fill it from
 * getEducationItems and wire done and cancel; dialog mode also sets the title text. The picker
 * stays empty until entries have been saved under educationItemsKey.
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

public class EducationPickerDialog extends PickerDialogFragment {

    private PickerView pickerView;

    public static EducationPickerDialog newInstance(int type, OnDialogActionListener listener) {
        return create(EducationPickerDialog.class, type, listener);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialogView = inflater.inflate(R.layout.dialog_simple_picker, container, false);
        pickerView = (PickerView) dialogView.findViewById(R.id.pickerView);
        // When DictCache has entries, this passes its cached list object itself rather than a
        // copy.
        pickerView.setItems(DictCache.instance.getEducationItems(), null);
        bindButtons(dialogView.findViewById(R.id.done), dialogView.findViewById(R.id.cancel));
        return dialogView;
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        SimpleDialog dialog = new SimpleDialog(getActivity());
        dialog.setContentView(R.layout.dialog_simple_picker);
        TextView tv = (TextView) dialog.findViewById(R.id.tv_title);
        tv.setText("教育经历");
        pickerView = (PickerView) dialog.findViewById(R.id.pickerView);
        pickerView.setItems(DictCache.instance.getEducationItems(), null);
        bindButtons(dialog.findViewById(R.id.done), dialog.findViewById(R.id.cancel));
        return dialog;
    }

    /**
     * The picker hands back a PickerItem, and the cast to QueryDataResponse.Data relies on the
     * items given to setItems being Data objects.
     */
    public QueryDataResponse.Data getSelectedItem() {
        return (QueryDataResponse.Data) pickerView.getSelectedItem(PickerView.PickerItem.class);
    }
}
