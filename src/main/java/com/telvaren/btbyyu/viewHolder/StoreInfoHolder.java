/*
 * Holds the title and text views of a text-only news row and fills them from one news item.
 */
package com.telvaren.btbyyu.viewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvaren.btbyyu.R;
import com.qh.scrblibrary.entity.NewInfo;

/**
 * Text row of the industry news list (store_info_item).
 */
public class StoreInfoHolder extends RecyclerView.ViewHolder {

    public LinearLayout item;
    private TextView tvTitle;
    private TextView tvContent;

    public StoreInfoHolder(View itemView) {
        super(itemView);
        item = itemView.findViewById(R.id.item);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvContent = itemView.findViewById(R.id.tv_content);
    }

    /**
     * Both texts are overwritten on every bind, so recycled rows never keep the previous item's
     * text.
     */
    public void bind(NewInfo.ListBean info) {
        tvTitle.setText(info.getTitle());
        tvContent.setText(info.getContent());
    }
}
