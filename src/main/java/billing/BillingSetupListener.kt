package billing

import com.android.billingclient.api.BillingClientStateListener

/**
 * The app's name for Play Billing's connection listener: told of the setup's result and of a lost connection.
 */
interface BillingSetupListener : BillingClientStateListener
