package paywall

import android.view.View
import app.feed.Subscription
import com.ralsavia.billing.Price

/**
 * The paywall's subscriptions section as its controller fills it: the user's active subscriptions, those on sale
 * with their prices, the empty state and the description.
 */
interface SubscriptionsView {

    fun showError(message: String)

    fun showNoSubscriptions()

    fun clearPurchasableSubscriptions()

    fun hidePurchasableSubscriptions()

    fun hideActiveSubscriptions()

    fun show()

    fun showPurchasableSubscriptions()

    fun hideDescription()

    fun clearActiveSubscriptions()

    fun isEmbedded(): Boolean

    fun showActiveSubscriptions()

    fun addActiveSubscription(title: String, description: String?)

    fun addPurchasableSubscription(subscription: Subscription, price: Price, subscriptionOnClickListener: View.OnClickListener)
}
