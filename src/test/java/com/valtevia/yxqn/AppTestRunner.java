package com.valtevia.yxqn;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric with the device host settings applied before every test: the push SDK's static
 * state outlives a test, so any later test whose code reaches push would otherwise meet
 * Robolectric's defaults.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        super.beforeTest(sandbox, method, bootstrappedMethod);
        sandbox.bootstrappedClass(DeviceHost.class).getMethod("settle").invoke(null);
    }
}
