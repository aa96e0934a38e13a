/*
 * Shows a dialog that lists one issue's digital content, grouped under category chips. Tapping an
 * item either opens the issue or follows the item's link. The issue arrives as a parcelable
 * argument in onCreate, and onViewCreated fills the header, builds both adapters and asks the
 * presenter to load content. Acting as the presenter's view, the fragment receives bindIssue,
 * which stores the PPIssue and attaches the adapters, and showDigiContentList, which stores the
 * items and rebuilds the chips and the visible list. Chip clicks and reloads share
 * selectedChipIndex, which updateContentList keeps within the filtered categories.
 */
package com.ralsavia.paperlitsp.presentation.view.fragment.digicontent

import analytics.Analytics
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.ralsavia.android.filmtv.R
import com.ralsavia.paperlitsp.presentation.view.component.CachedApiUrlImageView
import com.ralsavia.reader.IPPApplication
import com.ralsavia.reader.model.IssueModel
import com.ralsavia.reader.model.issue.PPIssue
import com.ralsavia.reader.util.StreamUtils
import com.ralsavia.reader.view.PPTextView
import app.config.AppConfiguration
import app.config.CategoryConfiguration
import app.config.ItemConfiguration
import content.DigiContentItem
import core.UrlLauncher
import app.digi.ui.ChipAdapter
import app.digi.ui.DigiContentAdapter
import app.bookmarks.BaseDialogFragment
import app.injection2.AppInjector
import links.ContentLinkHandler
import logging.Logger
import navigation.Navigator
import presenters.DigiContentPresenter
import presenters.DigiContentView

class DigiContentFragment : BaseDialogFragment(), DigiContentView {

    // region Dependencies
    lateinit var presenter: DigiContentPresenter
    lateinit var navigator: Navigator
    lateinit var configuration: AppConfiguration
    lateinit var ppAnalytics: Analytics
    // endregion

    @BindView(R.id.chipGroup)
    lateinit var chipGroupRecyclerView: RecyclerView
    @BindView(R.id.digiContentRecyclerView)
    lateinit var digiContentRecyclerView: RecyclerView
    @BindView(R.id.spinner)
    lateinit var spinnerView: ProgressBar
    @BindView(R.id.issue_list_element_cover_image)
    lateinit var issueCoverImageView: CachedApiUrlImageView
    @BindView(R.id.issue_list_element_publication_name)
    lateinit var issuePublicationNameTextView: PPTextView
    @BindView(R.id.issue_list_element_issue_name)
    lateinit var issueNameTextView: PPTextView
    @BindView(R.id.goBackView)
    lateinit var goBackView: View
    @BindView(R.id.noContentTextView)
    lateinit var noContentTextView: PPTextView

    private lateinit var issueModel: IssueModel
    private lateinit var digiContentLabels: List<CategoryConfiguration>
    private lateinit var digiContentChipAdapter: ChipAdapter
    private lateinit var digiContentAdapter: DigiContentAdapter
    private lateinit var ppIssue: PPIssue
    private var digiContentList: List<DigiContentItem> = emptyList()
    /**
     * -1 means no chip is selected; updateContentList resets it to 0 when it is -1 or past the end
     * of the filtered categories.
     */
    private var selectedChipIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppInjector.injectDigiContent(this)
        injectDependencies()
        // Without an IssueModel argument the dialog dismisses itself instead of showing.
        arguments?.getParcelable<IssueModel>("IssueModel")?.let {
            this.issueModel = it
        } ?: dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The title bar is removed here because requestFeature has to be called before the
            // dialog's content is set.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.digi_content_template_3, container, false).also {
            ButterKnife.bind(this, it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.attachView(this)
        goBackView.setOnClickListener { dismiss() }
        issueCoverImageView.setImageURI(issueModel.coverImageUri)
        issueNameTextView.text = issueModel.name
        issuePublicationNameTextView.text = issueModel.publicationName

        // Starts empty; the real chip list is computed in updateContentList once content arrives.
        digiContentLabels = emptyList()
        // The index is looked up in the current filtered list, and updateContentList then filters
        // again and shows that chip's items.
        digiContentChipAdapter = ChipAdapter(digiContentLabels, onChipClick = {
            selectedChipIndex = digiContentLabels.indexOf(it)
            digiContentChipAdapter.setSelectedIndex(selectedChipIndex)
            updateContentList()
        })
        digiContentAdapter = DigiContentAdapter(emptyList()) { digiContentItem: DigiContentItem ->
            Logger.info("Digi content click: ${digiContentItem.title()} - ${digiContentItem.link()}")

            // If the issue is owned, the issue opens in the reader instead of the item's own link.
            if (presenter.isIssueOwned(issueModel)) {
                openIssue()
            } else {
                handleDigiContentClick(activity, digiContentItem.link())
            }
        }
        presenter.loadDigiContent(issueModel)
    }

