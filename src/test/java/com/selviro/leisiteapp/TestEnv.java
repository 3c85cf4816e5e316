package com.selviro.leisiteapp;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selviro.leisiteapp.activity.LoginActivity;
import com.selviro.leisiteapp.base.Address;
import com.selviro.leisiteapp.base.Constant;
import com.selviro.leisiteapp.http.RetrofitUtil;
import com.selviro.leisiteapp.util.SharePreferencesUtil;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;

import standin.headset.HeadsetStandIn;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Test support: the stub server (once per JVM, on a free port), a headset stand-in, and idling the looper. */
public final class TestEnv {
    private TestEnv() {
    }

    /**
     * Starts the stub server once per JVM and points every host setting at it; an Address or Api that this
     * sandbox loaded before the setting was made is pointed at it too.
     */
    public static synchronized void startServer() throws Exception {
        // System properties are shared by the whole JVM, while each Robolectric sandbox loads the
        // app classes again. The server therefore starts once, but every call repoints the static
        // fields.
        if (System.getProperty("stub.running") == null) {
            launchServer();
        }
        Address.HOST = System.getProperty("leisite.host");
        // the policy pages and WeChat's API too, where they were named before the setting was made
        String webHost = Address.WEB_HOST;
        Address.WEB_HOST = Address.HOST;
        Address.WECHAT_HOST = Address.HOST;
        Constant.HTML_PRIVACY = Constant.HTML_PRIVACY.replace(webHost, Address.HOST);
        Constant.HTML_SERVICE_AGREE = Constant.HTML_SERVICE_AGREE.replace(webHost, Address.HOST);
        // Clears the cached demoApi so one built against the old host is not reused.
        Field api = RetrofitUtil.class.getDeclaredField("demoApi");
        api.setAccessible(true);
        api.set(null, null);
    }

    private static void launchServer() throws IOException {
        int port;
        // Binding port 0 lets the system pick a free port. The socket is closed so the stub server
        // can bind it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        StubServer.launch(port);
        String host = "http://127.0.0.1:" + port + "/";
        System.setProperty("leisite.host", host);
        System.setProperty("ysapp.host", host);
        System.setProperty("jl.host", host);
        System.setProperty("web.host", host);
        System.setProperty("wechat.host", host);
        // stub.running is set last, so it is only present once every host property points at the
        // server.
        System.setProperty("stub.running", host);
    }

    /** Logs in as a guest through the login screen, as a user does (policy ticked, guest mode tapped). */
    public static void loginAsGuest() throws Exception {
        startServer();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.iv_policy).performClick();
        login.findViewById(R.id.tv_guest_mode).performClick();
        // Each idle() lasts about a second (20 × 50 ms), so this waits up to about 50 seconds. It
        // returns without failing if the login flag never appears.
        for (int i = 0; i < 50 && !SharePreferencesUtil.getInstance().getBoolean(login, "sp_login_success", false); i++) {
            idle();
        }
    }

    /** Bluetooth on and the headset stand-in near the phone (MAC from -Dheadset.mac). */
    public static HeadsetStandIn placeHeadset() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Without -Dheadset.mac, this fixed MAC is used.
        return HeadsetStandIn.place(System.getProperty("headset.mac", "C0:11:22:33:44:55"), "Headset", 1);
    }

    /** Lays the list out, scrolled to the row, and taps that row. */
    public static void tapRow(RecyclerView list, int row) {
        rowView(list, row).performClick();
    }

    /** Lays the list out, scrolled to the row, and holds a finger on that row for a second before lifting it. */
    public static void longPressRow(RecyclerView list, int row) {
        View item = rowView(list, row);
        long down = SystemClock.uptimeMillis();
        // Both events share the same downTime so they form one gesture. (5, 5) falls inside the
        // row.
        item.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // One second on the looper clock is longer than the default 500 ms long-press timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        item.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out, scrolled to the row, and returns that row's view. */
    public static View rowView(RecyclerView list, int row) {
        // Scrolling before layout makes the row one of the laid-out children.
        list.scrollToPosition(row);
        // A fixed 1080×1920 exact size forces a layout. Without a layout the list has no view
        // holders to find.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Throws NullPointerException if the row was not laid out.
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    /** The value of a field that the class keeps to itself. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        try {
            // getDeclaredField looks only at the runtime class. A field declared in a superclass
            // ends in an AssertionError.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs what is queued on the main looper, waiting briefly for background work to post back. */
    public static void idle() throws InterruptedException {
        // Twenty rounds of 50 ms give background threads about a second of real time to post back.
        // The last idle runs whatever they posted during the final sleep.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
