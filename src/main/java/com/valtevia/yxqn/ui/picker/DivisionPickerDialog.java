/*
 * Shows the same division picker layout as AreaPickerDialog, but fills it with the tree that
 * PartPriceRepository builds from the part_price.json asset. Both builders put the layout in
 * place, fill the picker through loadDivisions and wire done and cancel to the listener.
 * getSelectedDivision reads the picked node back once a builder has run.
 */
package com.valtevia.yxqn.ui.picker;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.ui.view.defaults.view.DivisionPickerView;
import com.valtevia.yxqn.ui.view.defaults.view.SimpleDialog;
import com.valtevia.yxqn.ui.view.defaults.view.TreeItem;

import java.util.List;

public class DivisionPickerDialog extends PickerDialogFragment {

    private DivisionPickerView divisionPicker;

    public static DivisionPickerDialog newInstance(int type, OnDialogActionListener listener) {
        return create(DivisionPickerDialog.class, type, listener);
    }

    /**
     * The repository caches its roots, so only the first call in the process parses the asset, and
     * every dialog receives the same list object.
     */
    private void loadDivisions() {
        List<Division> divisions = PartPriceRepository.getDivisions(getActivity());
        divisionPicker.setDivisions(divisions);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialogView = inflater.inflate(R.layout.dialog_division_picker, container, false);
        divisionPicker = (DivisionPickerView) dialogView.findViewById(R.id.divisionPicker);
        loadDivisions();
        bindButtons(dialogView.findViewById(R.id.done), dialogView.findViewById(R.id.cancel));
        return dialogView;
    }

    @Override
    protected Dialog createDialog(Bundle savedInstanceState) {
        SimpleDialog dialog = new SimpleDialog(getActivity());
        dialog.setContentView(R.layout.dialog_division_picker);
        divisionPicker = (DivisionPickerView) dialog.findViewById(R.id.divisionPicker);
        // Only dialog mode calls setType(1), and it does so before the divisions are handed over;
        // createView leaves the picker's type as it is.
        divisionPicker.setType(1);
        loadDivisions();
        bindButtons(dialog.findViewById(R.id.done), dialog.findViewById(R.id.cancel));
        return dialog;
    }

    public TreeItem getSelectedDivision() {
        return divisionPicker.getSelectedDivision();
    }
}
