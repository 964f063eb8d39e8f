/*
 * Dialog fragment that builds a share card for a job or a company and can save it as a JPEG.
 * createDialog reads JobData from the arguments, asks JobDetailViewModel for a QR code, and fills
 * the card's title, wage, address and two images. The QR request must come after mJobData is read,
 * because its path uses the job or company id. The QR bitmap comes back through an observable on
 * the view model. Its callback hops to the UI thread to show the bitmap and stop the spinner.
 */
package com.valtevia.yxqn.ui.dialog;

import android.app.Dialog;
import android.databinding.Observable;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.remair.util.ImageUtils;
import com.remair.util.StorageUtils;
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
import com.valtevia.yxqn.ui.view.defaults.view.SimpleDialog;
import com.valtevia.yxqn.ui.view.LoadingView;
import com.valtevia.device.util.LogUtils;

import java.io.File;

import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

public class JobShareFragment extends PickerDialogFragment implements View.OnClickListener {

    public static String ARG_JOB_DATA = "info";
    private JobData mJobData;
    private LoadingView mLoadingView;
    public JobDetailViewModel shareViewModel;
    private ImageView mShareImage;

    /**
     * Packs the job data under ARG_JOB_DATA, which createDialog later reads back.
     */
    public static JobShareFragment newInstance(int type, JobData data) {
        JobShareFragment fragment = new JobShareFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_JOB_DATA, data);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the mini-program path for the QR code. If any step of the user lookup throws, the
     * user id falls back to an empty string.
     */
    private void shareMiniProgramPath() {
        String code;
        try {
            code = MeApplication.Companion.getInstance().getCurrentUserInfo().getData().getUserId();
        } catch (Exception e) {
            LogUtils.info(e);
            code = "";
        }

        // The host must be a BaseActivity, or this cast throws. Any host other than the two
        // checked below leaves the url empty.
        BaseActivity activity = (BaseActivity) getActivity();
        String url = "";
        if (activity instanceof JobInfoActivity) {
            // The format string takes four arguments: the page path, the user id, a fixed literal
            // and the job id.
            url = String.format(getResources().getString(R.string.str_job_info_path)
                    , "pages/job/jobDetails/jobDetails"
                    , code
                    , "12"
                    , mJobData.getJobId());
        } else if (activity instanceof CompanyInfoActivity) {
            // On a company screen the company recruit id is used instead, turned into a string by
            // appending "".
            url = String.format(getResources().getString(R.string.str_com_info_path)
                    , "pages/job/companyDetails/companyDetails"
                    , code
                    , "13"
                    , mJobData.getComRecruitId() + "");
        }

        shareViewModel.loadQrCode(url);
    }

    /**
     * Returns no view, because the dialog's content comes entirely from createDialog.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /**
     * The file name is appended directly to the save directory string. For example, a directory
     * "dir/" and a time of 123 give "dir/123.jpg".
     */
    public void saveViewAsImage(View view) {
        String path = StorageUtils.getSaveDir();
        String name = System.currentTimeMillis() + ".jpg";
        path += name;

        // Captures the view as it is currently drawn. That includes the QR image only if it has
        // already loaded.
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();

        File file = new File(path);

        boolean flag = ImageUtils.saveJpegAndScan(getContext(), bitmap, file, true);

        ToastUtils.showToast(flag ? "保存成功请在相册中查看" : "保存失败");

        // Dismisses only on success, so after a failure the user can try again.
        if (flag) {
            dismiss();
        }
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        //获取mvvm对象
        shareViewModel = new JobDetailViewModel(getContext());
        // Without arguments mJobData stays null, and the calls on it below throw. The fragment
        // must be built through newInstance.
        if (getArguments() != null) {
            mJobData = getArguments().getParcelable(ARG_JOB_DATA);
        }
        shareMiniProgramPath();
        SimpleDialog simpleDialog = new SimpleDialog(getActivity());
        simpleDialog.setContentView(R.layout.view_com_info_share_img);

        // This content view is the area that gets saved as an image.
        final View view = simpleDialog.findViewById(R.id.view_content);
        ImageView imagHead = simpleDialog.findViewById(R.id.img_head);
        TextView textTitle = simpleDialog.findViewById(R.id.tv_job_name);
        TextView textPrice = simpleDialog.findViewById(R.id.tv_price);
        ImageView imgIcon = simpleDialog.findViewById(R.id.img_com_icon);
        TextView textAdderss = simpleDialog.findViewById(R.id.text_address);
        mLoadingView = simpleDialog.findViewById(R.id.img_view_load);
        mShareImage = simpleDialog.findViewById(R.id.img_shear);

        // The spinner runs until the QR callback fires.
        mLoadingView.setSpinning(true);
        textTitle.setText(mJobData.getTitle());
        // If the recruit type equals the second entry of the job types, the part-time wage is
        // shown. Otherwise the salary is shown with "元/月" appended. With no recruit type, the
        // price is hidden.
        if (mJobData.getRecruitType() != null)
            textPrice.setText(mJobData.getRecruitType().equals(StatusConstant.Companion.getJobTypes()[1]) ? mJobData.getPartTimeWage() : mJobData.getSalary() + "元/月");
        else textPrice.setVisibility(View.GONE);
        textAdderss.setText(mJobData.getSite());

        // The logo gets a corner radius of 3 and the header image a radius of 10.
        Glide.with(this).load(mJobData.getCompanyLogo())
                .apply(bitmapTransform(new RoundedCorners(3))).into(imgIcon);

        Glide.with(this).load(mJobData.getShareImage())
                .apply(bitmapTransform(new RoundedCorners(10)))
                .into(imagHead);

        simpleDialog.findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception while saving gives the same failure toast as a failed write.
                try {
                    saveViewAsImage(view);
                } catch (Exception e) {
                    ToastUtils.showToast("保存失败");
                }
            }
        });

        // UI work is posted with runOnUiThread because the callback may not fire on the main
        // thread. If the fragment is detached, getActivity is null and the update is dropped. A
        // null bitmap leaves the image empty but still stops the spinner.
        shareViewModel.getQrBitmap().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                BaseActivity baseActivity = (BaseActivity) getActivity();
                if (baseActivity != null) {
                    baseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bitmap = shareViewModel.getQrBitmap().get();
                            if (bitmap != null) {
                                mShareImage.setImageBitmap(bitmap);
                            }
                            mLoadingView.setSpinning(false);
                        }
                    });
                }
            }
        });

        return simpleDialog;
    }

    @Override
    public void onClick(View v) {
        // Dismisses the dialog for any view this listener is attached to.
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mLoadingView is set only in createDialog.
        mLoadingView.setSpinning(false);
    }
}
