/*
 * Shows one featured article title and the issue it belongs to. bind reports the start of loading
 * to the listener, fills the two text views from the issues, then reports the module loaded, all
 * in one synchronous call; the activity it is given is not used.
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
import issue.receivers.FeaturedArticleMerger

/**
 * The magazine home's best interview: the first article featured for the issues that have featured content, and
 * the issue it is in.
 */
class ModuleViewBestInterview(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), ModuleView {

    /** The issues, with their featured content. */
    class Data(val issues: ArrayList<IssueModel>)

    private var listener: ModuleView.ModuleLoadingListener? = null
    private val title: TextView
    private val issueLine: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.module_view_best_interview, this, true)
        title = findViewById(R.id.module_best_interview_title)
        issueLine = findViewById(R.id.module_best_interview_issue)
    }

    override fun setLoadingListener(listener: ModuleView.ModuleLoadingListener) {
        this.listener = listener
    }

    fun bind(activity: FragmentActivity?, data: Data) {
        listener?.onLoadingStarted()
        update(data.issues)
        listener?.onModuleLoaded(ModuleView.ModuleType.BEST_INTERVIEW_MODULE)
    }

    fun update(issues: MutableList<IssueModel>) {
        // Only the first issue the merger keeps counts; with no such issue, both lines end up
        // empty.
        val issue = FeaturedArticleMerger().filterIssuesWithArticles(issues).firstOrNull()
        title.text = issue?.featuredContent?.articles?.firstOrNull()?.title ?: ""
        // The issue's name, else its id, else empty, so a line never keeps text from an earlier
        // update.
        issueLine.text = issue?.name ?: issue?.issueId ?: ""
    }
}
