package com.ralsavia.paperlitsp.presentation.view.component

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.config.AppConfiguration
import app.option.OptionType
import com.ralsavia.android.filmtv.R
import com.ralsavia.paperlitcore.configuration.FeaturedArticleContent
import com.ralsavia.paperlitcore.configuration.FeaturedArticleContentList
import com.ralsavia.paperlitsp.presentation.view.paywall.PaywallDialogFragment
import com.ralsavia.paperlitsp.presentation.view.paywall.PaywallModel
import com.ralsavia.reader.model.IssueModel
import navigation.Navigator
import org.json.JSONObject

/**
 * The magazine home's featured article: the first article featured for the issue (or else the first featured at
 * all), which a tap opens in the in-app browser; the issue's line opens the issue when it is the user's, and the
 * paywall for it otherwise.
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
        issueLine.setOnClickListener { data?.let { openIssue(it.issue, it.navigator) } }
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

    /** An issue bought or in the archive opens in the reader; any other gets the paywall for its product. */
    private fun openIssue(issue: IssueModel, navigator: Navigator) {
        val activity = activity ?: return
        if (issue.optionType != OptionType.PURCHASABLE) {
            navigator.openIssue(activity, issue)
            return
        }
        val product = issue.getObjectForKey("product") as? JSONObject
        val model = PaywallModel().put("publicationId", issue.publicationId).put("issueId", issue.issueId)
            .put("productId", product?.opt("id")).put("storeProductId", product?.opt("sku"))
            .put("name", issue.name).put("coverUrl", issue.coverImageUri.toString())
        PaywallDialogFragment().apply { arguments = Bundle().apply { putString(PaywallDialogFragment.ARG_MODEL, model.toString()) } }
            .show(activity.supportFragmentManager, "paywall")
    }

    private fun open(content: FeaturedArticleContent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(content.createArticleIntent("featured_article_prefs", data?.configuration))
    }
}
