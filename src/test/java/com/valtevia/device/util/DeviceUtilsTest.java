/*
 * Sets ANDROID_ID in Robolectric's secure settings to two different values and checks that
 * getDeviceId gives a different id for each.
 */
package com.valtevia.device.util;

import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.valtevia.yxqn.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The device id tells apart two phones of the same model, whose serial Android no longer gives. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class DeviceUtilsTest {

    @Test
    public void sameModelPhonesGetTheirOwnIds() {
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        String first = DeviceUtils.Companion.getDeviceId(context);
        // getDeviceId is called again after the change, so a value cached from the first call
        // would fail this test.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2a1c0b7e3d4a96");
        assertNotEquals(first, DeviceUtils.Companion.getDeviceId(context));
    }
}
