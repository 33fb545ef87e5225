/*
 * Holds the views of a news row with a picture and fills the title and image from one news item.
 */
package com.telvaren.btbyyu.viewHolder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvaren.btbyyu.R;
import com.bumptech.glide.Glide;
import com.qh.scrblibrary.entity.NewInfo;

/**
 * Row with a picture of the industry news list (store_info_item_img).
 */
public class StoreImgHolder extends RecyclerView.ViewHolder {

    public LinearLayout item;
    private TextView tvTitle;
    private ImageView ivInfo;

    public StoreImgHolder(View itemView) {
        super(itemView);
        item = itemView.findViewById(R.id.item);
        tvTitle = itemView.findViewById(R.id.tv_title);
        ivInfo = itemView.findViewById(R.id.iv_info);
    }

    public void bind(NewInfo.ListBean info) {
        tvTitle.setText(info.getTitle());
        // Both branches set visibility, since a recycled holder may carry the previous item's
        // state.
        if (TextUtils.isEmpty(info.getPicture())) {
            ivInfo.setVisibility(View.GONE);
        } else {
            ivInfo.setVisibility(View.VISIBLE);
            // The whole picture string is loaded as one address, with no splitting on commas.
            Glide.with(itemView.getContext()).load(info.getPicture()).into(ivInfo);
        }
    }
}
