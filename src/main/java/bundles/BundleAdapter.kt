/*
 * Rows use the platform's two-line list item layout, with the bundle's name in text1 and its price
 * in text2; setBundles replaces the whole list at once.
 */
package bundles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.presenter.BundlePrice

/**
 * The bundles on sale, a row each with the bundle's name and price; a tap on a row hands its bundle to onBundleClick.
 */
class BundleAdapter(private var bundles: List<BundlePrice>, private val onBundleClick: (BundlePrice) -> Unit)
    : RecyclerView.Adapter<BundleAdapter.Row>() {

    class Row(view: View) : RecyclerView.ViewHolder(view)

    fun setBundles(bundles: List<BundlePrice>) {
        this.bundles = bundles
        /**
         * Every row is rebound, because the old and new lists are never compared.
         */
        notifyDataSetChanged()
    }

    /**
     * attachToRoot is false because RecyclerView adds the row to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row =
        Row(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(row: Row, position: Int) {
        val bundle = bundles[position]
        row.itemView.findViewById<TextView>(android.R.id.text1).text = bundle.getBundle().getName()
        // When a bundle has no price, the text is set to null, which leaves the second line empty.
        row.itemView.findViewById<TextView>(android.R.id.text2).text = bundle.getPrice()?.displayPrice
        // The listener is set again on each bind, so a recycled row hands on the bundle it now
        // shows.
        row.itemView.setOnClickListener { onBundleClick(bundle) }
    }

    override fun getItemCount(): Int = bundles.size
}
