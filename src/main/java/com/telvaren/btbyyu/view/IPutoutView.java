/*
 * Supplies a user id and text content, and receives an image url and the MyTalk from putOk.
 */
package com.telvaren.btbyyu.view;

import com.qh.scrblibrary.base.IBaseView;
import com.qh.scrblibrary.entity.MyTalk;

public interface IPutoutView extends IBaseView {

    long userId();
    String getContent();

    void resultImageUrl(String imageUrl);
    void putOk(MyTalk myTalk);
}
