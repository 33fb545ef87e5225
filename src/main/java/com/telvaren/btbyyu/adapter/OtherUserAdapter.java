/*
 * Binds one followed user into an other_attention_item row: nickname, a follower-count label, a
 * circle-cropped avatar and a pair of follow and followed buttons. Taps on both buttons and on the
 * avatar are registered as child clicks for the owning screen to handle. The follow state comes
 * from an asynchronous ApiManager.isAttention call made on each bind, and its reply decides which
 * of the two buttons is visible.
 */
package com.telvaren.btbyyu.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.telvaren.btbyyu.R;
import com.telvaren.btbyyu.http.ApiManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qh.scrblibrary.common.UserInfoManager;
import com.qh.scrblibrary.entity.FansInfo;
import com.qh.scrblibrary.http.BaseObserver;
import com.qh.scrblibrary.http.RxSchedulers;

import java.util.List;

/**
 * 我关注的页面
 */
public class OtherUserAdapter extends BaseQuickAdapter<FansInfo.ListBean, BaseViewHolder> {

    public OtherUserAdapter(@Nullable List<FansInfo.ListBean> data) {
        super(R.layout.other_attention_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansInfo.ListBean item) {
        // Each id registered here is reported through the adapter's child-click callback instead
        // of being handled inside this row.
        helper.addOnClickListener(R.id.tv_attention).addOnClickListener(R.id.tv_yi_attention).addOnClickListener(R.id.iv_avatar);
        ImageButton btnAttention = helper.getView(R.id.tv_attention);
        ImageButton btnYiAttention = helper.getView(R.id.tv_yi_attention);
        helper.setText(R.id.tv_name, item.getNickName());
        // Example: a fans count of 12 shows as "12人关注".
        helper.setText(R.id.tv_num, item.getFansCount() + "人关注");
        if (!TextUtils.isEmpty(item.getHead())) {
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
                    .placeholder(R.mipmap.ic_user)//正在加载
                    .error(R.mipmap.ic_user);//加载失败
            Glide.with(mContext).load(item.getHead()).apply(options).into((ImageView) helper.getView(R.id.iv_avatar));
        }
        // When someone is logged in, the follow state is asked from the server on every bind. The
        // buttons are hidden until the reply arrives, and a reply for a user this row no longer
        // shows is dropped.
        if (UserInfoManager.getInstance().getUserInfo() != null) {
            btnAttention.setVisibility(View.GONE);
            btnYiAttention.setVisibility(View.GONE);
            ApiManager.isAttention(UserInfoManager.getInstance().getUserInfo().getId(), item.getId())
                    .compose(RxSchedulers.compose())
                    .subscribe(new BaseObserver<Boolean>() {
                        @Override
                        protected void getData(Boolean data) {
                            // The reply may arrive after this holder has been rebound to another
                            // user. Comparing by identity against the item captured at bind time
                            // drops such replies, so a row never shows another user's follow
                            // state.
                            if (getItem(helper.getBindingAdapterPosition()) != item) {
                                return;
                            }
                            if (data) {
                                btnYiAttention.setVisibility(View.VISIBLE);
                                btnAttention.setVisibility(View.GONE);
                            } else {
                                btnAttention.setVisibility(View.VISIBLE);
                                btnYiAttention.setVisibility(View.GONE);
                            }
                        }
                    });
        } else {
            // With nobody logged in no query is made, and only the unfollowed button is shown.
            btnAttention.setVisibility(View.VISIBLE);
            btnYiAttention.setVisibility(View.GONE);
        }
    }
}
