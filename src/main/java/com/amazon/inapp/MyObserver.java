/*
 * Receives callbacks from the purchasing library and turns purchase and restore outcomes into a
 * PurchaseState, whose ordinal is passed to a native method. The state lives in the shared field
 * currentState, which starts as NOTHING and keeps its value between callbacks. The restore path
 * compares receipts against androidHelpLib.m_unlockName, so that field must be set before the
 * updates request is made. The constructor reads androidHelpLib.m_activity, so the activity must
 * already exist when the observer is built.
 */
package com.amazon.inapp;

import android.util.Log;

import com.amazon.inapp.purchasing.BasePurchasingObserver;
import com.amazon.inapp.purchasing.Item;
import com.amazon.inapp.purchasing.ItemDataResponse;
import com.amazon.inapp.purchasing.PurchaseResponse;
import com.amazon.inapp.purchasing.PurchaseUpdatesResponse;
import com.amazon.inapp.purchasing.Receipt;
import com.android.androidHelpLib;

/**
 * Purchase observer that reports purchase state changes to native code
 */
public class MyObserver extends BasePurchasingObserver {

    final String TAG = "Amazon.MyObserver";
    
    public MyObserver() {
        // m_activity is assigned in androidHelpLib.onCreate, which runs before onStart builds this
        // observer.
        super(androidHelpLib.m_activity);
        
    }
    
    /**
     * Logs the status of an item data request
     */

    @Override
    public void onItemDataResponse(final ItemDataResponse itemDataResponse) {
        Log.v(TAG, "onItemDataResponse recieved: " );
        Log.v(TAG, "ItemDataRequestStatus: " + itemDataResponse.getItemDataRequestStatus()); 
    }

    /**
     * Maps the purchase request status to a purchase state and passes it to native code
     */

    @Override
    public void onPurchaseResponse(final PurchaseResponse purchaseResponse) {
        final PurchaseResponse.PurchaseRequestStatus requestStatus = purchaseResponse.getPurchaseRequestStatus();

        // Only the four listed statuses change currentState; any other status falls to default and
        // leaves the previous state in place.
        switch(requestStatus)
        {
        case SUCCESSFUL:
            currentState = PurchaseState.SUCCESSFUL;
            Log.d(TAG,"The item is purchased");
            break;
            
        case ALREADY_ENTITLED:
            currentState = PurchaseState.ALREADY_ENTITLED;
            Log.d(TAG,"The item is already purchased");
            break;
            
        case FAILED:
            currentState = PurchaseState.FAILED;
            Log.d(TAG,"Purchase was failed");
            break;

        case INVALID_SKU:
            currentState = PurchaseState.INVALID_SKU;
            Log.d(TAG,"Invalid SKU provided");
            break;       
            
        default:
            // Here currentState is not updated, so native code gets the last state again, or
            // NOTHING (ordinal 5) on a first call.
            Log.d(TAG,"Error: Invalid status received");
            break;
        }
        
        Log.v(TAG, "onPurchaseResponse recieved"); 
        Log.v(TAG, "PurchaseRequestStatus:" + requestStatus);
        // Native code receives the enum ordinal, for example INVALID_SKU becomes 3.
        native_onPurchaseStatusChange(currentState.ordinal());
    }

    /**
     * Looks for an entitled receipt of the SKU stored in androidHelpLib.m_unlockName
     * and passes the resulting state to native code
     */

    @Override
    public void onPurchaseUpdatesResponse(final PurchaseUpdatesResponse purchaseUpdatesResponse) {
        if(purchaseUpdatesResponse.getPurchaseUpdatesRequestStatus() == PurchaseUpdatesResponse.PurchaseUpdatesRequestStatus.SUCCESSFUL) {
            boolean purchased = false;
            // Set by AmazonInitiatePurchaseUpdatesRequest just before it starts the request; if it
            // is null, no receipt matches and the result is PURCHASE_INFO_NOT_FOUND.
            String item_sku = androidHelpLib.m_unlockName;
            
            for (final Receipt receipt : purchaseUpdatesResponse.getReceipts()){
                // Only an ENTITLED receipt with the same SKU counts, and the loop stops at the
                // first one.
                if(receipt.getSku().equals(item_sku) && receipt.getItemType() ==Item.ItemType.ENTITLED) {
                    purchased = true;
                    break;
                }
            }
            
            if(purchased) {
                currentState = PurchaseState.ALREADY_ENTITLED;
                Log.d(TAG,"The item already purchased");
            }
            else {
                currentState = PurchaseState.PURCHASE_INFO_NOT_FOUND;
                Log.d(TAG,"A record about item purchase not found");
            }
        }
        else {
            // Any status other than SUCCESSFUL counts as a failed restore.
            currentState = PurchaseState.FAILED;
            Log.d(TAG,"Purchase restore was failed");
        }
        native_onPurchaseStatusChange(currentState.ordinal());
    }

    // default purchase state
    public PurchaseState currentState = PurchaseState.NOTHING;
    
    /**
     * Native code reads these by position, so reordering or inserting values changes the integers
     * it receives.
     */
    public enum PurchaseState {
        SUCCESSFUL, ALREADY_ENTITLED, FAILED, INVALID_SKU, PURCHASE_INFO_NOT_FOUND, NOTHING
    }
    
    private static native void native_onPurchaseStatusChange(int newStatus);

}
