package com.valtevia.yxqn.ui.info;

import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.valtevia.server.AppServer;
import com.valtevia.yxqn.databinding.CompanyInfoBinding;
import com.valtevia.yxqn.ui.activity.MaxImagePageActivity;
import com.valtevia.yxqn.ui.info.company.CompanyInfoActivity;

import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.valtevia.yxqn.AppTestRunner;

/**
 * J24 and J28: the company card of a job's detail opens CompanyInfoActivity, which shows the
 * company and its jobs as the server serves them; a tapped banner image opens
 * MaxImagePageActivity at that image.
 */
@RunWith(AppTestRunner.class)
public class CompanyInfoActivityTest {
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
    public void showsTheCompanyAndItsJobsAndOpensItsImages() {
        JobInfoActivity info = Robolectric.buildActivity(JobInfoActivity.class,
                DetailSession.jobIntent("1101", 2)).setup().get();
        waitFor(() -> info.getMInfoData() != null);
        info.getDataBinding().jobInfoCompanyView.viewComRoot.performClick();
        Intent next = shadowOf(info).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(CompanyInfoActivity.class.getName(), next.getComponent().getClassName());

        CompanyInfoActivity activity = Robolectric.buildActivity(CompanyInfoActivity.class, next).setup().get();
        CompanyInfoBinding binding = activity.getDataBinding();
        waitFor(() -> binding.jobList.listRc.getAdapter() != null
                && binding.jobList.listRc.getAdapter().getItemCount() > 0);
        assertEquals("鲜味餐饮管理有限公司", binding.tvCompanyName.getText().toString());
        assertEquals(DetailSession.seedJobCount("101"), binding.jobList.listRc.getAdapter().getItemCount());

        // The banner's pager holds one page per image; the first page is tapped.
        ViewPager pager = (ViewPager) binding.banner.getChildAt(0);
        waitFor(() -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        Intent images = shadowOf(activity).getNextStartedActivity();
        assertNotNull(images);
        assertEquals(MaxImagePageActivity.class.getName(), images.getComponent().getClassName());
        ArrayList<String> list = images.getStringArrayListExtra("page_list");
        assertEquals(0, images.getIntExtra("page_index", -1));

        MaxImagePageActivity viewer = Robolectric.buildActivity(MaxImagePageActivity.class, images).setup().get();
        assertEquals(list, viewer.getImages());
    }
}
