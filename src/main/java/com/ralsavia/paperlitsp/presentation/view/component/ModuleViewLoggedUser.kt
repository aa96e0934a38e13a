/*
 * Shows who is signed in and the featured issue's date. bind wraps update between the listener's
 * start and loaded calls. update sets both lines, so each call overwrites what an earlier one
 * showed; the activity bind receives is not used.
 */
package com.ralsavia.paperlitsp.presentation.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.config.AppConfiguration
import com.ralsavia.android.filmtv.R
import com.ralsavia.reader.model.IssueModel
import com.ralsavia.reader.util.StreamUtils
import core.AppContext

/**
 * The magazine home's account module: who is signed in (or, where sign-in is on, an invitation to sign in) and the
 * featured issue's date.
 */
class ModuleViewLoggedUser(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), ModuleView {

    /** The featured issue and the configuration, which says whether sign-in is on. */
    class Data(val issue: IssueModel, val configuration: AppConfiguration)

    private var listener: ModuleView.ModuleLoadingListener? = null
    private val user: TextView
    private val issueDate: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.module_view_logged_user, this, true)
        user = findViewById(R.id.module_sso_user)
        issueDate = findViewById(R.id.module_sso_issue_date)
    }

    override fun setLoadingListener(listener: ModuleView.ModuleLoadingListener) {
        this.listener = listener
    }

    fun bind(activity: FragmentActivity?, data: Data) {
        listener?.onLoadingStarted()
        update(data.issue, data.configuration)
        listener?.onModuleLoaded(ModuleView.ModuleType.SSO_MODULE)
    }

    fun update(issue: IssueModel, configuration: AppConfiguration) {
        showUser(configuration)
        // A null from the formatter leaves the line empty rather than showing stale text.
        issueDate.text = StreamUtils.formatDate(issue.date) ?: ""
    }

    fun showUser(configuration: AppConfiguration) {
        // The email is read from the shared app context's profile on every call, not from the data
        // passed in.
        val email = AppContext.instance.userProfile?.getEmail()
        // A signed-in email wins. With none, the sign-in invitation shows only when the
        // configuration has sign-in on; otherwise the line is empty.
        user.text = email ?: if (configuration.isSsoEnabled) context.getString(R.string.module_sso_sign_in) else ""
    }
}
