/*
 * Hosts a ChildMessageFragment for one message type and sets the screen title from that type.
 * Callers pass their own Intent to Companion.start, which adds the type under type_key and starts
 * it. onCreate reads the type back, adds the fragment into the fragment_base_act layout under
 * message_tag, and makes the back image finish the screen.
 */
package com.valtevia.yxqn.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.ui.base.ChildMessageFragment;
import com.valtevia.device.util.FragmentUtils;

/**
 * 功   能：消息管理界面
 */
public final class MessagePageActivity extends BaseActivity {

    public static final Companion Companion = new Companion(null);
    /**
     * The same key is used to write the type in start and to read it in onCreate.
     */
    private static String type_key = "type_key";
    private ChildMessageFragment fragment;
    private int mType;
    private final String message_tag = "message_tag";

    public static final class Companion {

        public final String getTypeKey() {
            return MessagePageActivity.type_key;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * start only adds the type extra, so the caller's intent decides which screen is opened.
         */
        public final void start(Context context, Intent intent, int type) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(intent, "intent");
            intent.putExtra(getTypeKey(), type);
            context.startActivity(intent);
        }
    }

    @Override
    public void initViewModel() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void observeData() {
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        Bundle extras;
        Integer type;
        if (intent != null && (extras = intent.getExtras()) != null) {
            // If the bundle lacks the key, the type defaults to 0.
            type = extras.getInt(Companion.getTypeKey(), 0);
        } else {
            type = null;
        }
        // type is null only when there is no intent or no extras bundle.
        if (type == null) {
            Intrinsics.throwNpe();
        }
        this.mType = type;
        // The content view is set before the fragment is added, so the R.id.fragment container
        // already exists.
        setContentView(R.layout.fragment_base_act);
        this.fragment = ChildMessageFragment.Companion.newInstance(this.mType);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        ChildMessageFragment childMessageFragment = this.fragment;
        if (childMessageFragment == null) {
            Intrinsics.throwNpe();
        }
        FragmentUtils.addFragment(supportFragmentManager, childMessageFragment, R.id.fragment, this.message_tag, false);
        ImageView backView = findViewById(R.id.img_left);
        TextView titleView = findViewById(R.id.text_center);
        String title = "系统消息";
        // mType 20 gives the title "系统消息". Any other value, including the default 0, gives "投递消息".
        if (this.mType != 20) {
            title = "投递消息";
        }
        titleView.setText(title);
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    MessagePageActivity.this.finish();
                }
            });
        }
    }
}
