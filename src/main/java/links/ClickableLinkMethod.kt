/*
 * Sends a tapped link's URL to the click listener and a long-pressed one's to the long-click
 * listener, telling them apart by how long the finger was held; without a link under the finger, a
 * listener, or a true answer, the platform handles the event.
 */
package links

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.TextView

/**
 * A link movement method that hands a tapped link's URL to its click listener, and a long-pressed one to its
 * long-click listener, instead of opening it; a listener that answers false leaves the tap to the platform.
 */
class ClickableLinkMethod private constructor() : LinkMovementMethod() {

    private var onLinkClick: ((TextView, String) -> Boolean)? = null
    private var onLinkLongClick: ((TextView, String) -> Boolean)? = null
    /**
     * Time of the last ACTION_DOWN in milliseconds, compared with the time of the following
     * ACTION_UP.
     */
    private var downTime = 0L

    fun setOnLinkClickListener(listener: (TextView, String) -> Boolean) {
        onLinkClick = listener
    }

    fun setOnLinkLongClickListener(listener: (TextView, String) -> Boolean) {
        onLinkLongClick = listener
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            downTime = event.eventTime
        } else if (event.action == MotionEvent.ACTION_UP) {
            val url = linkAt(widget, buffer, event)
            // A press held at least the long-press timeout counts as long: with a 500 ms timeout,
            // down at 1000 and up at 1600 picks the long-click listener.
            val listener = if (event.eventTime - downTime >= ViewConfiguration.getLongPressTimeout()) onLinkLongClick else onLinkClick
            if (url != null && listener?.invoke(widget, url) == true) {
                return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }

    private fun linkAt(widget: TextView, buffer: Spannable, event: MotionEvent): String? {
        val layout = widget.layout ?: return null
        // Touch coordinates are relative to the view, so padding is taken off and scroll added to
        // reach the layout's own coordinates.
        val line = layout.getLineForVertical(event.y.toInt() - widget.totalPaddingTop + widget.scrollY)
        val offset = layout.getOffsetForHorizontal(line, event.x - widget.totalPaddingLeft + widget.scrollX)
        return buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()?.url
    }

    companion object {
        @JvmStatic
        fun create(): ClickableLinkMethod = ClickableLinkMethod()
    }
}
