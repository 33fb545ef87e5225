/*
 * Holds one flag telling whether the follow list should be refreshed; the flag can be changed
 * after construction.
 */
package com.telvaren.btbyyu.entity;

public class LoadAttention {

    /**
     * 是否刷新列表
     */
    private boolean isRefresh;

    public LoadAttention(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
