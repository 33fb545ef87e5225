package com.telvaren.btbyyu.activity;

import com.telvaren.btbyyu.R;

/**
 * Static screen showing the user agreement: the privacy screen with the agreement's title and text.
 */
public class AgreementActivity extends PrivacyActivity {

    @Override
    protected void initView() {
        super.initView();
        tvHeaderTitle.setText("用户协议");
        tvInfo.setText(R.string.user_agreement);
    }
}
