/*
 * StorePresenter sends its successful NewInfo reply here through showResult.
 */
package com.telvaren.btbyyu.view;

import com.qh.scrblibrary.base.IBaseView;
import com.qh.scrblibrary.entity.NewInfo;

public interface IStoreView extends IBaseView {

    void showResult(NewInfo newInfo);
}
