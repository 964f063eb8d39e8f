/*
 * Holds the city list for data binding. loadCitys fetches it from ApiRepository and stores a
 * successful result in an observable field, while a failure only shows the error message as a
 * toast.
 */
package com.valtevia.yxqn.ui.city;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableField;

import kotlin.jvm.internal.Intrinsics;

import com.remair.util.ToastUtils;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.data.api.BaseObserver;
import com.valtevia.yxqn.data.bean.response.CityResponse;

public final class CityViewModel extends BaseObservable{

    /**
     * Empty until the first successful load. Each later success replaces the value.
     */
    private ObservableField<CityResponse> citys;

    public final ObservableField<CityResponse> getCitys() {
        return this.citys;
    }

    public final void loadCitys(){
        ApiRepository.Companion.getInstance().getCities().subscribe(new BaseObserver<CityResponse>() {
            @Override
            public void onSuccess(CityResponse t) {
                Intrinsics.checkParameterIsNotNull(t, "t");
                CityViewModel.this.getCitys().set(t);
            }

            @Override
            public void onFailure(String msg) {
                Intrinsics.checkParameterIsNotNull(msg, "msg");
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * The context is only null-checked, not kept.
     */
    public CityViewModel(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.citys = new ObservableField<>();
    }
}
