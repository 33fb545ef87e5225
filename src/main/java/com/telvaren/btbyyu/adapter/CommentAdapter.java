/*
 * Binds a comment row with the author's nickname, the publish time formatted by TimeUtil, the
 * comment text and a round avatar. Each item must carry a non-null user, because the name, time
 * and avatar of the row are read from it.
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
import com.qh.scrblibrary.entity.TalkComment;
import com.qh.scrblibrary.util.TimeUtil;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<TalkComment.ListBean, BaseViewHolder> {
    public CommentAdapter(List<TalkComment.ListBean> data) {
        super(R.layout.comment_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TalkComment.ListBean item) {
        helper.setText(R.id.tv_name, item.getUser().getNickName());
        // The display format of the time is up to TimeUtil.getTime; this adapter only sets the
        // resulting text.
        helper.setText(R.id.tv_time, TimeUtil.getTime(item.getPublishTime()));
        // The content is set as given, with no fallback for an empty comment.
        helper.setText(R.id.tv_content, item.getContent());
        // The avatar is loaded only for a non-empty head URL, with the user icon as placeholder
        // and error image; without one the user icon shows.
        if (!TextUtils.isEmpty(item.getUser().getHead())){
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.ic_user).error(R.mipmap.ic_user);
            Glide.with(mContext).load(item.getUser().getHead()).apply(options).into((ImageView) helper.getView(R.id.iv_avatar));
        } else {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_avatar));
            ((ImageView) helper.getView(R.id.iv_avatar)).setImageResource(R.mipmap.ic_user);
        }


    }
}
