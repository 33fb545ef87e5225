/*
 * Binds a market tile with the pair name, the last price and the daily change as a percentage. The
 * tile's background and the text colors follow the sign of the change.
 */
package com.telvaren.btbyyu.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvaren.btbyyu.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qh.scrblibrary.entity.MarketInfos;

import java.math.BigDecimal;
import java.util.List;

public class HomeMarketAdapter extends BaseQuickAdapter<MarketInfos.ListBean, BaseViewHolder> {
    public HomeMarketAdapter(List<MarketInfos.ListBean> data) {
        super(R.layout.home_market_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketInfos.ListBean item) {
        helper.setText(R.id.tv_name, item.getSymbol_pair());
        // getChange_daily is a fraction: 0.01234 × 100 = 1.234, rounded half-up to 1.23 and shown
        // as "1.23%". Going back to double drops trailing zeros, so 0.015 shows "1.5%".
        double rose = new BigDecimal(item.getChange_daily() * 100).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // Also two decimal places, with trailing zeros dropped: 0.5 shows "0.5". Through Double's
        // toString, a price of 10,000,000 or more prints in E notation.
        double price = new BigDecimal(item.getLast()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        TextView tvPrice = (TextView) helper.getView(R.id.tv_price);
        TextView tvRose = (TextView) helper.getView(R.id.tv_rose);
        tvPrice.setText(price + "");
        tvRose.setText(rose + "%");
        LinearLayout llItem = (LinearLayout) helper.getView(R.id.item);
        // A change of exactly zero counts as down and gets the down background and green text.
        if (item.getChange_daily() > 0) {
            llItem.setBackgroundResource(R.mipmap.picbg_up);
            tvPrice.setTextColor(mContext.getResources().getColor(R.color.chart_red));
            tvRose.setTextColor(mContext.getResources().getColor(R.color.chart_red));
        } else {
            llItem.setBackgroundResource(R.mipmap.picbg_down);
            tvPrice.setTextColor(mContext.getResources().getColor(R.color.chart_green));
            tvRose.setTextColor(mContext.getResources().getColor(R.color.chart_green));
        }

    }
}
