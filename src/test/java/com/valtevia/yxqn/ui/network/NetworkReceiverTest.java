/*
 * Sends a connectivity broadcast and checks what the next API call tells the server. The app's
 * network receiver is registered on the Robolectric application, with the active network faked as
 * a connected mobile one named MOBILE. After the broadcast is delivered, one version request to
 * the local server must carry that name in its "network" header. The server is started first and
 * stopped in finally, so no other test finds it still running.
 */
package com.valtevia.yxqn.ui.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.remair.util.ContextHolder;
import com.valtevia.server.AppServer;
import com.valtevia.yxqn.data.api.ApiRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.valtevia.yxqn.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** A connectivity change reaches the server as the "network" header of the next call. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class NetworkReceiverTest {

    @Test
    public void connectivityBroadcastSetsTheNetworkHeader() {
        AppServer server = AppServer.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Initialised here because this test has no screen-test base class to do it.
            ContextHolder.init(app);
            ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
            // The name a device gives its mobile network.
            ReflectionHelpers.setField(mobile, "mTypeName", "MOBILE");
            // The receiver's connectivity lookup finds this faked mobile network as the active
            // one.
            shadowOf(cm).setActiveNetworkInfo(mobile);

            // As MainMapJobActivity registers it.
            app.registerReceiver(new NetworkReceiver(), new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
            app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
            // Broadcasts reach receivers through the main looper, so nothing is handled until it
            // is idled.
            shadowOf(Looper.getMainLooper()).idle();

            // A real call to the local server, made synchronously, so that the server has recorded
            // the header before the assertion.
            ApiRepository.Companion.getApiService().getVersion().blockingFirst();
            assertEquals("MOBILE", server.lastHeader("network"));
        } finally {
            AppServer.stop();
        }
    }
}
