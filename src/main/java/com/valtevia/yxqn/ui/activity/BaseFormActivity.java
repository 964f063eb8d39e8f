package com.valtevia.yxqn.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Base for form screens: reads the launch intent, then builds the views.
 */
public abstract class BaseFormActivity extends AppCompatActivity {

    public abstract void loadIntentData();

    public abstract void initViewsBeforePermissions();

    public abstract void setupViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadIntentData();
        initViewsBeforePermissions();
        setupViews();
    }
}
