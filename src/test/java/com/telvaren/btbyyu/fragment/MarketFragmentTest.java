/*
 * Runs MarketActivity under Robolectric and reads its MarketFragment from fl_info. The first test
 * pages through the pairs, counting detaches to show the list stays in mRecyclerViewBox during
 * load-more, then opens the chart and refreshes. The second points api.host at an unusable address
 * so the first load fails. It checks that the empty view took the list's place, then puts the host
 * back and refreshes.
 */
package com.telvaren.btbyyu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalbetra.klinechart.ui.activity.KChartDetailsActivity;
import com.qh.scrblibrary.entity.MarketInfos;
import com.telvaren.btbyyu.AppTest;
import com.telvaren.btbyyu.R;
import com.telvaren.btbyyu.activity.MarketActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The market list on MarketActivity: 20 tickers a page, only those with K-lines kept, load-more and refresh,
 * the empty view on a failed load, and a row opening the chart.
 */
public class MarketFragmentTest extends AppTest {

    @Test
    public void pagesThroughPairsWithKLinesAndOpensTheChart() {
        // Logged in, so a row opens the chart instead of the login dialog as in the next test.
        loggedIn("13940000011");
        MarketActivity activity = Robolectric.buildActivity(MarketActivity.class).setup().get();
        MarketFragment market = (MarketFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_info);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) market.mRecyclerView.getAdapter();
        // Page 1 holds 20 tickers, three of them with K-lines.
        waitFor(() -> adapter.getItemCount() == 3 && market.mRecyclerView.getParent() == market.mRecyclerViewBox);

        // Page 2 holds the last two binance tickers; only OP_USDT has K-lines. The list stays in its box meanwhile.
        int[] detached = {0};
        // The one-element array lets this anonymous listener change the count that the test reads
        // later.
        market.mRecyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            public void onViewAttachedToWindow(View view) {
            }

            public void onViewDetachedFromWindow(View view) {
                detached[0]++;
            }
        });
        market.refresh.autoLoadMore();
        // idleFor moves the main looper's clock three seconds on, so tasks posted with a delay run
        // as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> adapter.getItemCount() == 4);
        // No detach means load-more never took the list out of its box.
        assertEquals(0, detached[0]);
        assertEquals(1, market.mRecyclerViewBox.getChildCount());
        assertEquals("OP_USDT", ((MarketInfos.ListBean) adapter.getItem(3)).getSymbol_pair());
        // The row shows the name the server gives OP_USDT, not only the symbol.
        assertTrue(texts(row(market.mRecyclerView, 3)).contains("乐观币"));

        row(market.mRecyclerView, 3).performClick();
        Intent chart = nextStarted(activity);
        assertEquals(KChartDetailsActivity.class.getName(), chart.getComponent().getClassName());
        assertEquals("OP_USDT", chart.getStringExtra("symbol"));

        // A refresh starts again from page 1, once the load-more footer has closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(market.refresh.autoRefresh());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The count falls back to page 1's three pairs, so the refresh replaced the list rather
        // than appending.
        waitFor(() -> adapter.getItemCount() == 3);
    }

    @Test
    public void failedLoadShowsTheEmptyViewUntilARefreshAndRowsAskForLogin() {
        // The current host is saved and put back in finally, so a failure here cannot leave later
        // tests pointed at the bad address.
        String host = System.getProperty("api.host");
        // Nothing is expected to answer on port 1 of the loopback address, so the first market
        // load fails.
        System.setProperty("api.host", "http://127.0.0.1:1/");
        MarketActivity activity;
        MarketFragment market;
        try {
            activity = Robolectric.buildActivity(MarketActivity.class).setup().get();
            market = (MarketFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_info);
            // market is assigned inside try and so is not effectively final; this copy lets the
            // lambda use it.
            MarketFragment shown = market;
            waitFor(() -> shown.mRecyclerViewBox.findViewById(R.id.k_line_chart_empty_text) != null);
        } finally {
            System.setProperty("api.host", host);
        }
        TextView text = market.mRecyclerViewBox.findViewById(R.id.k_line_chart_empty_text);
        assertEquals(activity.getString(R.string.no_data), text.getText().toString());
        // The empty view's own refresh button stays hidden; recovery goes through the
        // pull-to-refresh below.
        assertEquals(View.GONE, market.mRecyclerViewBox.findViewById(R.id.k_line_chart_empty_refresh_btn).getVisibility());
        // A null parent shows the list was removed from the box while the empty view is shown.
        assertNull(market.mRecyclerView.getParent());

        // api.host is already restored, so this refresh is expected to load page 1.
        market.refresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MarketFragment shown = market;
        waitFor(() -> shown.mRecyclerView.getAdapter().getItemCount() == 3);
        // The empty view is gone and the list is back as the box's only child.
        assertEquals(1, market.mRecyclerViewBox.getChildCount());
        assertEquals(market.mRecyclerView, market.mRecyclerViewBox.getChildAt(0));

        // No account is logged in here, so a row shows the login dialog and starts nothing.
        row(market.mRecyclerView, 0).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextStarted(activity));
    }
}
