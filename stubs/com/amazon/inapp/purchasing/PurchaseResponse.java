package com.amazon.inapp.purchasing;

/** Stand-in for Amazon's purchasing SDK (a billing service, not served here): a purchase answer. */
public class PurchaseResponse {

    public enum PurchaseRequestStatus {
        SUCCESSFUL, ALREADY_ENTITLED, FAILED, INVALID_SKU
    }

    /**
     * Status only; Amazon's also carries the receipt.
     */
    private final PurchaseRequestStatus mStatus;

    public PurchaseResponse(final PurchaseRequestStatus status) {
        mStatus = status;
    }

    public PurchaseRequestStatus getPurchaseRequestStatus() {
        return mStatus;
    }
}
