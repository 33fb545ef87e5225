/*
 * Callback for a load that ends in either a result or an error text.
 */
package com.telvaren.btbyyu.base;

public interface OnLoadListener<T> {
    void onComplete(T result);

    void onError(String error);

}
