/*
 * Offers take-photo, album and cancel choices in a popup, dimming the host window to half opacity
 * while it shows and restoring full opacity in onDismiss. Every click first dismisses the popup
 * and then routes by view id to the PhotoPickListener and, when isTakePhoto is set, to
 * TakePhotoHelper with the takePhoto callbacks. The dimming only happens when mContext is an
 * Activity that has a window.
 */
package com.valtevia.yxqn.ui.filter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.activityresult.ActivityCallbacks;
import com.valtevia.yxqn.picker.TakePhotoHelper;

public class PhotoPickerPopup extends PopupWindow
        implements View.OnClickListener, PopupWindow.OnDismissListener {
    private PhotoPickListener mOnJudgeClickListener;
    private Context mContext;
    private TakePhotoHelper customHelper;
    private TextView tvView1;
    private TextView tvView2;
    private boolean isTakePhoto;
    private ActivityCallbacks takePhoto;

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);

        // Only showAtLocation is overridden, so other ways of showing the popup don't dim the
        // window.
        setWindowAlpha(0.5f);
    }

    private void setWindowAlpha(float alpha) {
        // Any other kind of context leaves the window alpha untouched.
        if (mContext != null && mContext instanceof Activity) {
            Window window = ((Activity) mContext).getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.alpha = alpha;
                window.setAttributes(params);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed before dispatch for every id, unknown ones included.
        dismiss();
        switch (v.getId()) {
            case R.id.take_photo:
                if (mOnJudgeClickListener != null) {
                    // The text of tvView1 is passed as the listener's second argument.
                    mOnJudgeClickListener.onTakePhotoClick(v, tvView1.getText().toString());
                }
                if (isTakePhoto) {
                    // For take_photo the listener runs before the helper, while the album branch
                    // below calls the helper first; both branches use handleTakePhoto.
                    customHelper.handleTakePhoto(v, takePhoto);
                }
                break;
            case R.id.photo_from_album:
                if (isTakePhoto) {
                    customHelper.handleTakePhoto(v, takePhoto);
                }
                if (mOnJudgeClickListener != null) {
                    mOnJudgeClickListener.onAlbumClick(v);
                }
                break;
            case R.id.cancel:
                if (mOnJudgeClickListener != null) {
                    mOnJudgeClickListener.onCancelClick(v);
                }
                break;
            default:
                break;
        }

    }


    @Override
    public void onDismiss() {
        // Resets the alpha that showAtLocation lowered to 0.5.
        setWindowAlpha(1f);
    }

    /**
     * 拍照监听事件回调
     */
    public interface PhotoPickListener {
        void onTakePhotoClick(View view, String error);

        void onAlbumClick(View view);

        void onCancelClick(View view);
    }
}
