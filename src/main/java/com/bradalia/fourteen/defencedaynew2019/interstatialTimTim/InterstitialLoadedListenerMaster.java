/*
 * Callback fired when an interstitial load finishes, whether it succeeded or failed.
 */
package com.bradalia.fourteen.defencedaynew2019.interstatialTimTim;

public interface InterstitialLoadedListenerMaster {
    public void onInterstitialLoaded();
}
