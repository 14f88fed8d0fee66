/*
 * Checks how purchase answers reach native code. androidHelpLib's request calls go to
 * PurchasingManager, and MyObserver turns each answer into one int for
 * native_onPurchaseStatusChange, which the shadow below records in order. Here PurchasingManager
 * fails every purchase and returns an empty history, so the last two tests feed MyObserver their
 * own answers to reach the other cases.
 */
package com.amazon.inapp;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.amazon.inapp.purchasing.Item.ItemType;
import com.amazon.inapp.purchasing.PurchaseResponse;
import com.amazon.inapp.purchasing.PurchaseUpdatesResponse;
import com.amazon.inapp.purchasing.PurchaseUpdatesResponse.PurchaseUpdatesRequestStatus;
import com.amazon.inapp.purchasing.Receipt;
import com.android.androidHelpLib;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PurchaseTest.ShadowMyObserver.class)
public class PurchaseTest {

    /** Stands in for the game's native code, which receives the purchase state. */
    @Implements(MyObserver.class)
    public static class ShadowMyObserver {
        /**
         * Static because the shadowed method is static; startTheGame clears it so each test sees
         * only its own answers.
         */
        static final List<Integer> received = new ArrayList<>();

        @Implementation
        protected static void native_onPurchaseStatusChange(int newStatus) {
            received.add(newStatus);
        }
    }

    private androidHelpLib activity;

    @Before
    public void startTheGame() {
        ShadowMyObserver.received.clear();
        activity = Robolectric.buildActivity(androidHelpLib.class).setup().get();
    }

    @Test
    public void buyingIsAnsweredUnpaid() {
        // The purchase fails at once, and FAILED's ordinal 2 is what arrives.
        activity.AmazonInitiatePurchaseRequest("some.sku");
        assertEquals(List.of(2), ShadowMyObserver.received);
    }

    @Test
    public void restoreFindsNoPurchaseOfTheSku() {
        activity.AmazonInitiatePurchaseUpdatesRequest("some.sku");
        // The sku asked about is stored before the history comes back, and an empty history gives
        // 4.
        assertEquals("some.sku", androidHelpLib.m_unlockName);
        assertEquals(List.of(4), ShadowMyObserver.received);
    }

    @Test
    public void eachPurchaseStatusReachesNativeCodeAsItsOrdinal() {
        MyObserver observer = new MyObserver();
        for (PurchaseResponse.PurchaseRequestStatus status : PurchaseResponse.PurchaseRequestStatus.values()) {
            observer.onPurchaseResponse(new PurchaseResponse(status));
        }
        // Declaration order SUCCESSFUL, ALREADY_ENTITLED, FAILED, INVALID_SKU gives 0 to 3, so
        // reordering that enum changes what native code sees.
        assertEquals(List.of(0, 1, 2, 3), ShadowMyObserver.received);
    }

    @Test
    public void restoreCountsOnlyAnEntitledReceiptOfTheStoredSku() {
        // Set by hand, as no restore request has run to store it.
        androidHelpLib.m_unlockName = "some.sku";
        MyObserver observer = new MyObserver();
        observer.onPurchaseUpdatesResponse(new PurchaseUpdatesResponse(PurchaseUpdatesRequestStatus.SUCCESSFUL,
                Set.of(new Receipt("other.sku", ItemType.ENTITLED), new Receipt("some.sku", ItemType.ENTITLED))));
        observer.onPurchaseUpdatesResponse(new PurchaseUpdatesResponse(PurchaseUpdatesRequestStatus.SUCCESSFUL,
                Set.of(new Receipt("other.sku", ItemType.ENTITLED), new Receipt("some.sku", ItemType.CONSUMABLE))));
        observer.onPurchaseUpdatesResponse(new PurchaseUpdatesResponse(PurchaseUpdatesRequestStatus.FAILED, Set.of()));
        // An entitled some.sku receipt gives 1; a receipt for it that is only CONSUMABLE gives 4,
        // like no receipt at all; a failed request gives 2.
        assertEquals(List.of(1, 4, 2), ShadowMyObserver.received);
    }
}
