/*
 * Shows a JobMapListFragment for one part-job type under a title chosen from that type.
 * initViewModel reads partType from the intent extra named by key. initView inflates the
 * data-bound layout, sets the title and makes the title bar's left image finish the screen.
 * observeData adds the fragment into R.id.fragment under part_job_tag. initView needs partType to
 * be read already, and observeData needs the layout to be set already, so these hooks rely on
 * running in that order.
 */
package com.valtevia.yxqn.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.databinding.FragmentPartJobActBinding;
import com.valtevia.yxqn.databinding.TitleBarBinding;
import com.valtevia.yxqn.ui.base.JobMapListFragment;
import com.valtevia.yxqn.ui.view.ColorScrollTitltView;
import com.valtevia.device.util.FragmentUtils;

/**
 * 功   能：在家赚钱、兼职岗位
 */
public final class PartJobActivity extends BaseActivity {

    public static final Companion Companion = new Companion(null);
    /**
     * Callers store the part type in the intent extras under this name; initViewModel reads it
     * back from the same name.
     */
    public static String key = "partType";
    private FragmentPartJobActBinding dataBinding;
    private int partType;
    private final String part_job_tag = "part_job_tag";

    public static final class Companion {

        public final String getKey() {
            return PartJobActivity.key;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public void initViewModel() {
        Intent intent = getIntent();
        Integer num = null;
        Bundle extras;
        if (intent != null && (extras = intent.getExtras()) != null) {
            // getInt returns 0 when the key is absent. num stays null only when there is no intent
            // or no extras bundle, and only then is throwNpe reached.
            num = Integer.valueOf(extras.getInt(Companion.getKey(), 0));
        }
        if (num == null) {
            Intrinsics.throwNpe();
        }
        this.partType = num.intValue();
    }

    @Override
    public void initView() {
        ColorScrollTitltView colorScrollTitltView;
        TitleBarBinding titleBarBinding2;
        TitleBarBinding titleBarBinding;
        // dataBinding is null-checked at each use below, so a failed bind leaves the title and
        // back action unset without throwing.
        this.dataBinding = (FragmentPartJobActBinding) DataBindingUtil.setContentView(this, R.layout.fragment_part_job_act);
        FragmentPartJobActBinding fragmentPartJobActBinding = this.dataBinding;
        if (!(fragmentPartJobActBinding == null || (titleBarBinding = fragmentPartJobActBinding.titleBar) == null)) {
            ColorScrollTitltView colorScrollTitltView3 = titleBarBinding.titleView;
            if (colorScrollTitltView3 != null) {
                // A partType equal to getOFFLINE_PART_JOB() gives "兼职岗位"; any other value,
                // including the default 0, gives "在家赚钱".
                colorScrollTitltView3.setCenterText(this.partType == JobMapListFragment.Companion.getOFFLINE_PART_JOB() ? "兼职岗位" : "在家赚钱");
            }
        }
        FragmentPartJobActBinding fragmentPartJobActBinding2 = this.dataBinding;
        if (!(fragmentPartJobActBinding2 == null || (titleBarBinding2 = fragmentPartJobActBinding2.titleBar) == null || (colorScrollTitltView = titleBarBinding2.titleView) == null)) {
            // The back action hangs on the title view's left image and is skipped if that image is
            // missing.
            ImageView imgLeft = colorScrollTitltView.getImgLeft();
            if (imgLeft != null) {
                imgLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        PartJobActivity.this.finish();
                    }
                });
            }
        }
    }

    @Override
    public void observeData() {
        // The fragment is built from partType, so this depends on initViewModel having run first.
        JobMapListFragment jobFragment = JobMapListFragment.Companion.newInstance(this.partType);
        FragmentUtils.addFragment(getSupportFragmentManager(), jobFragment, R.id.fragment, this.part_job_tag, false);
    }
}
