/*
 * Fills one row per saved login with the nickname, the avatar and a state label that shows whether
 * the row's account is the one currently signed in. The signed-in user is read from
 * UserInfoManager at bind time, so a row shows the state as of its last bind.
 */
package com.telvaren.btbyyu.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvaren.btbyyu.R;
import com.telvaren.btbyyu.entity.UserLoginInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qh.scrblibrary.common.UserInfoManager;
import com.qh.scrblibrary.entity.UserInfo;

import java.util.List;

public class AccountAdapter extends BaseQuickAdapter<UserLoginInfo, BaseViewHolder> {
    public AccountAdapter(List<UserLoginInfo> data) {
        super(R.layout.old_user_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserLoginInfo item) {
        helper.setText(R.id.tv_name, item.getNickName());
        // The avatar is loaded only when a head URL is present. The placeholder and error images
        // both use the default user icon, which a recycled row without one shows too.
        if (!TextUtils.isEmpty(item.getHead())) {
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.ic_user).placeholder(R.mipmap.ic_user);
            Glide.with(mContext).load(item.getHead()).apply(options).into((ImageView) helper.getView(R.id.iv_avatar));
        } else {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_avatar));
            ((ImageView) helper.getView(R.id.iv_avatar)).setImageResource(R.mipmap.ic_user);
        }
        TextView tvState = (TextView) helper.getView(R.id.tv_state);
        // Read on every bind. When no user is known, tvState keeps the text and color it had last,
        // which on a recycled row belong to another account.
        UserInfo info = UserInfoManager.getInstance().getUserInfo();
        if (info != null) {
            // The item's uuid must be non-null, since equals is called on it.
            if (item.getUuid().equals(info.getUuid())){
                // A matching uuid gets the first label in the use color; any other account gets
                // the second label in gray.
                tvState.setText("正在使用");
                tvState.setTextColor(mContext.getResources().getColor(R.color.use));
            }else {
                tvState.setText("切换此号");
                tvState.setTextColor(mContext.getResources().getColor(R.color.gray));
            }
        }

    }
}
