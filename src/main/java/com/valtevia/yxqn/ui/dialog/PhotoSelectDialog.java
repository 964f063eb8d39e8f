/*
 * Shows a small choice dialog with cancel, take-photo and choose-from-album entries. Each tap
 * closes the dialog first. The tap then goes to an optional listener and, once setPhotoHelper has
 * been called, to a TakePhotoHelper that receives the activity callbacks.
 */
package com.valtevia.yxqn.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.activityresult.ActivityCallbacks;
import com.valtevia.yxqn.picker.TakePhotoHelper;
import com.valtevia.yxqn.ui.picker.PickerDialogFragment;
import com.valtevia.yxqn.ui.filter.PhotoPickerPopup;
import com.valtevia.yxqn.ui.view.defaults.view.SimpleDialog;

public class PhotoSelectDialog extends PickerDialogFragment implements View.OnClickListener {



    private TakePhotoHelper customHelper;
    private ActivityCallbacks takePhoto;
    private TextView tvView1,tvView2;
    private boolean isTakePhoto;
    /**
     * Creates the dialog through the base class's create with no extra arguments.
     */
    public static PhotoSelectDialog newInstance(int requestCode) {
        return create(PhotoSelectDialog.class, requestCode, null);
    }

    private Context mContext;
    private PhotoPickerPopup.PhotoPickListener mOnJudgeClickListener;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /**
     * Turns on the helper path and configures a fresh helper with the publish flag and range. Call
     * it before the dialog is clicked, and before releaseHelper, which uses the helper directly.
     */
    public void setPhotoHelper(ActivityCallbacks takePhoto,boolean needPub, int range) {
        isTakePhoto=true;
        this.takePhoto=takePhoto;
        customHelper = TakePhotoHelper.of();
        customHelper.setNeedPub(needPub);
        customHelper.setRange(range);

    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        SimpleDialog dialog = new SimpleDialog(getActivity());
        dialog.setContentView(R.layout.popu_photo_set);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.cancel);
         tvView1 = (TextView) dialog.findViewById(R.id.take_photo);
         tvView2 = (TextView) dialog.findViewById(R.id.photo_from_album);
        tvCancel.setOnClickListener(this);
        tvView1.setOnClickListener(this);
        tvView2.setOnClickListener(this);
        return dialog;
    }

    public void releaseHelper(){
        customHelper.release();
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // The two photo entries run their steps in opposite orders. Album calls the helper before
        // the listener. Take-photo calls the listener first, passing the button's current label,
        // and then the helper.
        switch (v.getId()) {
            case R.id.cancel:
                if (mOnJudgeClickListener != null)
                    mOnJudgeClickListener.onCancelClick(v);
                break;
            case R.id.photo_from_album:

                if (isTakePhoto) {
                    customHelper.handleClick(v,takePhoto);
                }
                if (mOnJudgeClickListener != null)
                    mOnJudgeClickListener.onAlbumClick(v);
                break;
            case R.id.take_photo:
                if (mOnJudgeClickListener != null)
                    mOnJudgeClickListener.onTakePhotoClick(v,tvView1.getText().toString());

                if (isTakePhoto) {
                    customHelper.handleClick(v,takePhoto);
                }
                break;
            default:
                break;

        }
    }
}
