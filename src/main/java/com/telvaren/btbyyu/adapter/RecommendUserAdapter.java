/*
 * Binds one recommended user into a recommend_user_item row with nickname, signature, a
 * circle-cropped avatar and follow and followed buttons. The buttons and the avatar are registered
 * as child clicks for the owning screen. When a user is logged in, an ApiManager.isAttention call
 * on each bind decides which button to show.
 */
package com.telvaren.btbyyu.adapter;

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
import com.qh.scrblibrary.entity.UserInfo;
import com.qh.scrblibrary.http.BaseObserver;
import com.qh.scrblibrary.http.RxSchedulers;

import java.util.List;

public class RecommendUserAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    public RecommendUserAdapter(@Nullable List<UserInfo> data) {
        super(R.layout.recommend_user_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfo item) {
        // Both buttons and the avatar report taps through the adapter's child-click callback, so
        // the owning screen performs the follow or unfollow.
        helper.addOnClickListener(R.id.btn_attention).addOnClickListener(R.id.btn_yi_attention).addOnClickListener(R.id.iv_avatar);
        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.tv_signature, item.getSignature());
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
                .placeholder(R.mipmap.ic_user)//正在加载
                .error(R.mipmap.ic_user);//加载失败
        // No empty check guards this load; ic_user is shown while loading and again if the load
        // fails.
        Glide.with(mContext).load(item.getHead()).apply(options).into((ImageView) helper.getView(R.id.iv_avatar));
        ImageButton btnAttention = helper.getView(R.id.btn_attention);
        ImageButton btnYiAttention = helper.getView(R.id.btn_yi_attention);
        // When someone is logged in, the follow state is fetched per bind, and the buttons are
        // hidden until the reply arrives; a reply for a user this row no longer shows is dropped.
        // Exactly one of the two buttons ends up visible.
        if (UserInfoManager.getInstance().getUserInfo() != null) {
            btnAttention.setVisibility(View.GONE);
            btnYiAttention.setVisibility(View.GONE);
            ApiManager.isAttention(UserInfoManager.getInstance().getUserInfo().getId(), item.getId())
                    .compose(RxSchedulers.compose())
                    .subscribe(new BaseObserver<Boolean>() {
                        @Override
                        protected void getData(Boolean data) {
                            // The captured item is compared by identity with the one now at this
                            // holder's position, so a late reply for a recycled row is ignored.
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
            // Logged-out users always see the follow button, and no request is sent.
            btnAttention.setVisibility(View.VISIBLE);
            btnYiAttention.setVisibility(View.GONE);
        }

    }
}
