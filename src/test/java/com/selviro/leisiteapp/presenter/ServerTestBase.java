/*
 * Base for presenter tests that talk to a stub HTTP server. Before each test, RxJava's io
 * scheduler and the Android main-thread scheduler become the trampoline scheduler, so work
 * scheduled on them finishes before the presenter call returns. The session globals in Address are
 * cleared then, and restored after each test along with the schedulers. Subclasses attach
 * presenters to views from view(), which record every callback into the shared calls record.
 * registered and loggedIn set up accounts, codeSentBy reads codes from server output, and download
 * fetches served files.
 */
package com.selviro.leisiteapp.presenter;

import android.content.Context;

import com.selviro.leisiteapp.TestEnv;
import com.selviro.leisiteapp.base.Address;
import com.selviro.leisiteapp.bean.MyUserInfoBean;
import com.selviro.leisiteapp.contract.LoginContract;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertNotNull;

/**
 * Presenter jobs against the stub server: requests run on the calling thread, and a recording view
 * (a proxy of the contract's View) keeps every callback.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    private static final Random RANDOM = new Random();

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before the tests of each class that extends this base.
        TestEnv.startServer();
    }

    @Before
    public void runInline() {
        // With trampoline schedulers, subscribeOn(io) and observeOn(main) work runs on the test
        // thread, so assertions can read calls right after a presenter call.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // Clearing token and uid keeps one test's session from leaking into the next.
        Address.TOKEN = "";
        Address.UID = "";
    }

    @After
    public void reset() {
        // Resetting the plugins gives the default schedulers back to tests that run after this
        // one.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        Address.TOKEN = "";
        Address.UID = "";
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Callbacks a recording view received: method name and arguments. */
    protected static class Calls {
        final List<String> names = new ArrayList<>();
        final List<Object[]> args = new ArrayList<>();

        /** First argument of the last call of method, failing when there was none. */
        Object arg(String method) {
            // Scans from the newest call backward, so a repeated callback gives its latest
            // argument. A call with no arguments, where the proxy passes null args, gives null
            // instead of failing.
            for (int i = names.size() - 1; i >= 0; i--) {
                if (names.get(i).equals(method)) {
                    return args.get(i) == null || args.get(i).length == 0 ? null : args.get(i)[0];
                }
            }
            throw new AssertionError("no " + method + " among " + names);
        }

        boolean has(String method) {
            return names.contains(method);
        }

        void clear() {
            names.clear();
            args.clear();
        }
    }

    /**
     * One record per test object. Every proxy made by view() writes into it, so callbacks from
     * several presenters stay in call order.
     */
    protected final Calls calls = new Calls();

    protected <V> V view(Class<V> type) {
        // Methods declared on Object are answered here without recording: equals is identity,
        // hashCode is 0 and toString gives "view". Any other method, interface default methods
        // included, is recorded and returns null, which Proxy turns into a NullPointerException if
        // the method returns a primitive.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? 0 : "view";
            }
            calls.names.add(method.getName());
            calls.args.add(args);
            return null;
        }));
    }

    protected static String newPhone() {
        // Builds "139" followed by eight zero-padded digits; for example, nextInt giving 42 yields
        // 13900000042. Random numbers keep accounts from one run apart from those of earlier runs
        // in most cases.
        return "139" + String.format("%08d", RANDOM.nextInt(100000000));
    }

    /** Runs send, which asks the server for a code, and returns the code the server printed. */
    protected static String codeSentBy(Runnable send, String phone) {
        PrintStream out = System.out;
        ByteArrayOutputStream copy = new ByteArrayOutputStream();
        // Each byte goes both to the real stdout and to the copy. The code is captured only
        // because the server prints in this JVM while send.run() is in progress on this thread.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                copy.write(b);
            }
        }, true));
        try {
            send.run();
        } finally {
            // The original stream is restored even if send throws, so later output is not
            // captured.
            System.setOut(out);
        }
        // The phone is put into the pattern as is; newPhone numbers are digits only, so none of
        // its characters has regex meaning.
        Matcher m = Pattern.compile("verification code for " + phone + " \\(event \\d\\): (\\d+)").matcher(copy.toString());
        String code = null;
        // Keeps the last match, so a number that got several codes returns the newest.
        while (m.find()) {
            code = m.group(1);
        }
        assertNotNull("no code printed for " + phone, code);
        return code;
    }

    /** Registers a new phone with this password as LoginActivity does (code, then register); returns it. */
    protected String registered(String password) {
        String phone = newPhone();
        LoginPresenter presenter = new LoginPresenter(context());
        presenter.attachView(view(LoginContract.View.class), context());
        String code = codeSentBy(() -> presenter.postSendVerify(phone, "1", "1"), phone);
        presenter.postRegister(phone, code, password);
        // calls.arg throws if registration did not succeed, which stops the test here. The clear
        // that follows leaves the test an empty record.
        calls.arg("postRegisterSucc");
        calls.clear();
        return phone;
    }

    /** Logs in with the password and keeps the session in Address as LoginActivity does. */
    protected MyUserInfoBean loggedIn(String phone, String password) {
        LoginPresenter presenter = new LoginPresenter(context());
        presenter.attachView(view(LoginContract.View.class), context());
        // Type "1" is password login with an empty code.
        presenter.postLogin("1", phone, password, "");
        MyUserInfoBean bean = (MyUserInfoBean) calls.arg("postLoginSucc");
        // Later requests in a test read these globals, for example MinePresenterTest passes
        // Address.UID.
        Address.TOKEN = bean.getToken();
        Address.UID = bean.getUserInfo().getUid();
        calls.clear();
        return bean;
    }

    protected static byte[] download(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // read returns -1 at the end of the stream. With a 4096-byte buffer it does not return
            // 0 before then, so the loop ends only at the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
            return bytes.toByteArray();
        }
    }
}
