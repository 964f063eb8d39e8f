/*
 * Builds a share card for a job or company inside a dialog and lets the user save that card to the
 * photo album. The job arrives as a parcelable argument placed by Factory.newInstance and is read
 * back in createDialog. createDialog then asks the view model for a QR code and fills the card's
 * text views and logo. When the view model's QR bitmap field changes, a callback draws the QR
 * image and stops the loading spinner. The save button renders the card view to a bitmap and
 * writes it as a JPEG.
 */
package com.valtevia.yxqn.ui.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.remair.util.ImageUtils;
import com.remair.util.StorageUtils;
import com.remair.util.StringUtils;
import com.remair.util.ToastUtils;
import com.valtevia.yxqn.MeApplication;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.bean.JobData;
import com.valtevia.yxqn.data.bean.StatusConstant;
import com.valtevia.yxqn.ui.activity.BaseActivity;
import com.valtevia.yxqn.ui.picker.PickerDialogFragment;
import com.valtevia.yxqn.ui.info.JobDetailViewModel;
import com.valtevia.yxqn.ui.info.JobInfoActivity;
import com.valtevia.yxqn.ui.info.company.CompanyInfoActivity;
import com.valtevia.yxqn.ui.view.LoadingView;
import com.valtevia.yxqn.ui.view.defaults.view.SimpleDialog;
import com.valtevia.device.util.LogUtils;

import java.io.File;
import java.util.Arrays;

/**
 * 职位/公司分享图片弹窗
 */

public final class JobShareDialog extends PickerDialogFragment implements View.OnClickListener {
    /**
     * Read from the arguments in createDialog and used for both the card text and the QR path.
     */
    private JobData mJobData;
    private ImageView mShareImage;

    /**
     * Created anew in each createDialog call, so the QR request and its callback belong to that
     * dialog instance.
     */
    private JobDetailViewModel viewModel;
    private LoadingView imgLoading;


    public final JobDetailViewModel getViewModel() {
        return viewModel;
    }

    public final LoadingView getImgLoading() {
        return imgLoading;
    }


    /**
     * Argument key shared by Factory.newInstance for writing and createDialog for reading.
     */
    private static String keyData = "info";

    public static final Factory factory = new Factory();
    private ObjectAnimator animator;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /**
     * Captures the view through its drawing cache and saves it under the picture directory, named
     * by the current millisecond time plus ".jpg". The dialog closes only when the save succeeds,
     * so after a failure the user can try again.
     */
    public final void saveImage(View view) {
        String imagName = System.currentTimeMillis() + ".jpg";
        String path = StorageUtils.getPicturePath() + imagName;
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        boolean isSave = ImageUtils.saveJpegAndScan(getContext(), bitmap, new File(path), true);
        ToastUtils.showToast(isSave ? "保存成功请在相册中查看" : "保存失败");
        if (isSave)
            dismiss();
    }


