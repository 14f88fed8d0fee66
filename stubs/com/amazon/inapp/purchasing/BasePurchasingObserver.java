package com.amazon.inapp.purchasing;

import android.content.Context;

/**
 * Stand-in for Amazon's purchasing SDK (a billing service, not served here): the observer that
 * PurchasingManager hands its answers to.
 */
public abstract class BasePurchasingObserver {

    public BasePurchasingObserver(final Context context) {
    }

    /**
     * Lacks Amazon's onSdkAvailable and onGetUserIdResponse callbacks.
     */
    public void onItemDataResponse(final ItemDataResponse itemDataResponse) {
    }

    public void onPurchaseResponse(final PurchaseResponse purchaseResponse) {
    }

    public void onPurchaseUpdatesResponse(final PurchaseUpdatesResponse purchaseUpdatesResponse) {
    }
}
