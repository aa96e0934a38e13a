/*
 * Renders DigiContentItem rows with a title, a subtitle and an icon, using ItemConfiguration
 * entries to map each item's kind to a display label and icon URI. updateItems swaps both lists
 * together and redraws all rows, and a tap on a row hands its item to onDigiContentClick.
 */
package app.digi.ui

import android.annotation.SuppressLint
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ItemConfiguration
import com.ralsavia.android.filmtv.R
import com.ralsavia.paperlitsp.presentation.view.component.CachedApiUrlImageView
import com.ralsavia.reader.view.PPTextView
import content.DigiContentItem

class DigiContentAdapter(
    private var items: List<DigiContentItem>? = null,
    private var labelItems: List<ItemConfiguration>? = null,
    private val onDigiContentClick: (DigiContentItem) -> Unit
) : RecyclerView.Adapter<DigiContentAdapter.ContentViewHolder>() {

    class ContentViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        val titleView: PPTextView = view.findViewById(R.id.titleTextView)
        val subTitleView: PPTextView = view.findViewById(R.id.subTitleTextView)
        val iconView: CachedApiUrlImageView = view.findViewById(R.id.iconImageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.digi_content_item_template_3, parent, false)
        return ContentViewHolder(view)
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        items?.let { items ->
            val item = items[position] ?: return
            // Blank titles, including whitespace-only ones, set the view to GONE so it takes no
            // layout space.
            if (item.title().isBlank()) {
                holder.titleView.visibility = View.GONE
            } else {
                holder.titleView.visibility = View.VISIBLE
                holder.titleView.text = item.title()
            }
            // The raw kind stays as the subtitle when no label entry matches.
            holder.subTitleView.text = item.kind()
            // Cleared first so a recycled holder cannot keep the previous row's icon when no entry
            // matches.
            holder.iconView.setImageDrawable(null)
            // The loop never breaks early, so when several entries share a kind the last one wins;
            // for example, entries with labels X then Y for kind "a" show Y and Y's icon.
            labelItems?.forEach { labelItem ->
                if (labelItem.kind == item.kind()) {
                    holder.iconView.setImageURI(Uri.parse(labelItem.icon))
                    holder.subTitleView.text = labelItem.label
                }
            }
            holder.itemView.setOnClickListener {
                onDigiContentClick.invoke(item)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(items: List<DigiContentItem>, labelItemsList: List<ItemConfiguration>) {
        this.items = items
        this.labelItems = labelItemsList
        notifyDataSetChanged()
    }
}
