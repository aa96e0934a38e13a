/*
 * Acts as the SubscriptionsView for a collapsible paywall section, listing active and purchasable
 * subscriptions in two separate layouts above a policy text. bind must run first: it caches the
 * model, the three layouts and the callbacks that the interface methods use. Before that, the
 * layout methods do nothing because those fields are still null. The caller then clears, fills,
 * shows or hides each list through the interface. Each added row is built as a SubscriptionView
 * and also kept in subscriptionViews.
 */
package paywall

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.config.ListItemCallbacks
import app.config.ThemeColorResolver
import app.feed.Subscription
import app.presentation.CollapsibleSection
import com.ralsavia.android.filmtv.R
import com.ralsavia.billing.Price
import com.ralsavia.paperlitsp.presentation.view.paywall.PaywallModel
import com.ralsavia.reader.view.PPTextView
import navigation.ExternalUrlOpener
import theme.ColorResolver
import links.ClickableLinkMethod

class SubscriptionsElement @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        CollapsibleSection(context, attrs, defStyle), SubscriptionsView {

    private var model: PaywallModel? = null
    private var subscriptionsAndPolicyLayout: LinearLayout? = null
    private var purchasableSubscriptionsLayout: LinearLayout? = null
    private var activeSubscriptionsLayout: LinearLayout? = null
    private var liveConfigurationListener: ListItemCallbacks? = null

    override fun showError(message: String) {
        // this element displays no error message
    }

    override fun showNoSubscriptions() {
        // Unlike the layout fields, this lookup has no safe call, so the label must exist in the
        // inflated layout; the whole subscriptions-and-policy block is hidden alongside.
        findViewById<PPTextView>(R.id.no_subscription_view_label).visibility = View.VISIBLE
        subscriptionsAndPolicyLayout?.visibility = View.GONE
    }

    /**
     * Only removes rows from the layout; visibility is changed separately by the show and hide
     * methods.
     */
    override fun clearPurchasableSubscriptions() {
        purchasableSubscriptionsLayout?.removeAllViews()
    }

    override fun hidePurchasableSubscriptions() {
        purchasableSubscriptionsLayout?.visibility = View.GONE
    }

    override fun hideActiveSubscriptions() {
        activeSubscriptionsLayout?.visibility = View.GONE
    }

    override fun show() {
        this.visibility = View.VISIBLE
    }

    override fun showPurchasableSubscriptions() {
        purchasableSubscriptionsLayout?.visibility = View.VISIBLE
    }

    override fun hideDescription() {
        findViewById<PPTextView>(R.id.description).visibility = View.GONE
    }

    override fun clearActiveSubscriptions() {
        activeSubscriptionsLayout?.removeAllViews()
    }

    override fun isEmbedded(): Boolean {
        return true
    }

    override fun showActiveSubscriptions() {
        activeSubscriptionsLayout?.visibility = View.VISIBLE
    }

    /**
     * Active rows get no price, ribbon or click listener, so they are display-only.
     */
    override fun addActiveSubscription(title: String, description: String?) {
        if (context != null) { // specific to active subscriptions
            val viewSubscription = SubscriptionView(context)
            viewSubscription.bind(title, description, null, null, null, null, liveConfigurationListener)
            activeSubscriptionsLayout?.addView(viewSubscription)
            subscriptionViews.add(viewSubscription)
        }
    }

    override fun addPurchasableSubscription(subscription: Subscription, price: Price, subscriptionOnClickListener: View.OnClickListener) {
        if (context != null) { // specific to purchasable subscriptions
            val offerTitle = subscription.getTitle()
            val offerDescription = subscription.description
            // A ribbon is passed only when the subscription reports one; otherwise the row
            // receives null.
            val promotionRibbonData = if (subscription.hasRibbon()) subscription.getRibbon() else null
            val viewSubscription = SubscriptionView(context)
            // The same Price object supplies both the price argument and its displayPrice text.
            viewSubscription.bind(offerTitle, offerDescription, price, price.displayPrice, promotionRibbonData, subscriptionOnClickListener, liveConfigurationListener)
            purchasableSubscriptionsLayout?.addView(viewSubscription)
            subscriptionViews.add(viewSubscription)
        }
    }

    fun bind(model: PaywallModel, liveConfigurationListener: ListItemCallbacks) {
        // Base setup runs before the views are looked up and the fields assigned.
        super.setup(liveConfigurationListener)

        this.model = model
        this.subscriptionsAndPolicyLayout = findViewById(R.id.subscriptions_and_policy_layout)
        this.purchasableSubscriptionsLayout = findViewById(R.id.purchasable_subscriptions)
        this.activeSubscriptionsLayout = findViewById(R.id.active_subscriptions)
        this.liveConfigurationListener = liveConfigurationListener

        // The description text is set before bindPolicyLink styles the same view.
        bindDescription()
        bindPolicyLink()
    }

    override val contentLayoutId: Int get() = R.layout.paywall_element_subscriptions

    private fun bindDescription() {
        findViewById<PPTextView>(R.id.description).text = model?.description
    }

    private fun bindPolicyLink() {
        val viewDescription = findViewById<PPTextView>(R.id.description)
        // The description first gets the primary tint colour as primary text, then a legacy colour
        // derived from the theme's secondary colour as secondary text.
        liveConfigurationListener?.bindPrimaryText(ColorResolver().resolve(R.color.primary_tint_color_1), viewDescription)
        val themeColorResolver = ThemeColorResolver()
        val legacyColor = themeColorResolver.getLegacyColorFor(themeColorResolver.getSecondaryColor(context))
        liveConfigurationListener?.bindSecondaryText(legacyColor, viewDescription)

        val viewPolicyGoogle = findViewById<TextView>(R.id.policy_google)
        // Wrap the movement method to handle any link clicks
        val linkMethod = ClickableLinkMethod.create()
        // Link taps open the URL through ExternalUrlOpener and report the tap as handled.
        linkMethod.setOnLinkClickListener { view, url -> handlePolicyLink(view, url) }
        // Long presses on a link are also reported as handled, but acceptPolicyLink takes no
        // action, so they neither open the URL nor fall through.
        linkMethod.setOnLinkLongClickListener { view, url -> acceptPolicyLink(view, url) }
        viewPolicyGoogle.movementMethod = linkMethod
    }

    private fun acceptPolicyLink(view: TextView, url: String): Boolean {
        return true
    }

    private fun handlePolicyLink(view: TextView, url: String): Boolean {
        ExternalUrlOpener.openUrl(context, url)
        return true
    }

    override val titleId: Int get() = R.string.sp_subscriptions
    /**
     * Exposes the element itself as a plain View.
     */
    val view: View
        get() = this
    /**
     * Collects every row added by either add method.
     */
    private val subscriptionViews: MutableList<SubscriptionView> = ArrayList()
}
