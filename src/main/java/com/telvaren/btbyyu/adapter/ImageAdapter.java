/*
 * Shows each string as an image, loaded by Glide at 300 by 300 pixels with corners rounded by 10
 * pixels.
 */
package com.telvaren.btbyyu.adapter;

import android.widget.ImageView;

import com.telvaren.btbyyu.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageAdapter(List<String> data) {
        super(R.layout.image_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // override fixes the decoded size in pixels whatever the view's size; the options are
        // rebuilt on every bind.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10)).override(300, 300);
        Glide.with(mContext).load(item).apply(options).into((ImageView) helper.getView(R.id.iv_image));
    }
}
