package com.amazon.inapp.purchasing;

import java.util.Collections;

/**
 * Stand-in for Amazon's purchasing SDK (a billing service, not served here). It answers unpaid:
 * every purchase fails, and the purchase history holds no receipts. Each answer goes to the
 * registered observer.
 */
public final class PurchasingManager {

    private static BasePurchasingObserver sObserver;

    private PurchasingManager() {
    }

    public static void registerObserver(final BasePurchasingObserver observer) {
        sObserver = observer;
    }

    public static void initiateGetUserIdRequest() {
    }

    public static void initiatePurchaseRequest(final String sku) {
        // Fails every sku at once, synchronously; Amazon's SDK answers asynchronously with the
        // store's real result.
        sObserver.onPurchaseResponse(new PurchaseResponse(PurchaseResponse.PurchaseRequestStatus.FAILED));
    }

    public static void initiatePurchaseUpdatesRequest(final Offset offset) {
        sObserver.onPurchaseUpdatesResponse(new PurchaseUpdatesResponse(
                PurchaseUpdatesResponse.PurchaseUpdatesRequestStatus.SUCCESSFUL, Collections.<Receipt>emptySet()));
    }
}
