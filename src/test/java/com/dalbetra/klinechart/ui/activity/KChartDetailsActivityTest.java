/*
 * Tests the K-line chart screen in Robolectric against the shared stub server. The first test
 * starts the screen for BTC_USDT, waits for the market list and the chart to fill, checks candle
 * colours from the recorded drawing, then taps the ETH row and waits for the chart to redraw for
 * that market. The second test points the app at a closed port and waits for the failure toast.
 * The draw helper measures, lays out and draws the chart afresh each time, so it can be polled
 * from inside waitFor.
 */
package com.dalbetra.klinechart.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.dalbetra.klinechart.R;
import com.dalbetra.klinechart.ui.view.KLineView;
import com.telvaren.btbyyu.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowToast;

/**
 * The chart screen: the pair's candles drawn one by one, the markets with K-lines listed, a tapped market
 * loaded in place, and a failed load told in a toast.
 */
public class KChartDetailsActivityTest extends AppTest {

    @Test
    public void drawsThePairsCandlesAndTappingAMarketLoadsItsChart() {
        // The market and symbol arrive as intent extras, exactly as start builds them.
        Activity activity = start("BTC_USDT");
        RecyclerView markets = activity.findViewById(R.id.recycler_view);
        KLineView chart = activity.findViewById(R.id.k_line_view);
        TextView title = activity.findViewById(R.id.tv_header_title);
        // Both the list and the chart fill asynchronously, so the test waits for them together
        // before asserting anything.
        waitFor(() -> markets.getAdapter().getItemCount() == 3 && draw(chart).getLinePaintHistoryCount() == 8);
        assertEquals("BTC_USDT", title.getText().toString());
        // BTC's first candle rises (red), its second falls (green).
        ShadowCanvas canvas = draw(chart);
        assertEquals(activity.getColor(R.color.chart_red), canvas.getDrawnLine(0).paint.getColor());
        assertEquals(activity.getColor(R.color.chart_green), canvas.getDrawnLine(1).paint.getColor());

        // row lays out the list so that row 1 has a holder to read and click.
        View eth = row(markets, 1);
        assertTrue(texts(eth).contains("ETH_USDT"));
        assertTrue(texts(eth).contains("-0.84%"));
        eth.performClick();
        // The tap loads ETH asynchronously, so the test waits until the title and the first line's
        // colour have both changed.
        waitFor(() -> "ETH_USDT".equals(title.getText().toString())
                && draw(chart).getDrawnLine(0).paint.getColor() == activity.getColor(R.color.chart_green));
        // The line count is the same as for BTC's chart.
        assertEquals(8, draw(chart).getLinePaintHistoryCount());
    }

    @Test
    public void failedLoadIsToldInAToast() {
        // AppTest sets api.host before the class runs, so the saved value is non-null and can be
        // restored in the finally block.
        String host = System.getProperty("api.host");
        // Port 1 on localhost refuses connections, so every request from this screen fails.
        System.setProperty("api.host", "http://127.0.0.1:1/");
        try {
            start("BTC_USDT");
            // The toast text must match exactly.
            waitFor(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("api.host", host);
        }
    }

    private static Activity start(String symbol) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KChartDetailsActivity.class)
                .putExtra("market", "binance").putExtra("symbol", symbol);
        // setup drives the activity through create, start and resume.
        return Robolectric.buildActivity(KChartDetailsActivity.class, intent).setup().get();
    }

    /** What the chart draws on a 800 x 400 canvas. */
    private static ShadowCanvas draw(KLineView chart) {
        // EXACTLY specs force an 800 x 400 size whatever the layout asks for.
        chart.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 800, 400);
        // A fresh canvas on each call keeps its recorded lines from adding up across polls.
        Canvas canvas = new Canvas();
        chart.draw(canvas);
        return shadowOf(canvas);
    }
}
