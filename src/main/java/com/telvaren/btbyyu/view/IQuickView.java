/*
 * Single callback that delivers an Article result to the screen.
 */
package com.telvaren.btbyyu.view;

import com.qh.scrblibrary.base.IBaseView;
import com.qh.scrblibrary.entity.Article;

public interface IQuickView extends IBaseView {

    void showResult(Article article);
}
