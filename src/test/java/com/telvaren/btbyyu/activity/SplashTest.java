/*
 * Drives the splash screen's start decisions. These cover the agreement dialog and its refusal
 * hint, the version check's answers from the test server or from a local stand-alone server, and
 * building the HTTP client. Tests that skip the agreement save the first-launch flag first.
 * start() then builds the splash, waits until it finishes and returns the Intent it launched. The
 * channel answer set on the server in one test is reset in finally, so later tests see status 0.
 */
package com.telvaren.btbyyu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.qh.scrblibrary.common.UserInfoManager;
import com.qh.scrblibrary.http.apiservice.NewsApiService;
import com.sun.net.httpserver.HttpServer;
import com.telvaren.btbyyu.AppTest;
import com.telvaren.btbyyu.MainActivity;
import com.telvaren.btbyyu.MyApplication;
import com.telvaren.btbyyu.R;
import com.telvaren.btbyyu.http.ApiClient;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start flow past the first launch: the hint when the agreement is refused, the version check's web
 * page, remembered for later starts, the main screen when the check fails, and the app's client.
 */
public class SplashTest extends AppTest {

    @Test
    public void cancelShowsHintWhoseButtonReturnsToAgreement() {
        // With fresh state the first-launch agreement dialog appears.
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog agreement = ShadowDialog.getLatestDialog();

        agreement.findViewById(R.id.tv_cancel).performClick();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertFalse(agreement.isShowing());
        // Refusing closes the agreement and shows the hint in its place.
        assertTrue(hint.isShowing());
        assertTrue(texts(hint.getWindow().getDecorView()).contains("我知道了"));

        hint.findViewById(R.id.tv_know).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertFalse(hint.isShowing());
        assertTrue(again.isShowing());
        // The dialog shown again is the agreement, identified by its confirm button.
        assertNotNull(again.findViewById(R.id.tv_confirm));
        // Nothing was accepted, so the app still counts as a first launch.
        assertTrue(UserInfoManager.getInstance().isFirstCome());
    }

    @Test
    public void statusOneOpensWebPageAndLaterStartsGoStraightThere() {
        String channel = MyApplication.getChannelValue();
        String url = server.baseUrl() + "page/a";
        // The spare URLs are one comma-joined string. It is split for the server and expected back
        // unsplit in the Intent.
        String spares = server.baseUrl() + "page/b," + server.baseUrl() + "page/c";
        // Saves the first-launch flag, so the splash goes past the agreement to the check.
        UserInfoManager.getInstance().saveFirst("firstCome");
        // Status 1 with a URL and spares makes the check answer with the web page.
        server.setChannel(channel, 1, url, Arrays.asList(spares.split(",")));
        try {
            assertWebPage(start(), url, spares);
        } finally {
            // Runs even when the assertion fails, so other tests see status 0.
            server.setChannel(channel, 0, null, null);
        }
        // The check now answers the main screen: a later start opens the remembered page without asking.
        assertWebPage(start(), url, spares);
    }

    @Test
    public void failedOrUnreadableCheckOpensTheMainScreen() throws IOException {
        UserInfoManager.getInstance().saveFirst("firstCome");
        // A one-element array lets the lambda hand the Intent back out.
        Intent[] next = new Intent[1];
        offline(() -> next[0] = start());
        // With the check unreachable, the splash falls back to the main screen.
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());

        // A server whose answers are not the encrypted check.
        HttpServer plain = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path answers 200 with a JSON string: valid JSON, but not the form the check
        // expects.
        plain.createContext("/", exchange -> {
            byte[] body = "\"not encrypted\"".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        plain.start();
        // Binding to port 0 let the system pick a free port, which is read back here to point the
        // client at this server.
        at("http://127.0.0.1:" + plain.getAddress().getPort() + "/", () -> next[0] = start());
        plain.stop(0);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void clientIsBuiltWithoutExternalStorage() throws IOException {
        // getExternalCacheDir returns null, as on a device without external storage. The client
        // must still build and complete a request.
        Context noExternal = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public File getExternalCacheDir() {
                return null;
            }
        };
        // Reinitialises the shared client against the test server with this context.
        ApiClient.initHttp(noExternal, server.baseUrl());
        Map<String, String> map = new HashMap<>();
        map.put("name", MyApplication.getChannelValue());
        // Only success is checked; the body is not read.
        assertTrue(ApiClient.getInstance(NewsApiService.class).sendTalk(map).execute().isSuccessful());
    }

    private static Intent start() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash decides asynchronously, so this waits for it to finish before reading what it
        // started.
        waitFor(splash::isFinishing);
        return nextStarted(splash);
    }

    private static void assertWebPage(Intent next, String url, String spares) {
        // A web start carries the page URL under URL and the comma-joined spares under URL_LIST.
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(url, next.getStringExtra(WebActivity.URL));
        assertEquals(spares, next.getStringExtra(WebActivity.URL_LIST));
    }
}
