package com.selviro.leisiteapp;

import android.os.Looper;

import java.io.IOException;
import java.net.ServerSocket;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Test support: the stub server (once per JVM, on a free port), a headset stand-in, and idling the looper. */
public final class TestEnv {
    private TestEnv() {
    }

    /** Starts the stub server once per JVM and points every host setting at it (before the app reads them). */
    public static synchronized void startServer() throws IOException {
        if (System.getProperty("stub.running") != null) {
            return;
        }
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        StubServer.launch(port);
        String host = "http://127.0.0.1:" + port + "/";
        System.setProperty("leisite.host", host);
        System.setProperty("ysapp.host", host);
        System.setProperty("jl.host", host);
        System.setProperty("stub.running", host);
    }

    /** Places the headset stand-in near the phone (MAC from -Dheadset.mac). */
    public static void placeHeadset() {
        // filled in once the headset stand-in exists
    }

    /** Runs what is queued on the main looper, waiting briefly for background work to post back. */
    public static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
