/*
 * Hosts the main screen: a toolbar with a navigation drawer and a fragment container showing the
 * home layout. For users who are not premium it also shows a native ad card and an interstitial on
 * some back presses. onCreate wires the drawer and loads the home fragment. It then starts three
 * ad requests: the interstitial, an exit-dialog native ad kept in nativeAdexit, and a native ad
 * placed into adViewCardView. onBackPressed closes the drawer, pops fragments, or shows an exit
 * dialog carrying the preloaded ad. The toolbar and drawer menus start the remove-ads purchase and
 * open share and external links.
 */
package com.bradalia.fourteen.defencedaynew2019;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bradalia.fourteen.defencedaynew2019.interstatialTimTim.InterstitialMaster;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.navigation.NavigationView;

public class MainActivityTimTim extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private NavigationView navigationView;
    private DrawerLayout drawerLayout;
    private Toolbar toolbar;
    /**
     * Counts back presses that pop fragments, and its parity decides in onBackPressed whether an
     * interstitial comes first.
     */
    int clickCount;
    CardView adCardView, exitAdCardView;
    /**
     * Set by loadExit's listener and null until that ad loads, which is the case onBackPressed
     * checks before building the exit ad.
     */
    private NativeAd nativeAdexit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initDrawerNav();
        initFragment(R.layout.home_fragment);
        drawerLayout = findViewById(R.id.drawerLayout);
        // Ads are requested only when BillingUtilsIAP reports no premium purchase. The
        // interstitial is preloaded here with an empty callback and shown later from
        // onBackPressed.
        if (!BillingUtilsIAP.isPremium()) {
            InterstitialMaster.request_interstitial(this, getResources().getString(R.string.intrestitial_ad), () -> {
            });
        }
        loadExit();
        if (!BillingUtilsIAP.isPremium()) {
            AdsUtilsTimTim.loadNativeAd(MainActivityTimTim.this, 1,
                    getResources().getString(R.string.native_advance), 0, new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {


                            // The views are looked up in the callback, which can run well after
                            // onCreate. adCardView stays null until then, which the drawer
                            // callbacks check for.
                            adCardView = findViewById(R.id.adViewCardView);
                            // The ad layout is inflated with no parent, and removeAllViews below
                            // clears the card's previous children before this ad view goes in.
                            NativeAdView adView = (NativeAdView) getLayoutInflater()
                                    .inflate(R.layout.admob_banner_native, null);
                            TextView adIsLoading = findViewById(R.id.adIsLoading);
                            AdsUtilsTimTim.inflateNativeAdWithOutMedia(nativeAd, adView);


                            adIsLoading.setVisibility(View.GONE);
                            adCardView.removeAllViews();
                            adCardView.addView(adView);
                        }

                    });
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    public void initFragment(int id) {
        try {
            // replace swaps whatever fragment sits in fragment_container. This transaction is not
            // added to the back stack, so back never steps to the fragment it replaced.
            fragmentAdapterHandlerTimTim adapterHandler = new fragmentAdapterHandlerTimTim(id);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container, adapterHandler);
            fragmentTransaction.commit();
        } catch (IllegalStateException e) {
            Log.e("tag", String.valueOf(e));
        }
    }

    private void initDrawerNav() {
        drawerLayout = findViewById(R.id.drawerLayout);
        // the ad card is only set once a native ad has loaded
        if (drawerLayout.isDrawerOpen(Gravity.START) && adCardView != null) {
            adCardView.setVisibility(View.GONE);
        }
        navigationView = findViewById(R.id.nav_menu_main);


        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        //it shows slider'snav drawer action
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                if (adCardView != null) {
                    adCardView.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                if (adCardView != null) {
                    adCardView.setVisibility(View.GONE);
                }

            }
        };

        // to change Drawer Toggle color
        actionBarDrawerToggle.getDrawerArrowDrawable().setColor
                (getResources().getColor(R.color.white));

        //link the slider layout back
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // syncState sets the toolbar icon to match whether the drawer is currently open or closed.
        actionBarDrawerToggle.syncState();

        navigationView.setNavigationItemSelectedListener(MainActivityTimTim.this);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
    }



    /**
     * Handles back in priority order: an open drawer closes first, then the back stack is popped,
     * and the exit dialog appears only when the back stack is empty.
     */
    @Override
    public void onBackPressed() {

        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0 ) {

            if (!BillingUtilsIAP.isPremium()) {
                // For non-premium users the interstitial alternates. Presses with clickCount 0, 2,
                // 4 show it and pop in its callback, while presses with clickCount 1, 3 pop at
                // once. clickCount is incremented right after the show call, before that callback
                // runs.
                if (clickCount % 2 == 0) {
                    InterstitialMaster.show_interstitial(MainActivityTimTim.this, () -> {
                        // POP_BACK_STACK_INCLUSIVE removes the entry named AllFragment together
                        // with every entry added above it.
                        getSupportFragmentManager().popBackStack("AllFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);

                    });
                    clickCount++;
                } else {
                    getSupportFragmentManager().popBackStack("AllFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);

                    clickCount++;
                }

            } else {

                clickCount++;
                getSupportFragmentManager().popBackStack("AllFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);

            }

        } else {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The dialog can't be dismissed with back or an outside tap, so its two buttons are
            // the only way out.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dlg_bx_exit);

            final Button no_btn = dialog.findViewById(R.id.btn_no);
            final Button yes_btn = dialog.findViewById(R.id.btn_yes);
            exitAdCardView = dialog.findViewById(R.id.nativeAdCardView);


            // Only an ad that loaded before this back press is shown, and otherwise the card is
            // hidden. Each opening of the dialog binds the same NativeAd into a newly inflated
            // view.
            if (nativeAdexit != null) {

                NativeAdView adView2 = (NativeAdView) getLayoutInflater()
                        .inflate(R.layout.admob_orignal_native, null);
                AdsUtilsTimTim.inflateNativeAdWithMedia(nativeAdexit, adView2);
                exitAdCardView.setVisibility(View.VISIBLE);
                exitAdCardView.removeAllViews();
                exitAdCardView.addView(adView2);


            } else {
                exitAdCardView.setVisibility(View.GONE);
            }

            // finishAffinity finishes this activity and every activity below it in the task with
            // the same affinity.
            yes_btn.setOnClickListener(v -> finishAffinity());

            no_btn.setOnClickListener(v -> dialog.dismiss());

            dialog.show();

        }


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.removeAds) {
            // The purchase goes through a new BillingUtilsIAP built for this call, with the
            // product id passed as a literal string.
            BillingUtilsIAP billingUtilsIAP = new BillingUtilsIAP(this);
            billingUtilsIAP.purchase(MainActivityTimTim.this,
                    "com.TimTimApps.\u0688\u06cc\u0641\u0646\u0633 \u0688\u06d2 \u0645\u0644\u06cc \u0646\u063a\u0645\u06d2.remove_adds");
            return true;
        }

        // Every item returns true, so no selection falls through to the superclass handler.
        return true;
    }

    /**
     * Preloads the exit-dialog ad. Its listener only stores the ad, and onBackPressed renders it
     * when the dialog opens.
     */
    private void loadExit() {
        if (!BillingUtilsIAP.isPremium()) {

            AdsUtilsTimTim.loadNativeAd(MainActivityTimTim.this, 1,
                    getResources().getString(R.string.native_advance), 0, new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {

                            nativeAdexit = nativeAd;

                        }
                    });
        }

    }




    /**
     * Item one shares the package name as plain text through a chooser, and items two to four open
     * web pages with ACTION_VIEW. The drawer closes for every id, including ids that match no
     * item.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_item_one) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, getApplicationContext().getPackageName());

            MainActivityTimTim.this.startActivity(Intent.createChooser(shareIntent, "Share"));

        } else if (id == R.id.nav_item_two) {
            // The store link is built from the running package name, so it follows the installed
            // app id.
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
            MainActivityTimTim.this.startActivity(new Intent(Intent.ACTION_VIEW, uri));

        } else if (id == R.id.nav_item_three) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Apps");
            MainActivityTimTim.this.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } else if (id == R.id.nav_item_four) {
            Uri uri = Uri.parse("https://privacy.example/home");
            MainActivityTimTim.this.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }

        drawerLayout.closeDrawer(Gravity.START);
        return true;
    }


}
