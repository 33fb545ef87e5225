/*
 * Holds the views of a text-only talk row and fills them from one talk.
 */
package com.telvaren.btbyyu.viewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvaren.btbyyu.R;
import com.qh.scrblibrary.entity.MineTalk;
import com.qh.scrblibrary.util.TimeUtil;

/**
 * Text row of the home talk list (home_info_item).
 */
public class HomeInfoHolder extends RecyclerView.ViewHolder {

    public LinearLayout item;
    private TextView tvContent;
    private TextView tvName;
    private TextView tvTime;

    public HomeInfoHolder(View itemView) {
        super(itemView);
        // item is public so the adapter can attach the row's click to it.
        item = itemView.findViewById(R.id.item);
        tvContent = itemView.findViewById(R.id.tv_content);
        tvName = itemView.findViewById(R.id.tv_name);
        tvTime = itemView.findViewById(R.id.tv_time);
    }

    public void bind(MineTalk.ListBean info) {
        tvContent.setText(info.getContent());
        // A talk without a user shows an empty name instead of failing.
        tvName.setText(info.getUser() == null ? "" : info.getUser().getNickName());
        // Publish times come 8 hours ahead, as in the other talk lists.
        tvTime.setText(TimeUtil.getTime(info.getPublishTime() - 28800000));
    }
}
