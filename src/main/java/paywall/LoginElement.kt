/*
 * Fills a collapsible login section of the paywall. bindLogin first runs the base setup with the
 * callbacks, then sets the title and description texts and has the callbacks tint both with the
 * accent tint colour. Finally it styles the login button with the accent background colour and
 * attaches the click listener. Views missing from the layout are skipped by the safe calls, but
 * the callbacks still receive them as null.
 */
package paywall

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.config.ListItemCallbacks
import app.presentation.CollapsibleSection
import com.ralsavia.android.filmtv.R
import com.ralsavia.reader.view.PPButton
import com.ralsavia.reader.view.PPTextView
import theme.ColorResolver

class LoginElement @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : CollapsibleSection(context, attrs, defStyle) {

    fun bindLogin(title: String?, description: String?, listener: View.OnClickListener?, liveConfigurationListener: ListItemCallbacks) {
        super.setup(liveConfigurationListener)
        val viewResolver = ColorResolver()

        val titleView = findViewById<PPTextView>(R.id.title)
        titleView?.text = title
        liveConfigurationListener.bindPrimaryText(viewResolver.resolve(R.color.accent_tint_color_1), titleView)

        val descriptionView = findViewById<PPTextView>(R.id.description)
        descriptionView?.text = description
        liveConfigurationListener.bindPrimaryText(viewResolver.resolve(R.color.accent_tint_color_1), descriptionView)

        val loginButton = findViewById<PPButton>(R.id.login_button)
        liveConfigurationListener.bindAccessory(viewResolver.resolve(R.color.accent_background_color_1), loginButton)
        loginButton?.setOnClickListener(listener)
    }

    override val contentLayoutId: Int get() = R.layout.paywall_element_login

    override val titleId: Int get() = R.string.sp_login
}
