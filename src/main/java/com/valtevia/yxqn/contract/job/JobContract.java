package com.valtevia.yxqn.contract.job;

import android.support.v4.app.FragmentManager;

import com.valtevia.yxqn.contract.BasePresenter;
import com.valtevia.yxqn.contract.BaseView;
import com.valtevia.yxqn.data.bean.FastJobData;
import com.valtevia.yxqn.data.bean.JobData;

import java.util.ArrayList;

public interface JobContract {

    /**
     * Typed with Object: every view takes the presenter as Any/Object and casts it to BasePresenter.
     */
    interface JobView extends BaseView<Object>{
        void showFastJobs(ArrayList<FastJobData> fastJobDatas);
        void showJob(JobData jobBean);

        /**
         * Supplies the manager used to show dialog fragments.
         */
        FragmentManager getDialogFragmentManager();
    }

    interface JobPresenter extends BasePresenter{
        /**
         * Loads the one-key recommendations shown after an apply to jobId.
         */
        void loadFastJobs(String jobId);
    }
}
