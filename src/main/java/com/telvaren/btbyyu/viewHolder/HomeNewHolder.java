/*
 * Holds the views of a talk row with a picture and fills the text, the name and an image from one
 * talk.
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
import com.qh.scrblibrary.entity.MineTalk;

/**
 * Row with a picture of the home talk list (home_info_img_item).
 */
public class HomeNewHolder extends RecyclerView.ViewHolder {

    public LinearLayout item;
    private TextView tvContent;
    private TextView tvName;
    private ImageView ivInfo;

    public HomeNewHolder(View itemView) {
        super(itemView);
        item = itemView.findViewById(R.id.item);
        tvContent = itemView.findViewById(R.id.tv_content);
        tvName = itemView.findViewById(R.id.tv_name);
        ivInfo = itemView.findViewById(R.id.iv_info);
    }

    public void bind(MineTalk.ListBean info) {
        tvContent.setText(info.getContent());
        tvName.setText(info.getUser() == null ? "" : info.getUser().getNickName());
        // picture is a comma-separated list; the row shows the first one.
        if (TextUtils.isEmpty(info.getPicture())) {
            // Visibility is set in both branches because a recycled holder may still have the
            // previous talk's state.
            ivInfo.setVisibility(View.GONE);
        } else {
            ivInfo.setVisibility(View.VISIBLE);
            // Glide loads only the first comma-separated entry; a picture without commas is loaded
            // whole.
            Glide.with(itemView.getContext()).load(info.getPicture().split(",")[0]).into(ivInfo);
        }
    }
}
