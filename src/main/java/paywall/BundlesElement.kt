/*
 * Shows product bundles inside a collapsible paywall section. setup must run before showBundles:
 * it creates the lateinit adapter with the click handler and attaches it to the RecyclerView.
 * showBundles then hides the spinner and keeps only bundles that have a price. It either loads
 * them into that adapter and reveals the list, or reveals the no-bundles label instead.
 */
package paywall

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.presentation.CollapsibleSection
import app.presenter.BundlePrice
import com.ralsavia.android.filmtv.R
import com.ralsavia.reader.view.PPTextView
import logging.Logger
import bundles.BundleAdapter

class BundlesElement @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : CollapsibleSection(context, attrs, defStyle) {

    override val contentLayoutId: Int get() = R.layout.paywall_element_bundles

    private lateinit var paywallBundleAdapter: BundleAdapter

    override val titleId: Int get() = R.string.sp_product_bundles_title

    fun showBundles(bundlesList: List<BundlePrice>) {
        val spinnerView = findViewById<ProgressBar>(R.id.spinner)
        spinnerView?.visibility = View.GONE

        // filter out invalid bundles
        val validBundlesList = bundlesList.filter { it.getPrice() != null }
        Logger.debug("${validBundlesList.count()} valid product bundles found")

        if (validBundlesList.isNotEmpty()) {
            paywallBundleAdapter.setBundles(validBundlesList)

            // show bundles list
            findViewById<RecyclerView>(R.id.bundlesRecyclerView)?.let { rv ->
                rv.adapter = paywallBundleAdapter
                rv.visibility = View.VISIBLE
            }
        } else {
            // Reached both for an empty input list and when every price is null; the RecyclerView
            // keeps whatever visibility the layout gave it.
            findViewById<PPTextView>(R.id.noBundlesTextView)?.visibility = View.VISIBLE
        }
    }

    fun setup(onBundleClick: Function1<BundlePrice, Unit>) {
        // The adapter starts with no bundles and forwards each clicked BundlePrice to
        // onBundleClick; showBundles fills it later.
        paywallBundleAdapter = BundleAdapter(emptyList()) { onBundleClick(it) }

        // set adapter
        findViewById<RecyclerView>(R.id.bundlesRecyclerView)?.let {
            it.adapter = paywallBundleAdapter
        }
    }
}
