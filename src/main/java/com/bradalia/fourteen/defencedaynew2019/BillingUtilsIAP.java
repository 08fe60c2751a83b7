package com.bradalia.fourteen.defencedaynew2019;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.Collections;
import java.util.List;

/**
 * The remove-ads purchase on Play Billing. The premium flag is kept in SharedPrefUtils, and only a
 * purchase that the store reports as PURCHASED sets it. The app sells this one in-app product, so
 * an owned in-app purchase is the remove-ads one.
 */
public class BillingUtilsIAP implements PurchasesUpdatedListener {
    private static SharedPrefUtils sharedPrefUtils;
    private final BillingClient billingClient;

    /**
     * Connects to the store and restores an owned purchase. AppTimTim constructs it first, with the
     * application context, so that isPremium can be read from then on.
     */
    public BillingUtilsIAP(Context context) {
        sharedPrefUtils = SharedPrefUtils.getInstance(context.getApplicationContext());
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        connect(() -> billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP).build(), this::onPurchasesUpdated));
    }

    public static boolean isPremium() {
        return sharedPrefUtils.getPremium();
    }

    /**
     * Looks the product up and launches the store's purchase flow; the result arrives in
     * onPurchasesUpdated.
     */
    public void purchase(Activity activity, String productId) {
        Runnable launch = () -> billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId).setProductType(BillingClient.ProductType.INAPP).build()))
                .build(), (result, productDetails) -> {
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && !productDetails.isEmpty()) {
                billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(Collections.singletonList(BillingFlowParams.ProductDetailsParams
                                .newBuilder().setProductDetails(productDetails.get(0)).build()))
                        .build());
            }
        });
        if (billingClient.isReady()) {
            launch.run();
        } else {
            connect(launch);
        }
    }

    private void connect(Runnable onConnected) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    onConnected.run();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                sharedPrefUtils.setPremium(true);
                if (!purchase.isAcknowledged()) {
                    billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken()).build(), acknowledged -> {
                    });
                }
            }
        }
    }
}
