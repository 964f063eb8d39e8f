/*
 * Address search screen driven by AMap input tips. Each change to the input text starts an
 * asynchronous tips query, given the user's city when one is known. A successful answer replaces
 * the adapter's list, and empty text clears it. Tapping a tip saves its name under "address" in
 * CacheStore, posts the Tip on RxBus and closes the activity; the next time the screen opens, that
 * saved text is put back and searched again. onCreateView builds the binding and its listeners,
 * onActivityCreated then creates the adapter and registers for RxBus events, and onDestroy
 * unregisters.
 */
package com.valtevia.yxqn.ui.map.search;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.remair.util.CacheStore;
import com.remair.util.DensityUtil;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.bean.LocationBean;
import com.valtevia.yxqn.data.bean.UserInfo;
import com.valtevia.yxqn.databinding.MapSearchAddresFrgBinding;
import com.valtevia.yxqn.ui.adapter.AddressAdapter;
import com.valtevia.yxqn.ui.base.BaseFragment;
import com.valtevia.yxqn.ui.map.MapLocationModel;
import com.valtevia.yxqn.ui.view.ColorScrollTitltView;
import com.valtevia.yxqn.ui.view.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public final class SearchFragment extends BaseFragment {

    private SearchViewModel viewModel;

    private String DEFAULT_CITY="重庆";
    /**
     * Divider thickness: 1 dp converted to pixels when the fragment is built.
     */
    private int dipLinear= DensityUtil.dp2px(1.0F);
    private MapSearchAddresFrgBinding dataBinding;
    private AddressAdapter adpaer;

    @Override
    protected String getPageName() {
        return "SearchJobFragment";
    }

    public void setViewModel(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void searchAddress(String newText) {
        // Null or empty text sends no query and just empties the list.
        if(!TextUtils.isEmpty(newText)){
            UserInfo info=getUserInfo();
            String city=info==null?null:info.getCity();
            com.amap.api.services.help.InputtipsQuery query = new com.amap.api.services.help.InputtipsQuery(newText,city);

            // The application context, or null when the fragment has no activity.
            com.amap.api.services.help.Inputtips search = new com.amap.api.services.help.Inputtips(getActivity()==null?null:getActivity().getApplicationContext(),query);
            search.setInputtipsListener(new com.amap.api.services.help.Inputtips.InputtipsListener() {
                @Override
                public void onGetInputtips(List<com.amap.api.services.help.Tip> list, int resultCode) {
                    // 1000 is the AMap services success code; any other code, or a null list,
                    // leaves the shown list as it is.
                    if(list!=null && resultCode==1000){
                        if(adpaer!=null){
                            adpaer.setList((ArrayList)list);
                        }
                    }
                }
            });
            search.requestInputtipsAsyn();
        }else{
            if(adpaer!=null)adpaer.clear();
        }
    }

    public final MapSearchAddresFrgBinding getDataBinding() {
        return dataBinding;
    }

    public final AddressAdapter getAdpaer() {
        return adpaer;
    }

    @Subscribe
    public final void locationChange(LocationBean location) {
        if(dataBinding!=null && dataBinding.tvLocation!=null){
            dataBinding.tvLocation.setText("当前定位城市:"+location.getFullName());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Created here, after onCreateView, so searches fired by the text watcher before this
        // point find no adapter and change nothing.
        adpaer=new AddressAdapter(getContext());
        if(dataBinding!=null && dataBinding.tvLocation!=null){
            UserInfo info=getUserInfo();
            dataBinding.tvLocation.setText("当前定位:"+(info==null?null:info.getAddress()));
        }
        //执行搜索任务
        String cacheKey= CacheStore.get(getContext()).getString("address");
        if(!TextUtils.isEmpty(cacheKey)){
            if(dataBinding!=null && dataBinding.edInput!=null){
                // setText fires the watcher added in onCreateView, which already searches this
                // text; the call below sends a second query for it.
                dataBinding.edInput.setText(cacheKey);
            }
            if(dataBinding!=null && dataBinding.edInput!=null){
                // Puts the cursor at the end of the restored text.
                dataBinding.edInput.setSelection(cacheKey.length());
            }

            searchAddress(cacheKey);
        }

        if(dataBinding!=null && dataBinding.lvList!=null){
            dataBinding.lvList.setAdapter(adpaer);
        }
        if(dataBinding!=null && dataBinding.lvList!=null){
            dataBinding.lvList.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        if(dataBinding!=null && dataBinding.lvList!=null){
            dataBinding.lvList.addItemDecoration(new DividerItemDecoration(getContext(), R.color.whitesmoke, dipLinear, LinearLayoutManager.VERTICAL));
        }

        if(adpaer!=null)adpaer.setListener(new AddressAdapter.AddressClickListener() {
            @Override
            public void onItemClick(com.amap.api.services.help.Tip data) {
                CacheStore.get(getContext()).putString("address",data.getName());

                // Subscribers registered for Tip receive the chosen tip itself.
                RxBus.get().post(data);
                FragmentActivity act=getActivity();
                if(act!=null)act.finish();
            }
        });
        // Registered last, after the adapter and its listener exist.
        RxBus.get().register(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to container here; the root is returned at the end for the fragment manager
        // to attach.
        dataBinding= DataBindingUtil.inflate(inflater, R.layout.map_search_addres_frg, container ,false);

        if(dataBinding!=null && dataBinding.viewTitle!=null&&dataBinding.viewTitle.titleView!=null){
            dataBinding.viewTitle.titleView.setListener(new ColorScrollTitltView.BackClickListener() {
                @Override
                public void onBackClick() {
                    FragmentActivity act=getActivity();
                    if(act!=null)act.finish();
                }
            });
        }
        if(dataBinding!=null && dataBinding.viewTitle!=null && dataBinding.viewTitle.titleView!=null){
            dataBinding.viewTitle.titleView.setCenterText("选择地址");
        }
        if(dataBinding!=null && dataBinding.imgDel!=null){
            dataBinding.imgDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    if(dataBinding!=null && dataBinding.edInput!=null){
                        // Clearing the text also fires the watcher, which empties the list; the
                        // searchAddress("") call below empties it again.
                        dataBinding.edInput.setText("");
                    }
                    searchAddress("");
                }
            });
        }
        if(dataBinding!=null && dataBinding.edInput!=null){
            dataBinding.edInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every change, typed or set in code, starts a new query.
                    searchAddress(String.valueOf(s));
                }
            });
        }
        if(dataBinding!=null && dataBinding.textView5!=null){
            dataBinding.textView5.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    if(getActivity()!=null){
                        // Starts a fresh location fix and closes the screen at once, without
                        // waiting for the result.
                        MapLocationModel.Companion.getInstance().startLocation(getActivity());
                        FragmentActivity act=getActivity();
                        if(act!=null)act.finish();
                    }

                }
            });
        }
        return dataBinding==null?null:dataBinding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }


    public static final class Factory {
        private Factory() {
        }

        /**
         * A new fragment with no arguments on each call.
         */
        public final SearchFragment newInstance() {
            return new SearchFragment();
        }
    }

    public final static SearchFragment.Factory factory = new SearchFragment.Factory();
}
