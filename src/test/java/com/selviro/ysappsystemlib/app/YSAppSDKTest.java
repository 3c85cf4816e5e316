/*
 * Robolectric tests of the SDK's start-up and device-report requests against a local stub server.
 * One server serves the whole class. The ysapp.host property is pointed at that server's port
 * before any client is built, and the old value is put back afterwards. Each test clears the ysapp
 * preferences, calls YSAppSDK, and polls with waitFor, because the stored values and request
 * counts change only after the call returns. Route counters live on for the whole class, so each
 * test compares against counts it reads at its start.
 */
package com.selviro.ysappsystemlib.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.blankj.utilcode.util.SPUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import stubserver.YsAppRoutes;

@RunWith(RobolectricTestRunner.class)
public class YSAppSDKTest {

    /**
     * 86,400,000 ms; the tests move the stored appCheckTime back by multiples of it.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private static final String CHECK = "/home/index/a";
    private static final String START = "/home/index/b";
    private static final String DEVICE = "/home/index/c";

    private static StubServer server;
    private static String oldHost;

    private Application app;
    private SPUtils sp;

    @BeforeClass
    public static void startServer() throws IOException {
        server = new StubServer();
        YsAppRoutes.register(server);
        server.start(0);
        // Saved so stopServer can restore it. An unset property is cleared there instead, since
        // System.setProperty rejects a null value.
        oldHost = System.getProperty("ysapp.host");
        // The URL is built from getPort after start, so it carries whatever port the server bound.
        System.setProperty("ysapp.host", "http://127.0.0.1:" + server.getPort() + "/");
        a.FormPostClient.instance = null; // made again with this host
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        if (oldHost == null) {
            System.clearProperty("ysapp.host");
        } else {
            System.setProperty("ysapp.host", oldHost);
        }
        a.FormPostClient.instance = null;
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        sp = SPUtils.getInstance("ysapp");
        // Clearing leaves each test with no stored check time and no reported-MAC flags. The
        // server's request counters are not reset, which is why the tests read baselines first.
        sp.clear();
    }

    @Test
    public void initSendsStartAlwaysAndCheckOnlyWhenSevenDaysOld() throws Exception {
        int starts = YsAppRoutes.requests(START);
        int checks = YsAppRoutes.requests(CHECK);

        // never checked: both are sent and the check time is stored
        YSAppSDK.getInstance().init(app, YsAppRoutes.DEMO_APP_ID, YsAppRoutes.DEMO_APP_KEY);
        // Waits for both the stored check time and the start request, since either may land first.
        waitFor(() -> sp.getLong("appCheckTime", 0) > 0 && YsAppRoutes.requests(START) == starts + 1);
        assertEquals(checks + 1, YsAppRoutes.requests(CHECK));

        // checked a day ago: only the start is sent
        sp.put("appCheckTime", System.currentTimeMillis() - DAY);
        YSAppSDK.getInstance().init(app, YsAppRoutes.DEMO_APP_ID, YsAppRoutes.DEMO_APP_KEY);
        waitFor(() -> YsAppRoutes.requests(START) == starts + 2);
        // A request that should not happen cannot be awaited. The test gives it 300 ms to show up
        // before checking that the count is unchanged.
        Thread.sleep(300);
        assertEquals(checks + 1, YsAppRoutes.requests(CHECK));

        // checked eight days ago: checked again
        long old = System.currentTimeMillis() - 8 * DAY;
        sp.put("appCheckTime", old);
        YSAppSDK.getInstance().init(app, YsAppRoutes.DEMO_APP_ID, YsAppRoutes.DEMO_APP_KEY);
        // With old at eight days back, old + 7 days is one day ago. The condition holds only once
        // appCheckTime has been rewritten with a current time.
        waitFor(() -> sp.getLong("appCheckTime", 0) > old + 7 * DAY);
        assertEquals(checks + 2, YsAppRoutes.requests(CHECK));
    }

    @Test
    public void appDeviceReportsAMacOnlyOnce() throws Exception {
        YSAppSDK.getInstance().init(app, YsAppRoutes.DEMO_APP_ID, YsAppRoutes.DEMO_APP_KEY);
        String mac = newMac();

        YSAppSDK.getInstance().appDevice("p1", mac, "m1", "Headset");
        // The flag key drops the colons: AA:BB:CC:12:34:56 is stored under
        // appDeviceMacAABBCC123456.
        waitFor(() -> sp.getBoolean("appDeviceMac" + mac.replace(":", ""), false));
        int sent = YsAppRoutes.requests(DEVICE);

        YSAppSDK.getInstance().appDevice("p1", mac, "m1", "Headset");
        Thread.sleep(300);
        assertEquals(sent, YsAppRoutes.requests(DEVICE));
        // Counted by the stub server for this app and MAC, so across both calls exactly one report
        // reached it.
        assertEquals(1, YsAppRoutes.deviceReports(YsAppRoutes.DEMO_APP_ID, mac));
    }

    @Test
    public void refusedRequestsStoreNothing() throws Exception {
        int checks = YsAppRoutes.requests(CHECK);
        int reports = YsAppRoutes.requests(DEVICE);
        // A fresh MAC keeps reports and flags from other tests out of this test's checks.
        String mac = newMac();

        // the server refuses an unknown appKey
        YSAppSDK.getInstance().init(app, YsAppRoutes.DEMO_APP_ID, "wrong-key");
        YSAppSDK.getInstance().appDevice("p1", mac, "m1", "Headset");
        // Both requests reach the server even with the wrong key. The sleep lets their refusals be
        // handled before the test checks that nothing was stored.
        waitFor(() -> YsAppRoutes.requests(CHECK) == checks + 1 && YsAppRoutes.requests(DEVICE) == reports + 1);
        Thread.sleep(300);

        assertEquals(0, sp.getLong("appCheckTime", 0));
        assertFalse(sp.getBoolean("appDeviceMac" + mac.replace(":", ""), false));
        assertEquals(0, YsAppRoutes.deviceReports(YsAppRoutes.DEMO_APP_ID, mac));
    }

    private static String newMac() {
        // Takes six hex digits of a random UUID and uppercases them; 3f9a1c, for example, becomes
        // AA:BB:CC:3F:9A:1C after pairing.
        String hex = UUID.randomUUID().toString().replace("-", "").substring(0, 6).toUpperCase();
        return "AA:BB:CC:" + hex.substring(0, 2) + ":" + hex.substring(2, 4) + ":" + hex.substring(4, 6);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for up to 5 seconds. The condition is tested before the deadline, so
        // one that turns true in time passes, and one that does not fails with "timed out".
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
