package com.ralsavia.paperlitsp.presentation.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.config.AppConfiguration
import com.ralsavia.android.filmtv.R
import com.ralsavia.paperlitcore.configuration.FeaturedArticleContent
import com.ralsavia.paperlitcore.configuration.FeaturedArticleContentList
import com.ralsavia.reader.model.IssueModel
import navigation.Navigator

/**
 * The magazine home's featured article: the first article featured for the issue (or else the first featured at
 * all), which a tap opens in the in-app browser; the issue's line opens the issue.
 */
class ModuleViewFeaturedArticle(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), ModuleView {

    /** The featured issue, the featured contents, the configuration their pages read, the navigator that opens the issue. */
    class Data(val issue: IssueModel, val articles: FeaturedArticleContentList, val configuration: AppConfiguration,
               val navigator: Navigator)

    private var listener: ModuleView.ModuleLoadingListener? = null
    private var data: Data? = null
    private var activity: FragmentActivity? = null
    private val title: TextView
    private val issueLine: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.module_view_featured_article, this, true)
        title = findViewById(R.id.module_featured_article_title)
        issueLine = findViewById(R.id.module_featured_article_issue)
        title.setOnClickListener { featured()?.let { open(it) } }
        issueLine.setOnClickListener { data?.let { it.navigator.openIssue(activity, it.issue) } }
    }

    override fun setLoadingListener(listener: ModuleView.ModuleLoadingListener) {
        this.listener = listener
    }

    fun bind(activity: FragmentActivity?, data: Data) {
        listener?.onLoadingStarted()
        this.activity = activity
        this.data = data
        update(data.issue)
        listener?.onModuleLoaded(ModuleView.ModuleType.FEATURED_ARTICLE_MODULE)
    }

    fun update(issue: IssueModel) {
        data = data?.let { Data(issue, it.articles, it.configuration, it.navigator) }
        title.text = featured()?.articles?.firstOrNull()?.title ?: ""
        issueLine.text = issue.name ?: issue.issueId ?: ""
    }

    private fun featured(): FeaturedArticleContent? =
        data?.let { it.issue.featuredContent ?: it.articles.contents.firstOrNull { content -> content != null } }

    private fun open(content: FeaturedArticleContent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(content.createArticleIntent("featured_article_prefs", data?.configuration))
    }
}
