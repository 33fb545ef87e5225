/*
 * Binds three fixed tickers in each of the three market list adapters. It checks the daily change
 * text, its colour and background art, and on the home strip the price. Each adapter's own bean
 * type is parsed with Gson from the same JSON, so every adapter sees identical values. Rows come
 * from creating and binding a holder directly, with no RecyclerView.
 */
package com.telvaren.btbyyu.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbetra.klinechart.request.bean.MarketInfo;
import com.dalbetra.klinechart.ui.adapter.NewAdapter;
import com.google.gson.Gson;
import com.qh.scrblibrary.entity.MarketInfos;
import com.telvaren.btbyyu.AppTest;
import com.telvaren.btbyyu.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The daily change in the three market lists: a fraction shown as a percent rounded half-up to two places,
 * red and the up art above zero, green and the down art at zero or below.
 */
public class DailyChangeTest extends AppTest {

    /**
     * The values are chosen for the rounding. 0.03125 is 3.125 percent, which half-up gives as
     * 3.13. -0.0084 is -0.84. Zero is the boundary, and it counts as down.
     */
    private static final String[] TICKERS = {
            "{\"symbol_pair\":\"A_USDT\",\"last\":0.125,\"change_daily\":0.03125}",
            "{\"symbol_pair\":\"B_USDT\",\"last\":5.5,\"change_daily\":-0.0084}",
            "{\"symbol_pair\":\"C_USDT\",\"last\":1,\"change_daily\":0}"};
    /**
     * Zero prints with one decimal place, as 0.0%.
     */
    private static final String[] PERCENT = {"3.13%", "-0.84%", "0.0%"};

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void homeStripAndMarketListRoundAndColourTheChange() {
        List<MarketInfos.ListBean> list = new ArrayList<>();
        for (String json : TICKERS) {
            list.add(new Gson().fromJson(json, MarketInfos.ListBean.class));
        }
        // Zero takes the green colour, the same as a fall.
        int[] colours = {context.getColor(R.color.chart_red), context.getColor(R.color.chart_green),
                context.getColor(R.color.chart_green)};
        int[] tiles = {R.mipmap.picbg_up, R.mipmap.picbg_down, R.mipmap.picbg_down};
        int[] badges = {R.mipmap.bg_up, R.mipmap.bg_down, R.mipmap.bg_down};
        // 0.125 shows as 0.13, rounded to two places. 5.5 and 1 show as 5.5 and 1.0, so prices are
        // not padded to two places.
        String[] prices = {"0.13", "5.5", "1.0"};
        HomeMarketAdapter home = new HomeMarketAdapter(list);
        MarketAdapter market = new MarketAdapter(list);
        for (int i = 0; i < list.size(); i++) {
            View tile = bind(home, i);
            TextView rose = tile.findViewById(R.id.tv_rose);
            assertEquals(PERCENT[i], rose.getText().toString());
            assertEquals(prices[i], ((TextView) tile.findViewById(R.id.tv_price)).getText().toString());
            assertEquals(colours[i], rose.getCurrentTextColor());
            // The home tile shows the direction by its background art.
            assertEquals(tiles[i], shadowOf(tile.findViewById(R.id.item).getBackground()).getCreatedFromResId());

            TextView badge = bind(market, i).findViewById(R.id.tv_rose);
            assertEquals(PERCENT[i], badge.getText().toString());
            // The market list shows the direction by the art behind the percent.
            assertEquals(badges[i], shadowOf(badge.getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void chartScreenMarketListRoundsAndBoxesTheChange() {
        List<MarketInfo.ListBean> list = new ArrayList<>();
        for (String json : TICKERS) {
            list.add(new Gson().fromJson(json, MarketInfo.ListBean.class));
        }
        // These are the chart library's own resources, not the app's.
        int[] boxes = {com.dalbetra.klinechart.R.mipmap.box_up_home, com.dalbetra.klinechart.R.mipmap.box_down_home,
                com.dalbetra.klinechart.R.mipmap.box_down_home};
        // This adapter also takes a context.
        NewAdapter adapter = new NewAdapter(list, context);
        for (int i = 0; i < list.size(); i++) {
            TextView rose = bind(adapter, i).findViewById(R.id.tv_rose);
            assertEquals(PERCENT[i], rose.getText().toString());
            assertEquals(boxes[i], shadowOf(rose.getBackground()).getCreatedFromResId());
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private View bind(RecyclerView.Adapter adapter, int position) {
        // Raw types let one helper bind any of the three adapters. View type 0 is passed for each
        // of them.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(context), 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
