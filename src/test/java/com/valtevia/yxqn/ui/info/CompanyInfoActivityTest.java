package com.valtevia.yxqn.ui.info;

import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.valtevia.yxqn.AppTestSession;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.databinding.CompanyInfoBinding;
import com.valtevia.yxqn.ui.activity.MaxImagePageActivity;
import com.valtevia.yxqn.ui.dialog.ShareDialogFragment;
import com.valtevia.yxqn.ui.info.company.CompanyInfoActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import com.valtevia.yxqn.AppTestRunner;
import com.valtevia.yxqn.ServerScreenTest;

/**
 * The company card of a job's detail opens CompanyInfoActivity, which shows the
 * company and its jobs as the server serves them; its banner shows the server's pictures, a tapped
 * one opens MaxImagePageActivity at that image; sharing hands WeChat a picture of the company.
 */
@RunWith(AppTestRunner.class)
public class CompanyInfoActivityTest extends ServerScreenTest {
    @Test
    public void showsTheCompanyAndItsJobsAndOpensItsImagesAndSharesItsPicture() {
        AppTestSession.login(server, "13800000024");
        JobInfoActivity info = Robolectric.buildActivity(JobInfoActivity.class,
                DetailSession.jobIntent("1101", 2)).setup().get();
        waitFor(() -> info.getMInfoData() != null);
        info.getDataBinding().jobInfoCompanyView.viewComRoot.performClick();
        Intent next = shadowOf(info).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(CompanyInfoActivity.class.getName(), next.getComponent().getClassName());

        CompanyInfoActivity activity = Robolectric.buildActivity(CompanyInfoActivity.class, next).setup().visible().get();
        CompanyInfoBinding binding = activity.getDataBinding();
        waitFor(() -> binding.jobList.listRc.getAdapter() != null
                && binding.jobList.listRc.getAdapter().getItemCount() > 0);
        assertEquals("鲜味餐饮管理有限公司", binding.tvCompanyName.getText().toString());
        assertEquals(DetailSession.seedJobCount("101"), binding.jobList.listRc.getAdapter().getItemCount());

        // The banner's pager holds one page per image; the first page is tapped.
        ViewPager pager = (ViewPager) binding.banner.getChildAt(0);
        waitFor(() -> pager.getChildCount() > 0);
        // The pictures are the server's own, and the banner shows them.
        waitFor(() -> ((ImageView) pager.getChildAt(0)).getDrawable() != null);
        pager.getChildAt(0).performClick();
        Intent images = shadowOf(activity).getNextStartedActivity();
        assertNotNull(images);
        assertEquals(MaxImagePageActivity.class.getName(), images.getComponent().getClassName());
        ArrayList<String> list = images.getStringArrayListExtra("page_list");
        assertEquals(0, images.getIntExtra("page_index", -1));
        assertEquals(3, list.size());
        for (String image : list) {
            assertTrue(image, image.startsWith(server.getAppBaseUrl() + "pictures/"));
        }

        MaxImagePageActivity viewer = Robolectric.buildActivity(MaxImagePageActivity.class, images).setup().get();
        assertEquals(list, viewer.getImages());

        // Sharing hands WeChat a picture of the company's head.
        binding.shareIcon.performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("shareDialog") != null);
        ((ShareDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("shareDialog")).getDialog()
                .findViewById(R.id.tv_share).performClick();
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        assertTrue(sent.getByteArrayExtra("_wxobject_thumbdata").length > 0);
    }
}
