package app.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.config.ListItemCallbacks
import com.ralsavia.android.filmtv.R
import paywall.OpeningListener
import theme.ColorResolver

/**
 * A section of the paywall: a header with the section's title over its content (the section's own layout). A tap
 * on the header of a closed section opens it and tells the opening listener; a tap on an open one closes it, unless
 * the section was made not collapsible.
 */
abstract class CollapsibleSection @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : LinearLayout(context, attrs, defStyle) {

    abstract val contentLayoutId: Int

    abstract val titleId: Int

    private val header = TextView(context)
    private val content: View
    private var collapsible = true
    private var openingListener: OpeningListener? = null

    init {
        orientation = VERTICAL
        header.setText(titleId)
        header.setOnClickListener { toggle() }
        addView(header)
        content = LayoutInflater.from(context).inflate(contentLayoutId, this, false)
        addView(content)
    }

    private fun toggle() {
        if (content.visibility == View.VISIBLE) {
            collapse()
        } else {
            content.visibility = View.VISIBLE
            openingListener?.onElement(this)
        }
    }

    /** Binds the header's colour through the live configuration. */
    fun setup(liveConfigurationListener: ListItemCallbacks) {
        liveConfigurationListener.bindPrimaryText(ColorResolver().resolve(R.color.primary_tint_color_1), header)
    }

    fun setOpeningListener(listener: OpeningListener) {
        openingListener = listener
    }

    /** A section that is not collapsible is open and stays so. */
    fun setCollapsible(collapsible: Boolean) {
        this.collapsible = collapsible
        if (!collapsible) {
            content.visibility = View.VISIBLE
        }
    }

    /** Closes the section's content, unless the section is not collapsible. */
    fun collapse() {
        if (collapsible) {
            content.visibility = View.GONE
        }
    }

    fun close() = collapse()
}
