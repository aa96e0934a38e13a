/*
 * Fills a collapsible registration section of the paywall from the app configuration. bind runs
 * the base setup before anything else, then fills the title and description from the
 * configuration's registration texts and wires the register button. Each helper looks up its own
 * view and hands it to the callbacks with a colour from the shared resolver: accent tint for the
 * texts, accent background for the button.
 */
package paywall

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.config.AppConfiguration
import app.config.ListItemCallbacks
import app.presentation.CollapsibleSection
import com.ralsavia.android.filmtv.R
import com.ralsavia.reader.view.PPButton
import com.ralsavia.reader.view.PPTextView
import theme.ColorResolver

class RegistrationElement @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : CollapsibleSection(context, attrs, defStyle) {
    /**
     * One resolver serves all three bind helpers instead of a new one per call.
     */
    private val viewResolver = ColorResolver()

    fun bind(configuration: AppConfiguration,
             listener: View.OnClickListener?,
             liveConfigurationListener: ListItemCallbacks) {
        super.setup(liveConfigurationListener)
        bindTitle(configuration.getRegistrationTitle(), liveConfigurationListener)
        bindDescription(configuration.getRegistrationDescription(), liveConfigurationListener)
        bindButton(listener, liveConfigurationListener)
    }

    override val contentLayoutId: Int get() = R.layout.paywall_element_registration

    private fun bindDescription(text: String?, liveConfigurationListener: ListItemCallbacks) {
        val label = findViewById<PPTextView>(R.id.description)
        label?.text = text
        liveConfigurationListener.bindPrimaryText(viewResolver.resolve(R.color.accent_tint_color_1), label)
    }

    /**
     * A null listener is passed straight through, so the button then has no click handler; a
     * missing button skips the listener but still reaches the callbacks as null.
     */
    private fun bindButton(listener: View.OnClickListener?, liveConfigurationListener: ListItemCallbacks) {
        val button = findViewById<PPButton>(R.id.register_button)
        button?.setOnClickListener(listener)
        liveConfigurationListener.bindAccessory(viewResolver.resolve(R.color.accent_background_color_1), button)
    }

    private fun bindTitle(text: String?, liveConfigurationListener: ListItemCallbacks) {
        val label = findViewById<PPTextView>(R.id.title)
        label?.text = text
        liveConfigurationListener.bindPrimaryText(viewResolver.resolve(R.color.accent_tint_color_1), label)
    }

    override val titleId: Int get() = R.string.sp_register
}
