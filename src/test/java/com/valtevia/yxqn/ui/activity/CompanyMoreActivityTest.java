package com.valtevia.yxqn.ui.activity;

import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valtevia.yxqn.ServerScreenTest;
import com.valtevia.yxqn.AppTestRunner;
import com.valtevia.yxqn.MeApplication;
import com.valtevia.yxqn.ui.map.search.JobSearchActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * With more than three companies found, the search screen's "查看全部N个企业" opens the
 * related-company list, which lists every company of the keyword from the server and asks for
 * no further page once the total is shown.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class CompanyMoreActivityTest extends ServerScreenTest {

    @Test
    public void allCompaniesLinkListsEveryCompanyOfTheKeyword() throws Exception {
        MeApplication.Companion.getUserInfo().setAdCode("");
        JobSearchActivity search = Robolectric.buildActivity(JobSearchActivity.class).setup().get();
        // Every seed company is a 有限公司: seven, of which the search screen shows three.
        search.getBinding().edInput.setText("有限公司");
        waitFor(() -> search.getCompanyAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, search.getBinding().jobMoer.getVisibility());
        assertEquals("查看全部7个企业", search.getBinding().jobMoer.getText().toString());
        assertEquals(3, search.getCompanyAdapter().getItemCount());

        search.getBinding().jobMoer.performClick();
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(CompanyMoreActivity.class.getName(), opened.getComponent().getClassName());
        CompanyMoreActivity more = Robolectric.buildActivity(CompanyMoreActivity.class, opened).setup().get();
        waitFor(() -> more.getCompanyAdapter().getItemCount() == 7);
        assertEquals(7, more.getContentView().recyclerView.getAdapter().getItemCount());
        // The one page holds the total: no more pages are asked for.
        assertFalse(loadMoreEnabled(more.getContentView().refreshLayout));
    }

    private static boolean loadMoreEnabled(SmartRefreshLayout refresh) throws ReflectiveOperationException {
        Field f = SmartRefreshLayout.class.getDeclaredField("mEnableLoadMore");
        f.setAccessible(true);
        return f.getBoolean(refresh);
    }
}
