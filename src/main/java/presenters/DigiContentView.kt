package presenters

import com.ralsavia.reader.model.issue.PPIssue
import content.DigiContentItem

/**
 * The digital-content dialog as its presenter tells it what it loaded.
 */
interface DigiContentView {

    fun showDigiContentList(digiContentList: List<DigiContentItem>)

    fun bindIssue(ppIssue: PPIssue)
}
