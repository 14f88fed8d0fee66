package com.amazon.inapp.purchasing;

/** Stand-in for Amazon's purchasing SDK (a billing service, not served here): an item data answer. */
public class ItemDataResponse {

    public enum ItemDataRequestStatus {
        SUCCESSFUL, FAILED
    }

    private final ItemDataRequestStatus mStatus;

    public ItemDataResponse(final ItemDataRequestStatus status) {
        mStatus = status;
    }

    public ItemDataRequestStatus getItemDataRequestStatus() {
        return mStatus;
    }
}
