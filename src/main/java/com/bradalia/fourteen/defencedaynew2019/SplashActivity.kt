/*
 * Shows a splash screen, then opens MainActivityTimTim and finishes itself. When
 * BillingUtilsIAP.isPremium() returns false, it initializes Mobile Ads, loads an app-open ad and
 * shows it as soon as it loads. Load failure, show failure or dismissal of the ad each lead to the
 * main screen. Otherwise the main screen opens after a fixed delay posted on a main-thread
 * handler.
 */
package com.bradalia.fourteen.defencedaynew2019

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback

class SplashActivity : AppCompatActivity()
{
    private lateinit var callback: AppOpenAdLoadCallback
    /**
     * Bound to the main looper so the delayed navigation runnable runs on the UI thread; onDestroy
     * clears it.
     */
    private val handler = Handler(Looper.getMainLooper())
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        initializeview()
    }

    private fun initializeview()
    {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        window.statusBarColor = ContextCompat.getColor(this,R.color.black)
        window.navigationBarColor =ContextCompat.getColor(this,R.color.black)
        // Only one path runs: non-premium users get the ad flow and premium users get the timed
        // navigation.
        if (!BillingUtilsIAP.isPremium())
        {
            callappopenad()
        }
        else
        {
            moveToNextscreen()
        }
    }

    private fun moveToNextscreen()
    {
        Log.d("TAGG", "moveToNext: ")
        val runnable = Runnable {
            intent = Intent(this, MainActivityTimTim::class.java)
            startActivity(intent)
            finish()
        }
        // A delay of 2000 milliseconds, so premium users see the splash for about two seconds.
        val delay: Long = 2000
        handler.postDelayed(runnable, delay)
    }

    override fun onDestroy()
    {
        super.onDestroy()
        // A null token removes every pending runnable, so a destroyed splash never starts the main
        // screen later.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Every ad outcome routes here; it uses the application context for the intent and then
     * finishes the splash.
     */
    internal fun load_activity_after_splash()
    {
        startActivity(Intent(applicationContext, MainActivityTimTim::class.java))
        finish()
    }

    private fun callappopenad()
    {
        // The completion listener is empty, so loading starts without waiting for initialization
        // to finish.
        MobileAds.initialize(this) { }
        loadAppOpenAd()
    }

    private fun loadAppOpenAd()
    {
        callback = object : AppOpenAdLoadCallback() {

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                load_activity_after_splash()
                finish()
            }

            override fun onAdLoaded(appOpenAd: AppOpenAd) {
                super.onAdLoaded(appOpenAd)
                // This content callback is attached before show() so that dismissal and show
                // failures are received.
                appOpenAd.fullScreenContentCallback = object : FullScreenContentCallback() {

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        load_activity_after_splash()
                    }

                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        load_activity_after_splash()
                        finish()
                    }

                }
                appOpenAd.show(this@SplashActivity)
            }

        }
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            this,
            getString(R.string.app_open_ad),
            request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            callback
        )
    }


}
