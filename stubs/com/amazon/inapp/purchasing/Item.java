package com.amazon.inapp.purchasing;

/** Stand-in for Amazon's purchasing SDK (a billing service, not served here): the item kinds. */
public class Item {

    public enum ItemType {
        CONSUMABLE, ENTITLED, SUBSCRIPTION
    }
}
