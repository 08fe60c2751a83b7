/*
 * Holds a single static load listener and forwards load notifications to it.
 */
package com.bradalia.fourteen.defencedaynew2019.interstatialTimTim;

public class InterstitialLoadedListenerImplementerMaster {
    static InterstitialLoadedListenerMaster loadedListenerMaster;
    public static void setOnInterstitialLoadedMaster(InterstitialLoadedListenerMaster listener){
        loadedListenerMaster =  listener;
    }

    /**
     * setOnInterstitialLoadedMaster must be called first, otherwise this dereferences a null
     * listener.
     */
    static void onInterstitialLoadedCalled(){
        loadedListenerMaster.onInterstitialLoaded();
    }
}
