/*
 * Loads AdMob native ads and binds a loaded NativeAd into a NativeAdView. The view's layout
 * supplies the headline, icon, body and call-to-action views, plus a media view for the media
 * variant. A caller requests ads with loadNativeAd. In the load listener it inflates a
 * NativeAdView and passes it, with the ad, to one of the two bind methods. Each bind method fills
 * or hides the asset views first, calls setNativeAd last, and then makes the ad view visible.
 */
package com.bradalia.fourteen.defencedaynew2019;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

public class AdsUtilsTimTim
{


    /**
     * Requests numberOfAds ads for unitId. The listener is called once for each ad that loads.
     * adChoices is passed to NativeAdOptions as the AdChoices placement.
     */
    public static void loadNativeAd(Context context, int numberOfAds, String unitId,int adChoices,
                                    NativeAd.OnNativeAdLoadedListener adLoadListener) {
        AdLoader adLoader = new AdLoader.Builder(context, unitId)
                .forNativeAd(adLoadListener)
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .setAdChoicesPlacement(adChoices)
                        .build())
                .build();

        // loadAds sends one default AdRequest asking for numberOfAds ads, and results arrive later
        // through the listener rather than on return.
        adLoader.loadAds(new AdRequest.Builder().build(), numberOfAds);
    }

    /**
     * Binds only the text and icon assets. The passed view must contain the ad_headline,
     * ad_app_icon, ad_body and ad_call_to_action ids, because findViewById returns null for an id
     * the layout lacks and the setText calls below would then throw.
     */
    public static void inflateNativeAdWithOutMedia(NativeAd nativeAd, NativeAdView adView)
    {
        TextView headline = adView.findViewById(R.id.ad_headline);
        ImageView appIcon = adView.findViewById(R.id.ad_app_icon);
        TextView desc = adView.findViewById(R.id.ad_body);
        TextView callToAction = adView.findViewById(R.id.ad_call_to_action);

        headline.setText(nativeAd.getHeadline());


        // An asset the ad leaves out is hidden with GONE, so the layout collapses instead of
        // leaving an empty gap.
        if(nativeAd.getBody() !=null)
        {
            desc.setText(nativeAd.getBody());
        }
        else
        {
            desc.setVisibility(View.GONE);
        }

        if (nativeAd.getIcon() == null) {
            appIcon.setVisibility(View.GONE);
        }
        else
        {
            appIcon.setVisibility(View.VISIBLE);
            appIcon.setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        if (nativeAd.getCallToAction() == null) {
            callToAction.setVisibility(View.GONE);
        }
        else
        {
            callToAction.setVisibility(View.VISIBLE);
            callToAction.setText(nativeAd.getCallToAction());
            // Registering the button as the call-to-action view lets the SDK count taps on it as
            // ad clicks.
            adView.setCallToActionView(callToAction);
        }



        // setNativeAd runs after every asset view is filled and registered, so the SDK binds the
        // ad to the finished view.
        adView.setNativeAd(nativeAd);
        adView.setVisibility(View.VISIBLE);


    }

    /**
     * Does the same binding as inflateNativeAdWithOutMedia and also uses the ad_media MediaView.
     * That view is registered with setMediaView before setNativeAd so the SDK can place the ad's
     * main image or video in it.
     */
    public static void inflateNativeAdWithMedia(NativeAd nativeAd, NativeAdView adView)
    {
        TextView headline = adView.findViewById(R.id.ad_headline);
        ImageView appIcon = adView.findViewById(R.id.ad_app_icon);
        TextView desc = adView.findViewById(R.id.ad_body);
        TextView callToAction = adView.findViewById(R.id.ad_call_to_action);
        MediaView mediaView = adView.findViewById(R.id.ad_media);

        headline.setText(nativeAd.getHeadline());
        adView.setMediaView(mediaView);

        // The SDK adds its own child views to the MediaView. Any ImageView child is switched to
        // CENTER_CROP, so a still image fills the frame and its edges are cropped rather than left
        // as bars.
        mediaView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (child instanceof ImageView) {
                    ImageView imageView = (ImageView) child;
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });

        if(nativeAd.getBody() !=null)
        {
            desc.setText(nativeAd.getBody());
        }
        else
        {
            desc.setVisibility(View.GONE);
        }

        if (nativeAd.getIcon() == null) {
            appIcon.setVisibility(View.GONE);
        }
        else
        {
            appIcon.setVisibility(View.VISIBLE);
            appIcon.setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        if (nativeAd.getCallToAction() == null) {
            callToAction.setVisibility(View.GONE);
        }
        else
        {
            callToAction.setVisibility(View.VISIBLE);
            callToAction.setText(nativeAd.getCallToAction());
            adView.setCallToActionView(callToAction);
        }



        adView.setNativeAd(nativeAd);
        adView.setVisibility(View.VISIBLE);


    }
}
