/*
 * Shows one purchasable issue in a collapsible paywall section: its cover, name, description and
 * an action button. bind first asks AppInjector to populate the element, and the base setup reads
 * the lateinit callbacks right after, so that call must have set them. model is stored before the
 * bind helpers because they all read it. The action button either points to the webstore or shows
 * the product price, and showActionButton makes it visible separately.
 */
package paywall

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import app.config.AppConfiguration
import app.config.ListItemCallbacks
import app.injection2.AppInjector
import app.presentation.CollapsibleSection
import com.ralsavia.android.filmtv.R
import com.ralsavia.paperlitsp.presentation.view.component.CachedApiUrlImageView
import com.ralsavia.paperlitsp.presentation.view.component.PriceButtonCallback
import com.ralsavia.paperlitsp.presentation.view.component.ProductPriceTextView
import com.ralsavia.paperlitsp.presentation.view.paywall.PaywallModel
import com.ralsavia.reader.view.PPTextView
import analytics.Analytics
import theme.ColorResolver

class SinglePurchaseElement @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : CollapsibleSection(context, attrs, defStyle) {
    override val titleId: Int get() = R.string.sp_buy
    lateinit var liveConfigurationListener: ListItemCallbacks
    override val contentLayoutId: Int get() = R.layout.paywall_element_single_purchase
    lateinit var configuration: AppConfiguration
    lateinit var analytics: Analytics
    lateinit var model: PaywallModel

    fun bind(model: PaywallModel,
             clickListener: View.OnClickListener,
             priceBtnCallback: PriceButtonCallback) {
        AppInjector.injectSinglePurchaseElement(this)
        super.setup(liveConfigurationListener)
        this.model = model
        bindCoverImage()
        bindName()
        bindDescription()
        bindActionButton(clickListener, priceBtnCallback)
    }

    private fun bindCoverImage() {
        // The non-null declared type means a layout lacking this view fails here with an
        // exception, unlike the safe calls in the sibling elements.
        val coverView: CachedApiUrlImageView = findViewById(R.id.fragment_issue_paywall_issue_cover)
        coverView.setImageURI(Uri.parse(model.getCoverUrl()))
    }

    private fun bindName() {
        val viewName: PPTextView = findViewById(R.id.fragment_issue_paywall_issue_name)
        viewName.text = model.getName()
        liveConfigurationListener.bindPrimaryText(ColorResolver().resolve(R.color.accent_tint_color_1), viewName)
    }

    private fun bindDescription() {
        val descriptionView: PPTextView = findViewById(R.id.fragment_issue_paywall_issue_description)
        descriptionView.text = model.getDescription()
        liveConfigurationListener.bindPrimaryText(ColorResolver().resolve(R.color.accent_tint_color_1), descriptionView)
    }

    private fun bindActionButton(clickListener: View.OnClickListener,
                                 priceBtnCallback: PriceButtonCallback) {
        val btn: ProductPriceTextView = findViewById(R.id.fragment_issue_paywall_action_button)
        // The webstore branch is taken only when in-app purchase is off and a newsstand title
        // exists. For example, in-app off with an empty title falls to the price branch, and if
        // the price text is empty too, the button gets neither text nor listener but is still
        // coloured below.
        if (!configuration.useInAppPurchase() && !configuration.getNewsstandTitle().isNullOrEmpty()) {
            btn.text = resources.getString(R.string.sp_go_to_webstore)
            btn.setOnClickListener(clickListener)
        } else if (!TextUtils.isEmpty(model.getPriceText())) {
            btn.showPrice(model.getProductId(), model.getPriceText(), priceBtnCallback)
            btn.setOnClickListener(clickListener)
        }

        ColorResolver().let { viewResolver ->
            liveConfigurationListener.bindPrimaryText(viewResolver.resolve(R.color.accent_tint_color_1), btn)
            liveConfigurationListener.bindAccessory(viewResolver.resolve(R.color.accent_background_color_1), btn)
        }
    }

    /**
     * bind never changes the button's visibility, so the caller reveals it here when ready.
     */
    fun showActionButton() {
        val btn: ProductPriceTextView = findViewById(R.id.fragment_issue_paywall_action_button)
        btn.visibility = View.VISIBLE
    }

}
