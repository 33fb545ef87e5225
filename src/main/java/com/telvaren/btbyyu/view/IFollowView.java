/*
 * Receives FansInfo data and two boolean attention results, isAttention and attentionState, each
 * paired with an int i.
 */
package com.telvaren.btbyyu.view;

import com.qh.scrblibrary.base.IBaseView;
import com.qh.scrblibrary.entity.FansInfo;

/**
 * 关注，粉丝页面View
 */
public interface IFollowView extends IBaseView {
    void fansData(FansInfo fansData);
    void isAttention(boolean state, int i);
    void attentionState(boolean state, int i);
}
