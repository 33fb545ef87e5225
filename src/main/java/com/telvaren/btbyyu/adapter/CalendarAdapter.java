/*
 * Renders calendar events: the time as hours and minutes, the name, three labeled figures, a round
 * image when one is given, and a row of five star icons filled up to the event's star count.
 */
package com.telvaren.btbyyu.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvaren.btbyyu.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qh.scrblibrary.entity.CalenderData;

import java.text.SimpleDateFormat;
import java.util.List;

public class CalendarAdapter extends BaseQuickAdapter<CalenderData, BaseViewHolder> {
    /**
     * One formatter shared by all binds, using the default locale and time zone.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

    public CalendarAdapter(List<CalenderData> data) {
        super(R.layout.calendar_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CalenderData item) {
        // HH is a 24-hour clock, so an afternoon time shows as, for example, 14:05.
        helper.setText(R.id.tv_time, sdf.format(item.getTime()));
        helper.setText(R.id.tv_title, item.getName());
        LinearLayout llStar = (LinearLayout) helper.getView(R.id.ll_star);
        // Each figure shows as label:value, and an empty or null value shows as "--"; the next two
        // lines follow the same rule.
        helper.setText(R.id.tv_previous, String.format("%s:%s", "前值", TextUtils.isEmpty(item.getPrevious()) ? "--" : item.getPrevious()));
        helper.setText(R.id.tv_affect, String.format("%s:%s", "预期", TextUtils.isEmpty(item.getAffect()) ? "--" : item.getAffect()));
        helper.setText(R.id.tv_actual, String.format("%s:%s", "公布", TextUtils.isEmpty(item.getActual()) ? "--" : item.getActual()));
        if (!TextUtils.isEmpty(item.getImage())) {
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
            Glide.with(mContext).load(item.getImage()).apply(options).into((ImageView) helper.getView(R.id.iv_avatar));
        } else {
            // A recycled row drops the image of the event it showed before.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_avatar));
        }
        // Old stars are removed first, because a recycled row would otherwise gain five more views
        // on each bind.
        llStar.removeAllViews();
        // There are always five stars: with getStar() of 3, indices 0 to 2 get ic_star and 3 to 4
        // get ic_star_false; 0 or less leaves all empty, and 5 or more fills all.
        for (int i = 0; i < 5; i++) {
            // Inflated with no parent, so the XML root's layout params are not applied; they are
            // set by hand below.
            View 底柱view = LayoutInflater.from(mContext).inflate(R.layout.market_star, null);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The margins are raw pixels, 10 on each side, not dp.
            linearParams.setMargins(10, 0, 10, 0);
            底柱view.setLayoutParams(linearParams);
            ImageView iv_star = (ImageView) 底柱view.findViewById(R.id.iv_star);
            if (i < item.getStar()) {
                iv_star.setImageResource(R.mipmap.ic_star);
            } else {
                iv_star.setImageResource(R.mipmap.ic_star_false);
            }
            llStar.addView(底柱view);
        }

    }
}
