package com.winks.base_utils.ui.mvp;

/**
 * Base of the K-line module's views: a failed request reports its message here.
 */
public interface KBaseView {
    void onError(String msg);
}
