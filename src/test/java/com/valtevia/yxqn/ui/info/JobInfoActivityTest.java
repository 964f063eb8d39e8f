package com.valtevia.yxqn.ui.info;

import com.valtevia.yxqn.AppTestSession;
import static com.valtevia.yxqn.AppTestSession.await;
import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.valtevia.server.AppServer;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.data.bean.JobData;
import com.valtevia.yxqn.databinding.JobInfoFragBinding;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.valtevia.yxqn.AppTestRunner;

/**
 * J21: the job detail screen shows the job the server serves for its id; its collect button is
 * stored on the server (the user's collections list then holds the job).
 */
@RunWith(AppTestRunner.class)
public class JobInfoActivityTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() {
        server = AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
    }

    @Test
    public void showsTheServersJobAndStoresTheCollect() {
        AppTestSession.login(server, "13800000021");
        JsonObject seed = DetailSession.seedJob("1101");

        JobInfoActivity activity = Robolectric.buildActivity(JobInfoActivity.class,
                DetailSession.jobIntent("1101", 2)).setup().get();
        JobInfoFragBinding binding = activity.getDataBinding();
        waitFor(() -> binding.tvName.getText().length() > 0);

        assertEquals(seed.get("title").getAsString(), binding.tvName.getText().toString());
        assertEquals(seed.get("site").getAsString(), binding.jobViewInfoMap.tvLocation.getText().toString());
        assertTrue(binding.tvTrick.getText().toString().endsWith(seed.get("peopleNum").getAsString() + "人"));

        binding.butLike.performClick();
        waitFor(() -> activity.getMInfoData().isLikeJob());
        List<JobData> collected = await(ApiRepository.Companion.getInstance().getCollects(20, 1)).getData().getJobs().getList();
        assertEquals(1, collected.size());
        assertEquals("1101", collected.get(0).getJobId());
    }
}
