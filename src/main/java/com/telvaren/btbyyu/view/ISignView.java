package com.telvaren.btbyyu.view;

import com.qh.scrblibrary.base.IBaseView;
import com.qh.scrblibrary.entity.SignInfo;

import java.util.List;

/**
 * Boolean parameters are boxed, so callers may pass null as well as true or false.
 */
public interface ISignView extends IBaseView {

    /**
     * 签到历史记录的数据
     * @param list
     */
    void showResult(List<SignInfo> list);

    /**
     * 获取当前是否已签到
     * @param isSign
     */
    void showIsSign(Boolean isSign);

    /**
     * 签到的状态
     * @param isSign
     */
    void signState(Boolean isSign);
}