    private fun injectDependencies() {
        AppInjector.injectDigiContent(this)
    }

    private fun openIssue() {
        issueModel.let {
            navigator.openDigiIssue(
                activity,
                it.coverImageUri.toString(),
                it.publicationId,
                it.name,
                it.issueFormat,
                it.publicationName,
                it.issueId,
                it.number,
                it.edition,
                it.slug,
                StreamUtils.formatDate(it.date), it.contentType
            )
        }
    }

    private fun handleDigiContentClick(activity: FragmentActivity?, link: String) {
        val linkHandler = ContentLinkHandler(ppAnalytics)

        val app = requireContext().applicationContext as IPPApplication
        // ppIssue is only set in bindIssue, so a click that comes before it throws
        // UninitializedPropertyAccessException.
        app.setCurrentIssue(ppIssue)

        // Non-empty links go through the content link handler with the app's link prefix;
        // otherwise the link is passed unchanged to UrlLauncher.
        if (StreamUtils.isNotEmpty(link)) linkHandler.openLink(
            activity!!, linkHandler.buildLink(
                link, linkHandler.getLinkPrefix(context)
            ), ppIssue
        )
        else UrlLauncher.openUrl(requireContext(), link, false)
    }

    override fun showDigiContentList(digiContentList: List<DigiContentItem>) {
        // The spinner is hidden as soon as any result arrives, even an empty list.
        spinnerView.visibility = View.GONE
        this.digiContentList = digiContentList
        updateContentList()
    }

    override fun bindIssue(ppIssue: PPIssue) {
        this.ppIssue = ppIssue
        // The adapters are attached only here, so both lists stay empty on screen until the
        // presenter binds an issue.
        chipGroupRecyclerView.adapter = digiContentChipAdapter
        digiContentRecyclerView.adapter = digiContentAdapter
    }

    /**
     * Recomputes which categories to show and which items belong to the selected one. Example:
     * with category A (kind video) and category B (kind pdf) and only video items loaded, only A
     * is kept, the selection resets to 0 if needed, and the list shows the video items.
     */
    private fun updateContentList() {
        digiContentLabels = configuration.categoryConfig().categories()
        // Keeps only categories where at least one loaded item's kind matches one of the
        // category's item kinds.
        digiContentLabels = digiContentLabels.filter { digiContentLabel ->
            digiContentList.any { digiContentItem ->
                digiContentLabel.items().map { it.kind() }.any {
                    it == digiContentItem.kind()
                }
            }
        }
        digiContentChipAdapter.updateChips(digiContentLabels)

        // Example: three categories with index 2 selected, then a reload that leaves two, gives 2
        // < 3, so the selection falls back to the first chip; if no categories are left, the index
        // becomes -1.
        if (digiContentLabels.size < selectedChipIndex + 1 || selectedChipIndex == -1) {
            selectedChipIndex = if (digiContentLabels.isNotEmpty()) 0 else -1
            digiContentChipAdapter.setSelectedIndex(0)
        }

        if (selectedChipIndex >= 0) {
            digiContentLabels[selectedChipIndex].let { digiContentLabel ->
                val digiContentList = mutableListOf<DigiContentItem>()
                val categoryItems = mutableListOf<ItemConfiguration>()
                // Each matching item is added once, and each time all of the category's item
                // configurations are appended, so categoryItems holds items().size entries per
                // matched item.
                this.digiContentList.filter {
                    digiContentLabel.items().map { item -> item.kind() }.any { kind ->
                        kind == it.kind()
                    }
                }.forEach {
                    categoryItems.addAll(digiContentLabel.items())
                    digiContentList.add(it)
                }

                digiContentAdapter.updateItems(digiContentList, categoryItems)
            }
        } else {
            digiContentAdapter.updateItems(emptyList(), emptyList())
        }

        // The local list is out of scope here, so this checks the field: the empty message shows
        // when nothing was loaded or when no category matched.
        if (digiContentList.isEmpty() || digiContentLabels.isEmpty()) {
            Logger.info("Digi content list or digi content labels list is empty")
            noContentTextView.visibility = View.VISIBLE
            digiContentRecyclerView.visibility = View.GONE
        } else {
            noContentTextView.visibility = View.GONE
            digiContentRecyclerView.visibility = View.VISIBLE
        }
    }

    companion object
}
