/*
 * Binds one post into a search_item row with its text, its publish time formatted to the minute
 * after an eight-hour shift back, and at most one thumbnail. When the comma-separated picture
 * field is not empty, only its first URL is loaded as a rounded 300x300 image; otherwise the image
 * view is hidden.
 */
package com.telvaren.btbyyu.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.telvaren.btbyyu.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qh.scrblibrary.entity.MineTalk;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<MineTalk.ListBean, BaseViewHolder> {

    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public SearchAdapter(@Nullable List<MineTalk.ListBean> data) {
        super(R.layout.search_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineTalk.ListBean item) {
        helper.setText(R.id.tv_content, item.getContent());
        // The long timestamp reaches format as a Number, which DateFormat accepts; 28800000 ms is
        // eight hours.
        helper.setText(R.id.tv_time, sdf.format(item.getPublishTime() - 28800000));
        ImageView imageInfo = helper.getView(R.id.iv_info);
        List<String> images = new ArrayList<>();
        if (!TextUtils.isEmpty(item.getPicture())) {
            String[] split = item.getPicture().split(",");
            for (int i = 0; i < split.length; i++) {
                images.add(split[i]);
            }
            imageInfo.setVisibility(View.VISIBLE);
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
            RequestOptions override = requestOptions.override(300, 300);
            // Example: "a.jpg,b.jpg" shows only a.jpg in this row.
            Glide.with(mContext).load(images.get(0)).apply(override).into(imageInfo);
        } else {
            imageInfo.setVisibility(View.GONE);
        }


    }
}
