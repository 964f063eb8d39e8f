/*
 * Hosts a city-picking CityFragment and its CityViewModel in the shared fragment_base_act layout,
 * with the title view hidden. initViewModel reads the caller's from type from the intent extras.
 * observeData then finds or adds the fragment under one tag, finds or creates the model in a
 * ModelHolderFragment under another tag, and hands the model to the fragment. Because both are
 * looked up by tag first, a recreated activity reuses what is already there.
 */
package com.valtevia.yxqn.ui.city;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.valtevia.yxqn.ModelHolderFragment;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.ui.activity.BaseActivity;
import com.valtevia.device.util.FragmentUtils;
import com.valtevia.device.util.LogUtils;

public final class CityActivity extends BaseActivity {

    public static final Companion companion = new CityActivity.Companion((DefaultConstructorMarker)null);

    /**
     * Fragment-manager tags set in the constructor. They must differ so the fragment and the model
     * holder are found separately.
     */
    private final String tag_map_job;

    private final String tag_map_model;

    private int mFromType;
    private CityViewModel viewModel;
    private CityFragment fragment;

    /**
     * A new CityFragment is added only when nothing is under the tag. A fragment of another type
     * under that tag yields null.
     */
    private  CityFragment getCityFragment() {
        CityFragment fragment =null;
        Fragment fragment1 =getSupportFragmentManager().findFragmentByTag(this.tag_map_job);
        if(fragment1==null){
            fragment1= CityFragment.Companion.newInstance(mFromType);
            FragmentUtils.addFragment(getSupportFragmentManager(),fragment1,R.id.fragment,tag_map_job,false);
        }
        if (!(fragment1 instanceof CityFragment)) {
            fragment1 = null;
        }
        fragment = (CityFragment) fragment1;
        return fragment;
    }

    // The view model is kept in a retained holder fragment so it survives recreation
    private  CityViewModel getOrCreateViewModel() {
        CityViewModel model ;
        Fragment find = this.getSupportFragmentManager().findFragmentByTag(tag_map_model);
        if(!(find instanceof ModelHolderFragment)){
            find = null;
        }
        ModelHolderFragment fragment = (ModelHolderFragment) find;
        // A holder whose model is not a CityViewModel yields null here, not a new model.
        if(fragment!=null&&fragment.getModel()!=null){
            Object obj =fragment.getModel();
            if(!(obj instanceof CityViewModel)){
                obj=null;
            }
            model =(CityViewModel) obj;
        }else {
            // With no holder, or a holder without a model, a new model is made and registered so
            // the next lookup finds it.
            model = new CityViewModel(getApplicationContext());

            ModelHolderFragment holderFragment =ModelHolderFragment.newInstance(model);
            FragmentUtils.addFragment(getSupportFragmentManager(),holderFragment,tag_map_model);
        }
        return model;
    }

    @Override
    public void initViewModel(){
        Intent intent =getIntent();
        Bundle bundle =null;
        Integer valInt=null;
        // A missing intent or missing extras leave valInt null, which throws below. Extras without
        // the key give 0.
        if(intent!=null&&(bundle=intent.getExtras())!=null){
            valInt=bundle.getInt("fromKey",0);
        }
        if(valInt==null){
            Intrinsics.throwNpe();
        }
        mFromType=valInt.intValue();
    }

    @Override
    public void initView() {
    }

    @Override
    public void observeData() {
        // mFromType must already be set, because a newly created fragment is built from it.
        this.fragment =this.getCityFragment();
        this.viewModel=this.getOrCreateViewModel();
        CityViewModel viewModel =this.viewModel;
        if(viewModel!=null&&this.fragment != null){
            this.fragment.setViewModel(this.viewModel);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogUtils.debugFormat("onCreate WXEntryActivity");
        setContentView(R.layout.fragment_base_act);
        View title =findViewById(R.id.title);
        title.setVisibility(View.GONE);
    }

    public CityActivity() {
        this.tag_map_job = "search_fragment";
        this.tag_map_model = "search_map_model";
    }

    public static final class Companion {

        /**
         * Only null-checks both arguments and starts the given intent as it is. It does not point
         * the intent at this activity.
         */
        public final void start(Context context,Intent intent) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(intent, "intent");
            context.startActivity(intent);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

}
