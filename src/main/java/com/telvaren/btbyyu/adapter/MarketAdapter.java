/*
 * Binds a market row with the pair, the name, the last price and the daily change as a percentage.
 * The change label's background is chosen by the sign of the change.
 */
package com.telvaren.btbyyu.adapter;

import android.widget.TextView;

import com.telvaren.btbyyu.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qh.scrblibrary.entity.MarketInfos;

import java.math.BigDecimal;
import java.util.List;

public class MarketAdapter extends BaseQuickAdapter<MarketInfos.ListBean, BaseViewHolder> {
    public MarketAdapter(List<MarketInfos.ListBean> data) {
        super(R.layout.market_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketInfos.ListBean item) {
        helper.setText(R.id.tv_type, item.getSymbol_pair());
        helper.setText(R.id.tv_name, item.getSymbol_name());
        // The fraction is scaled to percent and rounded half-up to two places: 0.0256 shows
        // "2.56%" and -0.001 shows "-0.1%".
        double rose = new BigDecimal(item.getChange_daily() * 100).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // The price is rounded the same way, with trailing zeros dropped, so 12.50 shows "12.5".
        double price = new BigDecimal(item.getLast()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        TextView tvRose = (TextView) helper.getView(R.id.tv_rose);
        TextView tvPrice = (TextView) helper.getView(R.id.tv_price);
        tvRose.setText(rose + "%");
        tvPrice.setText(price + "");
        // A change of exactly zero takes the down background.
        if (item.getChange_daily() > 0) {
            tvRose.setBackgroundResource(R.mipmap.bg_up);
        } else {
            tvRose.setBackgroundResource(R.mipmap.bg_down);
        }

    }
}
