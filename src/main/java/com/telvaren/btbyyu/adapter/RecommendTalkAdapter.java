/*
 * Binds one post on the home and following feeds into a talk_item row: author name, avatar,
 * shifted publish time, text, and the comment, like and share counts. Taps on the row, the avatar
 * and the select button are passed up as child clicks. The comma-separated picture field chooses
 * between a two-column grid backed by a new ImageAdapter, a single rounded 300x300 image, or no
 * image at all. The like icon comes from matching the post id against the LikeInfo rows stored
 * locally through LitePal.
 */
package com.telvaren.btbyyu.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvaren.btbyyu.R;
import com.telvaren.btbyyu.entity.LikeInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qh.scrblibrary.entity.MineTalk;
import com.qh.scrblibrary.util.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * 首页，关注列表中说说的适配器
 */
public class RecommendTalkAdapter extends BaseQuickAdapter<MineTalk.ListBean, BaseViewHolder> {

    /**
     * Keeps only the grid adapter from the most recent bind that had several images; every such
     * bind overwrites it.
     */
    private ImageAdapter imageAdapter;

    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public RecommendTalkAdapter(@Nullable List<MineTalk.ListBean> data) {
        super(R.layout.talk_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineTalk.ListBean item) {
        // The whole row, the avatar and the select button are reported through the child-click
        // callback to the screen that owns this adapter.
        helper.addOnClickListener(R.id.item).addOnClickListener(R.id.iv_avatar).addOnClickListener(R.id.btn_select);
        helper.setText(R.id.tv_name, item.getUser().getNickName());
        // Publish time is shifted back by 28800000 ms, which is eight hours, before TimeUtil
        // formats it.
        helper.setText(R.id.tv_time, TimeUtil.getTime(item.getPublishTime() - 28800000));
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_comment, item.getCommentCount() + "");
        helper.setText(R.id.tv_like, item.getZanCount() + "");
        helper.setText(R.id.tv_share, item.getForwardCount() + "");
        TextView tvLike = helper.getView(R.id.tv_like);
        ImageView ivImg = helper.getView(R.id.iv_info);
        RecyclerView recyclerView = helper.getView(R.id.rv_info);
        // No avatar load is started when the head URL is empty; the user icon shows instead.
        if (!TextUtils.isEmpty(item.getUser().getHead())) {
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
                    .placeholder(R.mipmap.ic_user)//正在加载
                    .error(R.mipmap.ic_user);//加载失败
            Glide.with(mContext).load(item.getUser().getHead()).apply(options).into((ImageView) helper.getView(R.id.iv_avatar));
        } else {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_avatar));
            ((ImageView) helper.getView(R.id.iv_avatar)).setImageResource(R.mipmap.ic_user);
        }

        //拆分图片
        List<String> images = new ArrayList<>();
        if (!TextUtils.isEmpty(item.getPicture())) {
            // Example: "a.jpg,b.jpg,c.jpg" yields three entries and the grid path, and "a.jpg"
            // yields one entry and the single-image path; trailing empty pieces from a final comma
            // are dropped by split.
            String[] split = item.getPicture().split(",");
            for (int i = 0; i < split.length; i++) {
                images.add(split[i]);
            }
        } else {
            ivImg.setVisibility(View.GONE);
        }

        if (images.size() > 1) {
            ivImg.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            imageAdapter = new ImageAdapter(images);
            recyclerView.setAdapter(imageAdapter);
        } else {
            // Reached with zero or one image; the single view shows only when there is one, and
            // the full picture field is loaded, which then equals that one URL.
            ivImg.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
            RequestOptions override = requestOptions.override(300, 300);
            Glide.with(mContext).load(item.getPicture()).apply(override).into(ivImg);
        }
        //判斷当前说说已点赞
        List<LikeInfo> list = LitePal.order("id desc").find(LikeInfo.class);
        boolean isLike = false;
        if (list != null && list.size() > 0) {
            for (LikeInfo info : list) {
                // Any matching row sets the flag and the loop keeps going, so the result does not
                // depend on the id desc order.
                if (item.getId() == info.getTalkId()) {
                    isLike = true;
                }
            }
        }
        Drawable drawable1 = mContext.getResources().getDrawable(R.mipmap.ic_love_sel);
        Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.ic_love);
        if (isLike) {
            tvLike.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
        } else {
            tvLike.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
        }
    }
}
