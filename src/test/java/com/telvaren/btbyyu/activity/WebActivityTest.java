/*
 * Checks the web screen's fallback. It loads the URL extra; each main-frame load error moves to
 * the next address of the comma-separated list, and the last address is kept once the list runs
 * out. Errors on a page's parts leave things alone. Errors are injected by calling the screen's
 * WebViewClient directly with hand-built request and error objects, because Robolectric's WebView
 * loads nothing itself.
 */
package com.telvaren.btbyyu.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telvaren.btbyyu.AppTest;
import com.telvaren.btbyyu.R;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/**
 * The URL and URL_LIST extras set here are the same ones SplashTest expects the splash to send.
 */
public class WebActivityTest extends AppTest {

    @Test
    public void eachPageLoadErrorMovesToTheNextUrlOfTheList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra(WebActivity.URL, "https://a.test/")
                .putExtra(WebActivity.URL_LIST, "https://b.test/,https://c.test/");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // The WebView sits inside the container view, so it is found by searching the container's
        // children.
        WebView webView = webView(activity.findViewById(R.id.web_view_box));
        ShadowWebView shadow = shadowOf(webView);
        assertEquals("https://a.test/", shadow.getLastLoadedUrl());

        // Failed images and the like leave the page and the list alone.
        shadow.getWebViewClient().onReceivedError(webView, request("https://a.test/a.js", false), error());
        // A network error on a script and an HTTP error on an image, both outside the main frame.
        shadow.getWebViewClient().onReceivedHttpError(webView, request("https://a.test/a.png", false),
                new WebResourceResponse("image/png", "utf-8", 404, "Not Found", null, null));
        assertEquals("https://a.test/", shadow.getLastLoadedUrl());

        // The third error leaves c as the last loaded URL, because the list is used up.
        String[] expected = {"https://b.test/", "https://c.test/", "https://c.test/"};
        for (String next : expected) {
            // Each error reports the page just loaded, as the main frame, so the screen treats it
            // as a failed page.
            shadow.getWebViewClient().onReceivedError(webView, request(shadow.getLastLoadedUrl(), true), error());
            assertEquals(next, shadow.getLastLoadedUrl());
        }
    }

    /** A request for url, of the page itself or of one of its parts, as the WebView reports it. */
    private static WebResourceRequest request(String url, boolean mainFrame) {
        // getUrl and isForMainFrame carry the test's inputs; the other methods return fixed
        // values.
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return mainFrame;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    private static WebResourceError error() {
        // A host-lookup failure, the kind an unresolvable domain gives.
        return new WebResourceError() {
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        };
    }

    /**
     * Depth-first search that returns the first WebView found, or null when there is none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
