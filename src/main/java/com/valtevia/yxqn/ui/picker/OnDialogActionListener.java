/*
 * Callbacks for the done and cancel buttons. bindButtons calls one of them and then dismisses the
 * picker, so the selection should be read inside onConfirm.
 */
package com.valtevia.yxqn.ui.picker;

public interface OnDialogActionListener {

    public void onCancel(PickerDialogFragment picker);

    public void onConfirm(PickerDialogFragment picker);
}
