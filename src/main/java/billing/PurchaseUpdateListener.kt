package billing

import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * The app's name for Play Billing's purchase listener: told of the purchases a purchase flow updated.
 */
interface PurchaseUpdateListener : PurchasesUpdatedListener
