package com.valtevia.yxqn;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.remair.util.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.valtevia.yxqn.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric builds the manifest's MeApplication and runs its onCreate as the system does;
 * the main-process set-up has run whole.
 */
@RunWith(AppTestRunner.class)
public class MeApplicationTest {

    @Test
    public void onCreateSetsUpTheProcess() {
        MeApplication app = (MeApplication) RuntimeEnvironment.getApplication();

        assertSame(app, MeApplication.Companion.getInstance());
        assertSame(app, ContextHolder.getContext());
        assertNotNull("WeChat API", app.getWxApi());
        assertTrue("greenDAO database yxqn-db", app.getDatabasePath("yxqn-db").exists());
    }
}