    @Override
    public Dialog createDialog(Bundle savedInstanceState) {

        // The view model must exist and mJobData must be read before updateSharePath, because that
        // method uses both to start the QR request.
        viewModel = new JobDetailViewModel(getContext());
        if (getArguments() != null) {
            mJobData = getArguments().getParcelable(factory.getArgumentKey());
        }
        updateSharePath();

        SimpleDialog dialog = new SimpleDialog(getActivity());
        dialog.setContentView(R.layout.view_job_info_share_img);
        final View mainView = dialog.findViewById(R.id.view_content);
        ImageView imgHead = (ImageView) dialog.findViewById(R.id.img_head);
        TextView tvName = (TextView) dialog.findViewById(R.id.tv_name);
        TextView tvComName = (TextView) dialog.findViewById(R.id.tv_com_name);
        TextView tvLocation = (TextView) dialog.findViewById(R.id.tv_location);
        TextView tvPrice = (TextView) dialog.findViewById(R.id.tv_price);
        TextView tvTag = (TextView) dialog.findViewById(R.id.tv_tag);
        TextView tvAddress = (TextView) dialog.findViewById(R.id.tv_address);

        imgLoading = (LoadingView) dialog.findViewById(R.id.view_img_load);
        // Spinner runs until a non-null QR bitmap arrives in the callback below.
        if (imgLoading != null)
            imgLoading.setSpinning(true);

        String welfare = StringUtils.join(mJobData.getPostWelfare(), " ");
        mShareImage = (ImageView) dialog.findViewById(R.id.img_shear);
        tvName.setText(mJobData.getTitle());
        if (mJobData.getRecruitType() != null) {
            // If the recruit type equals the second entry of the job types array, the part-time
            // wage is shown as it is. Otherwise the "元/月" suffix is added to the salary only, so a
            // salary of "5000" shows as "5000元/月". When there is no recruit type, the price view
            // is hidden.
            tvPrice.setText(mJobData.getRecruitType().equals(StatusConstant.Companion.getJobTypes()[1]) ? mJobData.getPartTimeWage() : mJobData.getSalary() + "元/月");
        } else {
            tvPrice.setVisibility(View.GONE);
        }
        tvComName.setText(mJobData.getAbbr());
        tvLocation.setText(mJobData.getCity() + " · " + mJobData.getArea());
        tvAddress.setText(mJobData.getSite());
        tvTag.setText(welfare);
        Glide
                .with(this)
                .load(mJobData.getCompanyLogo())
                .apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                .into(imgHead);
        dialog.findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception while capturing or saving gives the same failure toast instead of
                // crashing the click.
                try {
                    saveImage(mainView);
                } catch (Exception e) {
                    ToastUtils.showToast("保存失败");
                }
            }
        });
        if (viewModel != null) {
            ObservableField<Bitmap> observableField = viewModel.getQrBitmap();
            if (observableField != null)
                observableField.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        // The change can be reported off the main thread, so the view work is
                        // posted to the activity's UI thread. When the fragment is no longer
                        // attached, the update is dropped.
                        if (getActivity() != null)
                            ((BaseActivity) getActivity()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Bitmap bitmap;
                                    // Reads the field again here rather than trusting the sender,
                                    // and a null bitmap leaves the spinner running.
                                    if (viewModel != null && viewModel.getQrBitmap() != null)
                                        bitmap = viewModel.getQrBitmap().get();
                                    else
                                        bitmap = null;
                                    if (bitmap != null) {
                                        Glide.with(getActivity())
                                                .load(bitmap)
                                                .apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                                                .into(mShareImage);
                                        if (imgLoading != null)
                                            imgLoading.setSpinning(false);
                                    }
                                }
                            });
                    }
                });
        }

        return dialog;
    }

    private void updateSharePath() {
        String userId = "";
        // Any failure along the current-user chain is logged, and the QR path is then built with
        // an empty user id.
        try {
            userId = MeApplication.Companion.getInstance().getCurrentUserInfo().getData().getUserId();
        } catch (Exception e) {
            LogUtils.info(e);
        }
        BaseActivity activity = (BaseActivity) getActivity();
        String path = "";
        // The host activity decides the format. A job page uses the job-detail route, scene "12"
        // and the job's short id. A company page uses the company route, scene "13" and the
        // recruit id. Any other host leaves the path empty, and that empty path is still passed to
        // loadQrCode.
        if (activity instanceof JobInfoActivity) {
            String format = getResources().getString(R.string.str_job_info_path);
            Object[] args = new Object[]{"pages/job/jobDetails/jobDetails", userId, "12", mJobData.getShortId()};
            path = String.format(format, Arrays.copyOf(args, args.length));
        } else if (activity instanceof CompanyInfoActivity) {
            String format = getResources().getString(R.string.str_com_info_path);
            Object[] args = new Object[]{"pages/job/companyDetails/companyDetails", userId, "13", mJobData.getComRecruitId().toString()};
            path = String.format(format, Arrays.copyOf(args, args.length));
        }
        if (viewModel != null) {
            viewModel.loadQrCode(path);
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void onDestroy() {
        // Stops the spinner in case the dialog is destroyed before a QR bitmap arrives.
        super.onDestroy();
        if (imgLoading != null)
            imgLoading.setSpinning(false);
    }

    /**
     * Only reachable through the static factory field, because the constructor is private.
     */
    public static final class Factory {

        private Factory() {
        }

        /**
         * Besides the job, also stores the request code under "type".
         */
        public final JobShareDialog newInstance(int requestCode, JobData item) {
            JobShareDialog dialog = new JobShareDialog();
            Bundle args = new Bundle();
            args.putParcelable(getArgumentKey(), item);
            args.putInt("type", requestCode);
            dialog.setArguments(args);
            return dialog;
        }

        public final String getArgumentKey() {
            return keyData;
        }
    }
}
