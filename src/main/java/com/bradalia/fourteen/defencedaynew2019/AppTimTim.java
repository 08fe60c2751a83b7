/*
 * Application subclass that, at process start, initializes the Mobile Ads SDK, constructs
 * BillingUtilsIAP with this context and creates the shared TracksDataListTimTim.
 */
package com.bradalia.fourteen.defencedaynew2019;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

public class AppTimTim extends Application {

    /**
     * These static fields are shared app-wide, and tracksDataList is null until onCreate runs.
     */
    public static TracksDataListTimTim tracksDataList;
    public static int resourceId=0;
    public static int position_rv = 0;
    public AppTimTim() {
    }

    @Override
    public void onCreate() {
        MobileAds.initialize(this);
        BillingUtilsIAP iap=new BillingUtilsIAP(AppTimTim.this);

        super.onCreate();
        tracksDataList = new TracksDataListTimTim();

    }
}
