/*
 * Shows a web page inside a container through AgentWeb, starting from the "url" extra and, after
 * failed main-frame loads, stepping through URLs from the "url_list" extra. onCreate parses that
 * list before it builds the AgentWeb instance. The shared WebViewClient then reads the list and
 * the index counter on each error. Key events and the pause, resume and destroy steps are
 * forwarded to AgentWeb, so the page follows the activity's lifecycle.
 */
package com.telvaren.btbyyu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.telvaren.btbyyu.R;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one page and, on each load error of the page itself, moves on to the next URL from a
 * comma-separated fallback list.
 */
public class WebActivity extends AppCompatActivity {
    /**
     * Null when the intent has no extras or no "url" entry; it is passed as-is to go().
     */
    private String url;
    private AgentWeb mAgentWeb;
    private LinearLayout mWebViewBox;
    /**
     * Raw comma-separated fallback list, split into list in onCreate.
     */
    private String pUrl;
    private List<String> list = new ArrayList<>();
    /**
     * Counts main-frame errors seen so far and is also the position of the next fallback URL.
     */
    private int index = 0;
    public static final String URL = "url";
    public static final String URL_LIST = "url_list";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        mWebViewBox = findViewById(R.id.web_view_box);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString(URL);
            pUrl = bundle.getString(URL_LIST);
        }
        // Pieces are neither trimmed nor filtered: "a,,b" gives three entries with an empty middle
        // one, "a, b" keeps a leading space in the second URL, and String.split drops trailing
        // empties, so "a,b," gives two.
        if (!TextUtils.isEmpty(pUrl)) {
            String[] strings = pUrl.split(",");
            for (int i = 0; i < strings.length; i++) {
                list.add(strings[i]);
            }
        }

        // -1 in the layout params is MATCH_PARENT for both sides, so the web view fills the box.
        // The client is set before creation, so an error in the very first load already reaches
        // it.
        mAgentWeb = AgentWeb.with(this).setAgentWebParent(mWebViewBox, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator().setWebViewClient(mWebViewClient)
                .setMainFrameErrorView(R.layout.error_test, -1).createAgentWeb().ready().go(url);
    }

    /**
     * Each main-frame error moves to the next entry, even when none is left. First error loads a,
     * second loads b, a third does nothing. Errors of the page's images, scripts and the like are
     * left to the page.
     */
    protected WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // super runs first, so the base client's own handling happens before the fallback
            // logic.
            super.onReceivedError(view, request, error);
            if (!request.isForMainFrame()) {
                return;
            }
            if (list.size() > index) {
                mAgentWeb.getUrlLoader().loadUrl(list.get(index));
            }
            index++;
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            if (!request.isForMainFrame()) {
                return;
            }
            if (list.size() > index) {
                mAgentWeb.getUrlLoader().loadUrl(list.get(index));
            }
            index++;
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first; only when it reports the key as unhandled does the activity
        // process it.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // The null check covers a lifecycle call that comes before onCreate has built AgentWeb.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Here super runs first, unlike onPause and onResume, which notify AgentWeb before the
        // activity.
        super.onDestroy();
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
    }
}
