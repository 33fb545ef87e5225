/*
 * Binds a followed-user row with the nickname, the talk and fan counts and a round avatar. Clicks
 * on the follow button and the avatar are registered as child clicks, so they reach the adapter's
 * item-child click listener rather than a handler here.
 */
package com.telvaren.btbyyu.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.telvaren.btbyyu.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qh.scrblibrary.entity.FansInfo;

import java.util.List;

public class MyAttentionAdapter extends BaseQuickAdapter<FansInfo.ListBean, BaseViewHolder> {
    public MyAttentionAdapter(List<FansInfo.ListBean> data) {
        super(R.layout.my_attention_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansInfo.ListBean item) {
        helper.addOnClickListener(R.id.tv_yi_attention).addOnClickListener(R.id.iv_avatar);
        helper.setText(R.id.tv_name, item.getNickName());
        // Both counts go into one text with fixed labels and spacing, for example the talk label
        // followed by 3 and the fan label by 12.
        helper.setText(R.id.tv_num, "动态" + item.getTalkCount() + "     粉丝" + item.getFansCount());
        // The avatar is loaded only for a non-empty head URL, with the user icon as placeholder
        // and error image; without one the user icon shows.
        if (!TextUtils.isEmpty(item.getHead())) {
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.ic_user).error(R.mipmap.ic_user);
            Glide.with(mContext).load(item.getHead()).apply(options).into((ImageView) helper.getView(R.id.iv_avatar));
        } else {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_avatar));
            ((ImageView) helper.getView(R.id.iv_avatar)).setImageResource(R.mipmap.ic_user);
        }

    }
}
