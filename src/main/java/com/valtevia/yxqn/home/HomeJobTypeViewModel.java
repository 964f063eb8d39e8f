/*
 * Keeps the home page's recommended job types and the city area list in observable fields for data
 * binding, and persists the job types as JSON in CacheStore under "homeJobTypesKye".
 * restoreJobTypes loads the cached list into mJobTypes, or fills, publishes and caches the
 * built-in defaults when the cache is empty. loadJobTypes clears the flags on mJobTypes, then
 * marks or prepends exclusive types and expected types, and hands the list to saveTopJobTypes.
 * saveTopJobTypes sorts exclusive entries first, caches the first six and publishes them through
 * jobObsType. If mJobTypes holds fewer than six entries, nothing is cached or published, so
 * restoreJobTypes normally runs before loadJobTypes.
 */
package com.valtevia.yxqn.home;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableField;
import android.text.TextUtils;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.remair.util.CacheStore;
import com.valtevia.yxqn.MeApplication;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.data.api.BaseObserver;
import com.valtevia.yxqn.data.bean.HomeJobType;
import com.valtevia.yxqn.data.bean.UserInfo;
import com.valtevia.yxqn.data.bean.response.AreasDataResponse;
import com.valtevia.yxqn.data.bean.response.JobTypeResponse;
import com.valtevia.yxqn.data.source.UserDataManager;
import com.valtevia.yxqn.ui.hope.HopeTypes;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Description: 首页推荐岗位
 */
public final class HomeJobTypeViewModel extends BaseObservable {

    /**
     * Used only to reach CacheStore.
     */
    private final Context context;
    /**
     * Set by loadCityAreas, with the "不限" placeholder always at index 0.
     */
    private ObservableField<ArrayList<AreasDataResponse.Data>> cityJbs = new ObservableField<>();
    // Home 页面岗位
    private ObservableField<List<HomeJobType>> jobObsType = new ObservableField<>();
    private ObservableField<Boolean> refresh = new ObservableField<>();
    // 当前岗位
    private ArrayList<HomeJobType> mJobTypes = new ArrayList<>();


    public HomeJobTypeViewModel(@NotNull Context context) {
        this.context = context;
    }

    public ObservableField<ArrayList<AreasDataResponse.Data>> getCityJbs() {
        return cityJbs;
    }


    /**
     * Flags are reset first so marks from an earlier call don't carry over. Exclusive types are
     * applied before expected ones, and both prepend new entries at index 0, so a newly added
     * expected type sits ahead of a newly added exclusive one until the sort in saveTopJobTypes
     * moves exclusive entries to the front.
     */
    public void loadJobTypes(ArrayList<JobTypeResponse.DataBean> exclusiveTypes,
                             ArrayList<String> jobTypes) {
        // 重置之前的排它和期望岗位
        for (HomeJobType tmp : mJobTypes) {
            tmp.setExpectation(false);
            tmp.setExclusive(false);
        }

        // 设置排它岗位
        if (exclusiveTypes != null) {
            addExclusiveJobTypes(exclusiveTypes);
        }

        // 标记期望岗位
        if (jobTypes != null) {
            markExpectedJobTypes(jobTypes, mJobTypes);
        }

        // 存储首页前六个岗位
        saveTopJobTypes(mJobTypes);

    }

    /**
     * 添加排它岗位
     *
     * @param exclusiveTypes 排它岗位
     */
    private void addExclusiveJobTypes(@NotNull ArrayList<JobTypeResponse.DataBean> exclusiveTypes) {
        // Matches by text: item code "145" equals String.valueOf(145) of an entry.
        // Integer.parseInt throws NumberFormatException if fatherId or code of an unmatched item
        // is not numeric.
        for (JobTypeResponse.DataBean item : exclusiveTypes) {
            boolean contains = false;
            for (HomeJobType homeJobType : mJobTypes) {
                if (Intrinsics.areEqual(item.getCode(), String.valueOf(homeJobType.getCode()))) {
                    // 如果已在列表中，标记为排它岗位
                    homeJobType.setExclusive(true);
                    // The loop does not break, so every duplicate entry with the same code is
                    // flagged.
                    contains = true;
                }
            }

            // 若未包含则新增
            if (!contains)
                mJobTypes.add(0, new HomeJobType(
                        item.getJobTypeId(), Integer.parseInt(item.getFatherId()),
                        Integer.parseInt(item.getCode()), item.getName(), false, true, false));
        }
    }


