/*
 * Receives MineTalk data, a block result, and an attention result paired with an int i.
 */
package com.telvaren.btbyyu.view;

import com.qh.scrblibrary.base.IBaseView;
import com.qh.scrblibrary.entity.MineTalk;

public interface IRecommendView extends IBaseView {

    void resultTalk(MineTalk mineTalk);
    void block(boolean result);
    void attentionState(boolean result, int i);
}
