/*
 * Pairs the update screen with its presenter-side interface. The screen is told when a newer
 * version has loaded, and UpdateView, which extends BasePresenter, shows the update, installs it
 * or resumes installing it for a given activity.
 */
package com.valtevia.yxqn.update;

import android.app.Activity;

import com.valtevia.yxqn.contract.BasePresenter;
import com.valtevia.yxqn.contract.BaseView;
import com.valtevia.yxqn.data.bean.response.VersionResponse;

public interface UpdateContract {

    interface UpdateScreen extends BaseView<BasePresenter> {
        void onVersionLoaded(VersionResponse versionResponse);
    }

    interface UpdateView extends BasePresenter {
        void showUpdateDialog(Activity activity, VersionResponse versionResponse);

        void installUpdate(Activity activity, VersionResponse versionResponse);

        void resumeUpdate(Activity activity, VersionResponse versionResponse);
    }
}
