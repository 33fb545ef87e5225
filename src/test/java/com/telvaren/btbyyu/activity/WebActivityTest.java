package com.telvaren.btbyyu.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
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

public class WebActivityTest extends AppTest {

    @Test
    public void eachLoadErrorMovesToTheNextUrlOfTheList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra(WebActivity.URL, "https://a.test/")
                .putExtra(WebActivity.URL_LIST, "https://b.test/,https://c.test/");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView webView = webView(activity.findViewById(R.id.web_view_box));
        ShadowWebView shadow = shadowOf(webView);
        assertEquals("https://a.test/", shadow.getLastLoadedUrl());

        String[] expected = {"https://b.test/", "https://c.test/", "https://c.test/"};
        for (String next : expected) {
            failMainFrame(webView, shadow.getWebViewClient(), shadow.getLastLoadedUrl());
            assertEquals(next, shadow.getLastLoadedUrl());
        }
    }

    /** Reports a failed main-frame load of url to the client, as the WebView does. */
    private static void failMainFrame(WebView webView, WebViewClient client, String url) {
        client.onReceivedError(webView, new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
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
        }, new WebResourceError() {
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        });
    }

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
