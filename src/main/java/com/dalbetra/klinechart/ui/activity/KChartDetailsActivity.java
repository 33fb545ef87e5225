/*
 * Shows one pair's candle chart above its exchange's market list. onCreate wires the views,
 * adapter and presenter, then requests the candles of the pair named in the intent and page 1 of
 * that exchange's markets; the replies come back through marketResult and kLineResult. A row tap
 * reuses loadKData, which switches the title and chart to that pair, and onDestroy clears the
 * presenter's pending requests.
 */
package com.dalbetra.klinechart.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbetra.klinechart.R;
import com.dalbetra.klinechart.request.bean.KLineInfo;
import com.dalbetra.klinechart.request.bean.MarketInfo;
import com.dalbetra.klinechart.request.chart.KChartContract;
import com.dalbetra.klinechart.request.chart.KChartPresenter;
import com.dalbetra.klinechart.ui.adapter.NewAdapter;
import com.dalbetra.klinechart.ui.view.KLineView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One pair's K-line chart above the market list of its exchange. Tapping a market loads that
 * pair's chart in place.
 */
public class KChartDetailsActivity extends AppCompatActivity {

    private static final String MARKET = "market";
    private static final String SYMBOL = "symbol";

    private TextView tvHeaderTitle;
    private KLineView kLineView;
    private NewAdapter newAdapter;
    private KChartPresenter presenter;

    /**
     * Keeps only has_kline tickers; for example, 20 fetched with 3 lacking K-line data leaves 17
     * rows for the adapter.
     */
    private final KChartContract.view<MarketInfo.ListBean> marketResult = new KChartContract.view<MarketInfo.ListBean>() {
        @Override
        public void onSuccess(List<MarketInfo.ListBean> data) {
            // Only pairs with K-line data are listed, as on the market screen.
            List<MarketInfo.ListBean> list = new ArrayList<>();
            for (MarketInfo.ListBean bean : data) {
                if (bean.isHas_kline()) {
                    list.add(bean);
                }
            }
            newAdapter.setData(list);
        }

        @Override
        public void onError(String msg) {
            showToast(msg);
        }
    };

    private final KChartContract.view<KLineInfo> kLineResult = new KChartContract.view<KLineInfo>() {
        @Override
        public void onSuccess(List<KLineInfo> data) {
            // Each reply replaces the chart's data outright; a null list draws as empty.
            kLineView.setData(data);
        }

        @Override
        public void onError(String msg) {
            showToast(msg);
        }
    };

    /**
     * market feeds both requests, and symbol picks the pair charted first.
     */
    public static void startActivity(Context context, String market, String symbol) {
        Intent intent = new Intent(context, KChartDetailsActivity.class);
        intent.putExtra(MARKET, market);
        intent.putExtra(SYMBOL, symbol);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_k_chart_details);
        tvHeaderTitle = findViewById(R.id.tv_header_title);
        kLineView = findViewById(R.id.k_line_view);
        findViewById(R.id.btn_back).setOnClickListener(view -> finish());
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        newAdapter = new NewAdapter(new ArrayList<>(), this);
        // A tap charts the row's pair using the row's own market, not the one from the intent.
        newAdapter.setOnClickListener(bean -> loadKData(bean.getMarket(), bean.getSymbol_pair()));
        recyclerView.setAdapter(newAdapter);
        // Must exist before the loadKData call below, which goes through it; its callbacks use
        // newAdapter and kLineView, both set above.
        presenter = new KChartPresenter(marketResult, kLineResult);

        String market = getIntent().getStringExtra(MARKET);
        loadKData(market, getIntent().getStringExtra(SYMBOL));
        Map<String, Object> map = new HashMap<>();
        map.put("api_key", "YOUR_API_KEY");
        map.put("market", market);
        // Only page 1 with size 20 is requested; nothing asks for later pages.
        map.put("page", 1);
        map.put("size", 20);
        presenter.getMarketData(map);
    }

    /**
     * Sets the title before the reply arrives, so after a failed load the new name sits over the
     * previous pair's chart.
     */
    private void loadKData(String market, String symbol) {
        tvHeaderTitle.setText(symbol);
        Map<String, Object> map = new HashMap<>();
        map.put("api_key", "YOUR_API_KEY");
        map.put("market", market);
        map.put("symbol_pair", symbol);
        presenter.getKData(map);
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Clearing first drops pending replies, so neither callback touches the views of a
        // destroyed screen.
        presenter.detachView();
        super.onDestroy();
    }
}
