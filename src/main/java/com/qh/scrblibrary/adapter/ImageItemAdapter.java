package com.qh.scrblibrary.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qh.scrblibrary.R;

import java.util.List;

/**
 * Grid of picked image paths. A null or empty entry is the "add" cell, shown without a delete
 * button; taps on img and img_delete go to the child-click listener.
 */
public class ImageItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageItemAdapter(List<String> data) {
        super(R.layout.image_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.img).addOnClickListener(R.id.img_delete);
        ImageView img = helper.getView(R.id.img);
        boolean isAdd = item == null || item.isEmpty();
        helper.getView(R.id.img_delete).setVisibility(isAdd ? View.GONE : View.VISIBLE);
        if (isAdd) {
            Glide.with(mContext).clear(img);
            img.setImageResource(android.R.drawable.ic_menu_add);
        } else {
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10)).override(200, 200);
            Glide.with(mContext).load(item).apply(options).into(img);
        }
    }
}
