/*
 * Share menu dialog with save-image, share and cancel entries. Each tap dismisses the dialog first
 * and then reports the choice through OnItemClickListener. When the share type stored in the
 * arguments is TYPE_SHARE_ONLY, the save entry and its divider are hidden.
 */
package com.valtevia.yxqn.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.ui.picker.PickerDialogFragment;
import com.valtevia.yxqn.ui.view.defaults.view.SimpleDialog;

public class ShareDialogFragment extends PickerDialogFragment implements View.OnClickListener {

    /**
     * These values are stored under ARG_TYPE_KEY to pick which entries are shown.
     */
    public static int TYPE_FULL = 1;
    public static int TYPE_SHARE_ONLY = 2;
    public static String ARG_TYPE_KEY = "key";

    public interface OnItemClickListener {
        void onSaveClick();

        void onShareClick();
    }

    private OnItemClickListener onItemClickListener;

    /**
     * Adds the share type to the arguments that create sets up. If create returns null, this
     * returns null too.
     */
    public static ShareDialogFragment newInstance(int type, int shareType) {
        ShareDialogFragment fragment = PickerDialogFragment.create(ShareDialogFragment.class, type, null);
        if (fragment != null) {
            fragment.getArguments().putInt(ARG_TYPE_KEY, shareType);
        }
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void setOnItemClickListener(OnItemClickListener itemClick) {
        this.onItemClickListener = itemClick;
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {

        // getInt returns 0 when the key is missing. That matches neither constant, so the full
        // menu is shown.
        int shareType = getArguments().getInt(ARG_TYPE_KEY);

        SimpleDialog simpleDialog = new SimpleDialog(getActivity());
        simpleDialog.setContentView(R.layout.view_share_main);
        // Hides both the save entry and the line that separates it from the share entry.
        if (shareType == TYPE_SHARE_ONLY) {
            simpleDialog.findViewById(R.id.tv_save_img).setVisibility(View.GONE);
            simpleDialog.findViewById(R.id.view_line).setVisibility(View.GONE);
        }
        simpleDialog.findViewById(R.id.tv_save_img).setOnClickListener(this);
        simpleDialog.findViewById(R.id.tv_share).setOnClickListener(this);
        simpleDialog.findViewById(R.id.cancel).setOnClickListener(this);
        return simpleDialog;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a save or share tap only dismisses the dialog.
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.tv_save_img:
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onSaveClick();
                }
                break;
            case R.id.tv_share:
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onShareClick();
                }
                break;
            default:
                break;
        }
    }
}
