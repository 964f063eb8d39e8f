package com.valtevia.yxqn;

import com.remair.util.ContextHolder;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * What the screen tests on the stand-in server share beyond {@link ServerTest}: each test gets
 * what MeApplication.onCreate leaves for the screens (its SDK start-up, push and crash reports,
 * does not run under a plain Application): the context for toasts and the holder of the user's
 * state. A test run with the app's own application keeps that one.
 */
public abstract class ServerScreenTest extends ServerTest {
    @Before
    public void applicationState() {
        ContextHolder.init(RuntimeEnvironment.getApplication());
        if (!(RuntimeEnvironment.getApplication() instanceof MeApplication)) {
            MeApplication.Companion.setApplication(new MeApplication());
        }
    }

    @After
    public void dropApplicationState() {
        MeApplication.Companion.setApplication(null);
    }
}
