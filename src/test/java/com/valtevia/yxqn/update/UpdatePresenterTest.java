package com.valtevia.yxqn.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.remair.util.ContextHolder;
import com.valtevia.yxqn.contract.BasePresenter;
import com.valtevia.yxqn.data.bean.response.VersionResponse;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.valtevia.yxqn.AppTestRunner;
import com.valtevia.yxqn.ServerTest;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The update check MapJobFragment starts, against the stand-in server's app/version. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class UpdatePresenterTest extends ServerTest {
    /** What the screen was offered by one check: the version, or null for no dialog. */
    private VersionResponse check() {
        final VersionResponse[] offered = {null};
        new UpdatePresenter(new UpdateContract.UpdateScreen() {
            @Override
            public void setPresenter(BasePresenter presenter) {
            }

            @Override
            public void onVersionLoaded(VersionResponse versionResponse) {
                offered[0] = versionResponse;
            }
        }).start();
        shadowOf(Looper.getMainLooper()).idle();
        return offered[0];
    }

    @Test
    public void onlyANewerServerVersionIsOffered() {
        ContextHolder.init(RuntimeEnvironment.getApplication());
        // The request runs on the calling thread; its answer is delivered on the main looper.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        try {
            server.setVersion(180);
            assertNull(check());

            server.setVersion(181);
            VersionResponse offered = check();
            assertEquals("181", offered.getData().getVersion());
        } finally {
            RxJavaPlugins.reset();
        }
    }
}
