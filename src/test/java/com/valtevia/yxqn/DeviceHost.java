package com.valtevia.yxqn;

import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Application;
import android.content.ComponentName;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;

import com.hwangjr.rxbus.RxBus;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Host settings a device has and Robolectric lacks, for tests that open the main screen. */
public final class DeviceHost {
    private DeviceHost() {
    }

    public static void settle() {
        // A fresh event bus for each test, as each app run has: screens of earlier tests that were
        // never destroyed stay registered on the static one.
        ReflectionHelpers.setStaticField(RxBus.class, "sBus", null);
        // The push SDK binds its channel service; on a device that service answers with its name
        // and a messenger.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, "com.taobao.accs.ChannelService"),
                new Messenger(new Handler(Looper.getMainLooper())).getBinder());
        // As on a device, unbinding does not call onServiceDisconnected (the SDK unbinds from it).
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        // Animations off, as in the device's developer settings: the main screen's "online" icon
        // breathes forever, and an endless animator never lets the main looper go idle.
        ReflectionHelpers.callStaticMethod(ValueAnimator.class, "setDurationScale",
                ReflectionHelpers.ClassParameter.from(float.class, 0f));
    }
}
