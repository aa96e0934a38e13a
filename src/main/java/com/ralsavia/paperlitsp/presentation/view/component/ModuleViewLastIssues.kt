/*
 * Lists the newest issues, one text line each, up to a count set in resources. bind wraps update
 * between the listener's start and loaded calls.
 */
package com.ralsavia.paperlitsp.presentation.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ralsavia.android.filmtv.R
import com.ralsavia.reader.model.IssueModel

/**
 * The magazine home's last issues: the newest issues, by date, one line each.
 */
class ModuleViewLastIssues(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), ModuleView {

    /** The issues to pick the newest from. */
    class Data(val issues: ArrayList<IssueModel>)

    private var listener: ModuleView.ModuleLoadingListener? = null
    private val list: LinearLayout

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.module_view_last_issues, this, true)
        list = findViewById(R.id.module_last_issues_list)
    }

    override fun setLoadingListener(listener: ModuleView.ModuleLoadingListener) {
        this.listener = listener
    }

    fun bind(activity: FragmentActivity?, data: Data) {
        listener?.onLoadingStarted()
        update(data.issues)
        listener?.onModuleLoaded(ModuleView.ModuleType.LAST_ISSUE_MODULE)
    }

    fun update(issues: MutableList<IssueModel>) {
        // Clearing first makes each update replace the rows instead of adding to them.
        list.removeAllViews()
        // Issues with no date sort as the empty string, so they fall after dated ones. With ten
        // issues and a count of three, the three greatest dates show; with fewer issues than the
        // count, all of them show.
        for (issue in issues.sortedByDescending { it.date ?: "" }.take(resources.getInteger(R.integer.module_last_issues_count))) {
            list.addView(TextView(context).apply { text = issue.name ?: issue.issueId })
        }
    }
}
