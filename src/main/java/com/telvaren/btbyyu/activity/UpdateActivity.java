/*
 * Lets the logged-in user edit their avatar, nickname and signature, then saves them through
 * UpdateUserPresenter. The current values come from UserInfoManager. Nickname and signature are
 * edited in SetInfoActivity and come back through onActivityResult, while a picked avatar only
 * changes imagePath and the preview until save. A save with a new picture asks the presenter to
 * upload it first, and resultImageUrl keeps the returned URL and then requests the update; without
 * a new picture the update is requested directly. A successful update reloads the user info, which
 * showUserInfo stores and announces with a RefreshEvent.
 */
package com.telvaren.btbyyu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvaren.btbyyu.R;
import com.telvaren.btbyyu.presenter.UpdateUserPresenter;
import com.telvaren.btbyyu.view.IUpdateUserView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.qh.scrblibrary.base.BaseActivity;
import com.qh.scrblibrary.common.UserInfoManager;
import com.qh.scrblibrary.entity.RefreshEvent;
import com.qh.scrblibrary.entity.UserInfo;
import com.qh.scrblibrary.http.entity.RequestUserInfo;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;

import org.greenrobot.eventbus.EventBus;

public class UpdateActivity extends BaseActivity<UpdateUserPresenter, IUpdateUserView> implements IUpdateUserView {

    /**
     * Request codes for SetInfoActivity. They are distinct from PictureSelector.SELECT_REQUEST_CODE,
     * which is used for the picture selector.
     */
    private final static int NAME = 200;
    private final static int SIGNATURE = 201;

    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.btn_header_right)
    TextView btnHeaderRight;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_avatar)
    LinearLayout llAvatar;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    /**
     * URL returned by the upload; getRequest sends it as the head only when it is non-empty.
     */
    private String serviceImagePath;
    /**
     * Local path of the picked avatar; when it is non-empty, a save uploads it first.
     */
    private String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected UpdateUserPresenter createPresenter() {
        return new UpdateUserPresenter<>();
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).init();
        btnBack.setOnClickListener(v -> {
            onBackPressed();
        });
        tvHeaderTitle.setText("编辑资料");
        setUI();
    }

    /**
     * Nothing is filled when no user info is stored, and the avatar loads only for a non-empty
     * URL.
     */
    private void setUI() {
        UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        tvName.setText(userInfo.getNickName());
        tvSignature.setText(userInfo.getSignature());
        if (!TextUtils.isEmpty(userInfo.getHead())) {
            RequestOptions options = RequestOptions
                    .bitmapTransform(new CircleCrop())
                    .placeholder(R.mipmap.ic_user)
                    .error(R.mipmap.ic_user);
            Glide.with(this)
                    .load(userInfo.getHead())
                    .apply(options)
                    .into(ivAvatar);
        }
    }

    @OnClick({R.id.ll_avatar, R.id.tv_name, R.id.tv_signature, R.id.btn_header_right})
    protected void setOnClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_avatar:
                // Opens the picker with cropping, asking for a 200 by 200 picture at a 1:1 ratio;
                // the result comes back in onActivityResult under SELECT_REQUEST_CODE.
                PictureSelector.create(UpdateActivity.this, PictureSelector.SELECT_REQUEST_CODE)
                        .selectPicture(true, 200, 200, 1, 1);
                break;
            case R.id.tv_name:
                Bundle b = new Bundle();
                // SetInfoActivity gets a title under "type" and the current text under "info"; the
                // request code tells which label the reply fills.
                b.putString("type", "设置昵称");
                b.putString("info", tvName.getText().toString());
                gotoActivityForResult(SetInfoActivity.class, b, NAME);
                break;
            case R.id.tv_signature:
                Bundle b2 = new Bundle();
                b2.putString("type", "设置签名");
                b2.putString("info", tvSignature.getText().toString());
                gotoActivityForResult(SetInfoActivity.class, b2, SIGNATURE);
                break;
            case R.id.btn_header_right:
                // The progress dialog opened here is closed in isUpOk or in showError.
                if (!TextUtils.isEmpty(imagePath)) {
                    showProgressDialog();
                    presenter.uploadImage();
                } else {
                    showProgressDialog();
                    presenter.updateInfo();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies are used, so a cancelled picker or editor leaves the screen
        // unchanged, and the request code picks the field to update.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureSelector.SELECT_REQUEST_CODE) {
            if (data != null) {
                PictureBean pictureBean = data.getParcelableExtra(PictureSelector.PICTURE_RESULT);
                // The preview shows at once, but nothing is uploaded until the header button is
                // pressed.
                imagePath = pictureBean.getPath();
                RequestOptions options = RequestOptions
                        .bitmapTransform(new CircleCrop());
                Glide.with(this)
                        .load(imagePath)
                        .apply(options)
                        .into(ivAvatar);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == NAME) {
            // The edited text comes back under "data" and only replaces the label; it is sent when
            // getRequest builds the save.
            String data1 = data.getStringExtra("data");
            tvName.setText(data1);
        } else if (resultCode == Activity.RESULT_OK && requestCode == SIGNATURE) {
            String data1 = data.getStringExtra("data");
            tvSignature.setText(data1);
        }
    }

    @Override
    public RequestUserInfo getRequest() {
        RequestUserInfo info = new RequestUserInfo();
        if (!TextUtils.isEmpty(serviceImagePath)) {
            info.setHead(serviceImagePath);
        }
        info.setId(getLoginUserId());
        info.setNickName(tvName.getText().toString());
        info.setSignature(tvSignature.getText().toString());
        return info;
    }

    @Override
    public String getImageUrl() {
        return imagePath;
    }

    @Override
    public long userId() {
        return getLoginUserId();
    }

    @Override
    public void isUpOk(Boolean aBoolean) {
        dismissDialog();
        if (aBoolean) {
            showToast("修改成功！");
            presenter.loadUserInfo();
        }
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            // The fresh info is saved locally before RefreshEvent is posted, so a subscriber that
            // reads UserInfoManager on the event gets the new values.
            UserInfoManager.getInstance().saveUserInfo(userInfo);
            EventBus.getDefault().post(new RefreshEvent(true));
        }
    }

    @Override
    public void resultImageUrl(String imageUrl) {
        serviceImagePath = imageUrl;
        presenter.updateInfo();
    }

    @Override
    public void showError(String err) {
        dismissDialog();
        showToast(err);
    }
}
