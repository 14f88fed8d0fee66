package com.amazon.inapp.purchasing;

import java.util.Set;

/**
 * Stand-in for Amazon's purchasing SDK (a billing service, not served here): the answer to a
 * purchase-history request.
 */
public class PurchaseUpdatesResponse {

    public enum PurchaseUpdatesRequestStatus {
        SUCCESSFUL, FAILED
    }

    /**
     * Status and receipts only; Amazon's also reports revoked SKUs and paging.
     */
    private final PurchaseUpdatesRequestStatus mStatus;
    private final Set<Receipt> mReceipts;

    public PurchaseUpdatesResponse(final PurchaseUpdatesRequestStatus status, final Set<Receipt> receipts) {
        mStatus = status;
        mReceipts = receipts;
    }

    public PurchaseUpdatesRequestStatus getPurchaseUpdatesRequestStatus() {
        return mStatus;
    }

    public Set<Receipt> getReceipts() {
        return mReceipts;
    }
}
