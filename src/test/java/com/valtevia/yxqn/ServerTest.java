package com.valtevia.yxqn;

import com.valtevia.server.AppServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * What the tests on the stand-in server share: the server runs for the class. Starting it sets
 * yxqn.baseUrl before ApiRepository first loads, so the app talks to this server.
 */
public abstract class ServerTest {
    protected static AppServer server;

    @BeforeClass
    public static void startServer() {
        server = AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
    }
}
