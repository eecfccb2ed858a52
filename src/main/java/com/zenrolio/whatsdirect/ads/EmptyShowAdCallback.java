/*
 * Implements ShowAdCallback with an empty completion method, and the manager passed to the
 * constructor is ignored.
 */
package com.zenrolio.whatsdirect.ads;

public class EmptyShowAdCallback implements MyApplication.ShowAdCallback {
    public EmptyShowAdCallback(MyApplication.AppOpenAdManager appOpenAdManager) {

    }

    @Override
    public void onShowAdComplete() {

    }
}
