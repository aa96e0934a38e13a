package paywall

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import app.config.ListItemCallbacks
import com.ralsavia.android.filmtv.R
import com.ralsavia.billing.Price
import theme.ColorResolver

/**
 * A subscription's row in the paywall: its ribbon, title, description and price, each when it has one; a tap runs
 * the row's listener.
 */
class SubscriptionView(context: Context) : LinearLayout(context) {

    fun bind(title: String?, description: String?, price: Price?, displayPrice: String?, ribbon: String?,
             listener: OnClickListener?, liveConfigurationListener: ListItemCallbacks?) {
        orientation = VERTICAL
        removeAllViews()
        ribbon?.let { addText(it) }
        title?.let {
            val titleView = addText(it)
            liveConfigurationListener?.bindPrimaryText(ColorResolver().resolve(R.color.primary_tint_color_1), titleView)
        }
        description?.let { addText(it) }
        displayPrice?.let { addText(it) }
        setOnClickListener(listener)
    }

    private fun addText(text: String): TextView = TextView(context).also {
        it.text = text
        addView(it)
    }
}
