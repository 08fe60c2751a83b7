/*
 * Callback that InterstitialMaster runs when an ad closes, fails to show, or never loaded.
 */
package com.bradalia.fourteen.defencedaynew2019.interstatialTimTim;

public interface ActionOnAdClosedListener {
    void actionAfterAd();
}
