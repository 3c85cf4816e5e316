/*
 * Runs JL_HttpClient against a local StubServer under Robolectric. The server starts once per
 * class, and the jl.host system property is pointed at it before any test runs and restored
 * afterwards. Each test passes a Result or download listener, waitFor() runs the main looper until
 * the listener has reported, and the shared client is released after every test. The tests cover a
 * firmware lookup with a download, a product design page, a refused lookup and a login answer that
 * is not JSON.
 */
package com.jieli.jl_http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jieli.jl_http.bean.NetRadioLoginInfo;
import com.jieli.jl_http.bean.NetRadioLoginResponse;
import com.jieli.jl_http.bean.OtaMessage;
import com.jieli.jl_http.bean.ProductDesignMessage;
import com.jieli.jl_http.interfaces.IActionListener;
import com.jieli.jl_http.interfaces.IDownloadListener;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.JieliCloudRoutes;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class JL_HttpClientTest {

    private static StubServer server;
    private static String oldHost;

    @BeforeClass
    public static void startServer() throws IOException {
        server = new StubServer();
        JieliCloudRoutes.register(server);
        // Port 0 lets the server take any free port, which getPort() reads back for the host URL.
        server.start(0);
        // read once, when util.Constant is loaded
        oldHost = System.getProperty("jl.host");
        System.setProperty("jl.host", "http://127.0.0.1:" + server.getPort() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // A property that was unset before is cleared, because System.setProperty rejects a null
        // value.
        if (oldHost == null) {
            System.clearProperty("jl.host");
        } else {
            System.setProperty("jl.host", oldHost);
        }
    }

    @After
    public void release() {
        JL_HttpClient.getInstance().release();
    }

    @Test
    public void otaLookupReturnsTheStoredEntryAndDownloadsItsFile() throws Exception {
        // Byte i holds i modulo 256, so the 9000-byte file repeats its pattern, and any misplaced
        // or missing chunk fails the array comparison.
        byte[] file = new byte[9000];
        for (int i = 0; i < file.length; i++) {
            file[i] = (byte) i;
        }
        JieliCloudRoutes.addFirmware("test-type", "test-token", "2.0.0", "notes", file);
        JL_HttpClient client = JL_HttpClient.getInstance(RuntimeEnvironment.getApplication());

        Result<OtaMessage> ota = new Result<>();
        // Asks with current version 1.0.0 for the entry added above; the answer must carry version
        // 2.0.0.
        client.requestOTAFile("1.0.0", "test-type", "test-token", ota);
        waitFor(() -> ota.done);
        assertNull(ota.error);
        assertEquals("2.0.0", ota.data.getVersion());

        File out = new File(RuntimeEnvironment.getApplication().getCacheDir(), "firmware.ufw");
        // A one-element array lets the anonymous listener store a result. onError stores "error
        // <code>", so a failed download shows in the assertion message instead of as a timeout.
        String[] stopped = new String[1];
        client.downloadFile(ota.data.getUrl(), out.getPath(), new IDownloadListener() {
            @Override
            public void onStart(String url) {
            }

            @Override
            public void onProgress(float progress) {
            }

            @Override
            public void onStop(String outputPath) {
                stopped[0] = outputPath;
            }

            @Override
            public void onError(int code, String message) {
                stopped[0] = "error " + code;
            }
        });
        waitFor(() -> stopped[0] != null);
        assertEquals(out.getPath(), stopped[0]);
        assertArrayEquals(file, Files.readAllBytes(out.toPath()));
    }

    @Test
    public void productDesignPageHoldsThatPage() throws Exception {
        Result<List<ProductDesignMessage>> designs = new Result<>();
        JL_HttpClient.getInstance(RuntimeEnvironment.getApplication()).requestProductDesign(1, 2, designs);
        waitFor(() -> designs.done);
        assertNull(designs.error);
        assertEquals(2, designs.data.size());
        assertEquals(3, designs.data.get(0).getId());
        assertEquals(4, designs.data.get(1).getId());
    }

    @Test
    public void refusedLookupReachesOnErrorWithItsCode() throws Exception {
        Result<OtaMessage> ota = new Result<>();
        // The demo type with a token it does not accept must end in onError with code 1007, never
        // in onSuccess.
        JL_HttpClient.getInstance(RuntimeEnvironment.getApplication())
                .requestOTAFile("1.0.0", JieliCloudRoutes.DEMO_TYPE, "wrong-token", ota);
        waitFor(() -> ota.done);
        assertEquals(Integer.valueOf(1007), ota.error);
        assertNull(ota.data);
    }

    @Test
    public void netRadioLoginAnswerThatIsNotJsonIsReportedAsUnparsable() throws Exception {
        // Replaces the login route so it answers 200 with plain text instead of JSON. The finally
        // block registers the standard routes again so later tests see the normal route.
        server.register("/jl-radio/login", r -> new StubServer.Response(200, "text/plain", "maintenance".getBytes(StandardCharsets.UTF_8)));
        try {
            JL_HttpClient client = JL_HttpClient.getInstance(RuntimeEnvironment.getApplication());
            Result<NetRadioLoginResponse<NetRadioLoginInfo>> login = new Result<>();
            client.loginNetRadioServer("user-1", "phone", login);
            waitFor(() -> login.done);
            assertEquals(Integer.valueOf(1004), login.error);
            // The synchronous login gives null for the same answer.
            assertNull(client.synLoginNetRadioServer("user-1", "phone"));
        } finally {
            JieliCloudRoutes.register(server);
        }
    }

    private static class Result<T> implements IActionListener<T> {
        /**
         * Written by the listener and polled by waitFor(), so it is volatile; data and error are
         * set before it.
         */
        volatile boolean done;
        T data;
        Integer error;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onError(int code, String message) {
            error = code;
            done = true;
        }
    }

    // Listeners are called on the main looper
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls for at most 5 seconds. Each round runs pending main-looper tasks, checks the
        // condition, then sleeps 20 ms so background request threads can progress.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
