/*
 * Binds one live news entry into a quick_item row, showing its creation time as hours and minutes
 * and splitting its content into a bold-style title and a body at "】".
 */
package com.telvaren.btbyyu.adapter;

import androidx.annotation.Nullable;

import com.telvaren.btbyyu.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qh.scrblibrary.entity.Article;

import java.text.SimpleDateFormat;
import java.util.List;

public class QuickAdapter extends BaseQuickAdapter<Article.ListBean.LivesBean, BaseViewHolder> {
    private SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

    public QuickAdapter(@Nullable List<Article.ListBean.LivesBean> data) {
        super(R.layout.quick_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Article.ListBean.LivesBean item) {
        // created_at is in seconds, so it is multiplied by 1000 to give the milliseconds the
        // formatter expects.
        helper.setText(R.id.tv_time, sdf.format(item.getCreated_at() * 1000l));
        // Example: "【A】B" gives title "【A】" and body "B". Text with no "】" becomes the title with
        // "】" appended and an empty body, and any text after a second "】" is not shown.
        String[] parts = item.getContent().split("】");
        String text = parts[0];
        String text2 = parts.length > 1 ? parts[1] : "";
        helper.setText(R.id.tv_title, text + "】");
        helper.setText(R.id.tv_content, text2);
    }
}