    /**
     * 保存前6个岗位
     *
     * @param jobTypes 岗位
     */
    private void saveTopJobTypes(@NotNull ArrayList<HomeJobType> jobTypes) {
        // With fewer than six entries this returns early, leaving the cache and the observed value
        // as they were. The six defaults meet the limit exactly.
        if (jobTypes.size() < 6) return;

        // Sorts the caller's list in place, so mJobTypes itself is reordered with exclusive
        // entries first.
        if (jobTypes.size() > 1)
            CollectionsKt.sortWith(jobTypes, new JobTypeExclusiveComparator());

        // A view of the first six sorted entries, used both for the cache and for the observed
        // value so the two agree.
        List<HomeJobType> subList = jobTypes.subList(0, 6);

        // Only six entries are written, so a later restoreJobTypes rebuilds mJobTypes from at most
        // these six.
        CacheStore.getInstance(context).put("homeJobTypesKye", new Gson().toJson(subList));


        // 发送通知
        jobObsType.set(subList);
    }


    /**
     * 标记期望岗位. 如果首页已经有该岗位则直接标记; 若无则新增;
     *
     * @param theExpectation 期望岗位code
     */
    private void markExpectedJobTypes(@NotNull ArrayList<String> theExpectation,
                                      @NotNull ArrayList<HomeJobType> homeJobTypes) {
        if (theExpectation.isEmpty()) return;

        for (String code : theExpectation) {
            boolean contains = false;

            for (HomeJobType tmp : homeJobTypes) {
                // Same text comparison as for exclusive types; every matching entry is marked.
                if (Intrinsics.areEqual(code, String.valueOf(tmp.getCode()))) {
                    // 如果此岗位有定义则标注
                    tmp.setExpectation(true);
                    contains = true;
                }
            }

            if (!contains) {
                // If the code is not on the home list, its full definition is looked up by code; a
                // null result means the code is unknown and it is skipped.
                JobTypeResponse.DataBean data = UserDataManager.Companion
                        .getInstance().findJobTypeByCode(code);

                if (data != null)
                    homeJobTypes.add(0, new HomeJobType(
                            data.getJobTypeId(), Integer.parseInt(data.getFatherId()),
                            Integer.parseInt(data.getCode()), data.getName(), true, false, false));
            }
        }
    }


    /**
     * 提供默认的推荐岗位. 缓存为空时使用
     */
    private void fillDefaultJobTypes() {
        // Clearing first makes the defaults replace the list instead of appending to it. These
        // entries pass true as the last constructor flag, which every other path in this class
        // passes as false.
        mJobTypes.clear();

        // 服务员
        mJobTypes.add(new HomeJobType(146, 1018, 145, "服务员", false, false, true));
        // 快递员
        mJobTypes.add(new HomeJobType(147, 1018, 146, "快递员", false, false, true));
        // 前台
        mJobTypes.add(new HomeJobType(148, 1018, 147, "前台", false, false, true));
        // 营业员
        mJobTypes.add(new HomeJobType(149, 1018, 148, "营业员", false, false, true));
        // 司机
        mJobTypes.add(new HomeJobType(150, 1018, 149, "司机", false, false, true));

        // 发型师
        mJobTypes.add(new HomeJobType(58, 1003, 58, "发型师", false, false, true));

    }

    public ObservableField<List<HomeJobType>> getJobObsType() {
        return jobObsType;
    }


