package com.qh.scrblibrary.entity;

/**
 * Posted on the EventBus when the logged-in user changed and screens should reload.
 */
public class RefreshEvent {

    private boolean isRefresh;

    public RefreshEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }
}
