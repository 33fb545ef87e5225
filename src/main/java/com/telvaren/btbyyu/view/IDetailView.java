package com.telvaren.btbyyu.view;

import com.qh.scrblibrary.base.IBaseView;
import com.qh.scrblibrary.entity.TalkComment;

/**
 * Detail screen callbacks for comment data, likes by operation type, attention state and counts.
 */
public interface IDetailView extends IBaseView {

    void showResult(TalkComment talkComment);
    void like(int type, Boolean like);
    void attentionState(boolean attention);
    void isAttention(boolean attention);
    void commentState(Boolean isOk);
    void likeNum(long num);
}