    /**
     * 还原推荐岗位
     */
    public void restoreJobTypes() {
        String homeJobType = CacheStore.getInstance(context).get("homeJobTypesKye");

        // Empty on first use or after clearJobTypeCache.
        if (TextUtils.isEmpty(homeJobType)) {
            fillDefaultJobTypes();

            // Published without sorting or truncating; the six defaults have no exclusive flag, so
            // their order is kept.
            jobObsType.set(mJobTypes);

            // 缓存默认岗位
            CacheStore.getInstance(context).put("homeJobTypesKye",
                    new Gson().toJson(mJobTypes));
        } else {
            // JobTypeListType carries the generic ArrayList<HomeJobType> type so Gson builds
            // HomeJobType objects instead of generic maps.
            Object objList = new Gson().fromJson(homeJobType, new JobTypeListType().getType());
            mJobTypes = (ArrayList<HomeJobType>) objList;

            // Re-sorts, re-caches and republishes the restored list.
            saveTopJobTypes(mJobTypes);
        }
    }

    /**
     * 删除缓存
     */
    public void clearJobTypeCache() {
        // Writing an empty string sends restoreJobTypes down its default branch, so the defaults
        // are published and cached again.
        CacheStore.getInstance(context).put("homeJobTypesKye", "");
        restoreJobTypes();
    }

    /**
     * 获取排它岗位
     *
     * @return ArrayList<JobTypeResponse.DataBean> 排它岗位
     */
    @Nullable
    public ArrayList<JobTypeResponse.DataBean> getExclusiveJobTypes() {
        ArrayList<JobTypeResponse.DataBean> data = null;
        // The exclusive codes are stored as one dash-joined string, e.g. "145-58" splits into
        // ["145", "58"].
        String source = CacheStore.getInstance(context).get("exclusiveJobTypeKey");

        if (!TextUtils.isEmpty(source)) {
            // ignoreCase is false and a limit of 0 means no limit on the number of parts.
            List<String> strings = StringsKt.split(source, new String[]{"-"},
                    false, 0);
            // Returns null when nothing is cached; otherwise the codes are resolved against the
            // default hope type.
            data = UserDataManager.Companion.getInstance().filterJobTypes(strings, HopeTypes.getDefaultType());
        }
        return data;
    }

    public void loadCityAreas() {
        // Areas are requested for the current user's adCode.
        UserInfo info = MeApplication.Companion.getInstance().getCurrentUserInfo();
        ApiRepository.Companion.getInstance().getAreas(info.getAdCode())
                .subscribe(new BaseObserver<AreasDataResponse>() {
                    @Override
                    public void onSuccess(@NotNull AreasDataResponse t) {
                        // The placeholder is inserted before publishing so it is the first choice
                        // the bound list shows.
                        t.getData().add(0, createAnyAreaData());
                        cityJbs.set(t.getData());
                    }

                    // Failures are ignored and cityJbs keeps its previous value.
                    @Override
                    public void onFailure(@NotNull String msg) {
                    }
                });
    }

    public static final class JobTypeListType extends TypeToken<ArrayList<HomeJobType>> {
        JobTypeListType() {
        }
    }


    private AreasDataResponse.Data createAnyAreaData() {
        AreasDataResponse.Data data = new AreasDataResponse.Data();
        data.setFullName("不限");
        data.setAdCode("0");
        return data;
    }

    public ObservableField<Boolean> getRefresh() {
        return refresh;
    }


    /**
     * Description: 岗位比较
     */
    public static final class JobTypeExclusiveComparator<T> implements Comparator<T> {
        @Override
        public final int compare(T o1, T o2) {
            // Compares o2 against o1, reversing the natural Boolean order (false < true) so
            // exclusive entries come first. Example: o1 exclusive and o2 not gives
            // compareValues(false, true) < 0, so o1 sorts ahead. Elements are cast to HomeJobType.
            Comparable comparable = Boolean.valueOf(((HomeJobType) o2).getExclusive());
            return ComparisonsKt.compareValues(comparable,
                    Boolean.valueOf(((HomeJobType) o1).getExclusive()));
        }
    }
}
