package com.amazon.inapp.purchasing;

/** Stand-in for Amazon's purchasing SDK (a billing service, not served here): one purchase. */
public class Receipt {

    private final String mSku;
    private final Item.ItemType mItemType;

    public Receipt(final String sku, final Item.ItemType itemType) {
        mSku = sku;
        mItemType = itemType;
    }

    public String getSku() {
        return mSku;
    }

    public Item.ItemType getItemType() {
        return mItemType;
    }
}
