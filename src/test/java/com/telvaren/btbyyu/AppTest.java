package com.telvaren.btbyyu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.qh.scrblibrary.common.UserInfoManager;
import com.telvaren.btbyyu.http.ApiManager;
import com.qh.scrblibrary.entity.UserInfo;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stub.server.StubServer;

/**
 * Base of the app's tests: one stub server for the JVM, with api.host pointing every client of the app at it
 * before the app builds them, and the waits that let its answers arrive on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            // Retrofit delivers its callbacks on the main looper, as on a device.
            System.setProperty("java.vm.name", "Dalvik");
            try {
                server = StubServer.start(0);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            System.setProperty("api.host", server.baseUrl());
        }
    }

    @Before
    public void enableClicks() throws ReflectiveOperationException {
        // ButterKnife ignores clicks until the main looper runs the re-enable it posted; a looper reset
        // between tests drops that message.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending answers arrive when nothing on screen tells that they did. */
    protected static void settle() {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the steps while every request of the app goes to a closed port, as with no network. */
    protected static void offline(Runnable steps) {
        at("http://127.0.0.1:1/", steps);
    }

    /** Runs the steps while every request of the app goes to host in place of the stub server. */
    protected static void at(String host, Runnable steps) {
        System.setProperty("api.host", host);
        try {
            steps.run();
        } finally {
            System.setProperty("api.host", server.baseUrl());
        }
    }

    /** Taps a view bound with @OnClick, then lets it take taps again. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at position, laid out in a list tall enough to hold every row. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200_000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 200_000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The next activity the given one started, or null. */
    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Registers the phone on the stub server with password 123456 and keeps the user as logged in. */
    protected static UserInfo loggedIn(String phone) {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("phone", phone);
            map.put("type", 1);
            ApiManager.sendCode(map).execute();
            map.put("code", server.lastCode(phone));
            map.put("password", "123456");
            map.put("confirmPassword", "123456");
            UserInfo user = ApiManager.register(map).blockingFirst().getData();
            UserInfoManager.getInstance().saveUserInfo(user);
            return user;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Every visible text under the view, in drawing order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
