/*
 * Manages one interstitial ad through static state shared by every caller. request_interstitial
 * starts a load unless an ad is already held, stores the result, and calls the caller's listener
 * whether loading succeeds or fails. show_interstitial shows a held ad, clears the loaded flag,
 * immediately requests the next ad with the context and id saved from the last request, and runs
 * the caller's after-ad action on dismissal or show failure. If no ad is held, the action runs at
 * once, so callers can always continue.
 */
package com.bradalia.fourteen.defencedaynew2019.interstatialTimTim;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

public class InterstitialMaster {

    /**
     * Non-null only after a successful load; a failed load sets it back to null.
     */
    static InterstitialAd mInterstitialAd;
    public static NativeAd mNativeAd;
    /**
     * Saved so show_interstitial can reload without the caller passing the context again.
     */
    static Context mContext;
    static String interstitial_id;
    /**
     * Guards against duplicate load requests and marks an ad as ready to show.
     */
    static boolean isAlreadyLoaded;
    /**
     * Set to false when a load starts and to true once it ends, whether it succeeded or failed.
     */
    static boolean isAdDecided;
    static String logTag = "Ads_";

    public static void request_interstitial(Context context, String interstitial_id_, final InterstitialLoadedListenerMaster loadedListenerImplementer){
        try {
            mContext = context;
            interstitial_id = interstitial_id_;
            // When an ad is already held, no request is sent and the listener is never called.
            if (!isAlreadyLoaded){
                isAdDecided = false;
                Log.d(logTag, "Interstitial Load Request Sent.");
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(mContext, interstitial_id, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.d(logTag, "Insterstitial Loaded.");
                        isAlreadyLoaded = true;
                        isAdDecided = true;
                        // Called on both outcomes so the caller can move on either way.
                        loadedListenerImplementer.onInterstitialLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.d(logTag, "Interstitial Failed to Load." + loadAdError.getMessage());
                        mInterstitialAd = null;
                        isAlreadyLoaded = false;
                        isAdDecided = true;
                        loadedListenerImplementer.onInterstitialLoaded();
                    }
                });
            }else {
                Log.d(logTag, "Interstitial Already Loaded. Request not Sent.");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void show_interstitial(final Activity activity, final ActionOnAdClosedListener actionOnAdClosedListener){
        try {
            if (isAlreadyLoaded){
                mInterstitialAd.show(activity);
                Log.d(logTag, "Interstitial Shown.");
                // Cleared before the reload request, otherwise request_interstitial would skip it
                // as already loaded.
                isAlreadyLoaded = false;
                // The reload passes an empty listener, so its outcome only updates the static
                // fields.
                request_interstitial(mContext, interstitial_id, new InterstitialLoadedListenerMaster() {
                    @Override
                    public void onInterstitialLoaded() {

                    }
                });

                // Dismissal and show failure both run the caller's action, so the flow continues
                // in either case.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        Log.d(logTag, "Interstitial Closed.");
                        actionOnAdClosedListener.actionAfterAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        Log.d(logTag, "Interstitial Failed to Show.");
                        actionOnAdClosedListener.actionAfterAd();
                    }
                });
            }else{
                // With no ad held, the caller's action runs immediately.
                Log.d(logTag, "Interstitial was not Loaded.");
                actionOnAdClosedListener.actionAfterAd();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


}
