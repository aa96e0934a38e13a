/*
 * Supplies a drop-down adapter over the two newsstand search types, content and title, and marks
 * the selected one with a check image. The collapsed view and the drop-down rows both come from
 * one builder. It inflates a new item layout on each call and sets the prompt, arrow and separator
 * by whether it is building a drop-down row and where that row sits. setSelectedPosition stores
 * the new type and notifies observers, so the mark moves on the next redraw.
 */
package com.ralsavia.paperlitsp.presentation.view.fragment

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.ralsavia.android.filmtv.R
import search.SearchNewsstandType

class NewsstandTypeAdapter(
    private val context: Context,
    selectedType: SearchNewsstandType?
) : BaseAdapter() {

    companion object {
        /**
         * Fixed order shared by every instance: position 0 is CONTENT and 1 is TITLE, and
         * positions given to setSelectedPosition index into this list.
         */
        val types = listOf(SearchNewsstandType.CONTENT, SearchNewsstandType.TITLE)
    }

    /**
     * Can start null, and then no row shows the selected mark until setSelectedPosition is called.
     */
    private var selectedType: SearchNewsstandType? = selectedType

    override fun getCount(): Int = types.size

    override fun getItem(position: Int): Any = types[position]

    /**
     * Ids are just positions, which matches hasStableIds returning false.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View = createItemView(position, false)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View = createItemView(position, true)

    override fun isEmpty(): Boolean = types.isEmpty()

    override fun getViewTypeCount(): Int = 1

    override fun getItemViewType(position: Int): Int = 0

    override fun hasStableIds(): Boolean = false

    /**
     * convertView is not passed in, so every call inflates a fresh view with the layout's default
     * visibilities and only the toggles below change them.
     */
    private fun createItemView(position: Int, isDropDown: Boolean): View {
        val type = types[position]
        val itemView = View.inflate(context, R.layout.fragment_search_newstand_type_item, null)

        itemView.findViewById<TextView>(R.id.nameTextView).text = context.getString(type.labelRes)

        // Only the first drop-down row turns the prompt on; the collapsed view and the other rows
        // keep the layout's own visibility for it.
        if (isDropDown && position == 0) {
            itemView.findViewById<View>(R.id.prompt).visibility = View.VISIBLE
        }

        // Compared by equality with the stored type, so a null selection hides the mark on every
        // row.
        itemView.findViewById<View>(R.id.selectedImageView).visibility =
            if (selectedType == type) View.VISIBLE else View.GONE


        updateArrowVisibility(isDropDown, itemView)
        updateSeparatorVisibility(position, isDropDown, itemView)

        return itemView
    }

    private fun updateArrowVisibility(isDropDown: Boolean, itemView: View) {
        itemView.findViewById<View>(R.id.arrowImageView).visibility =
            if (isDropDown) View.GONE else View.VISIBLE
    }

    /**
     * With two types, drop-down row 0 gets a separator and row 1 (count - 1) does not; the
     * collapsed view never shows one.
     */
    private fun updateSeparatorVisibility(position: Int, isDropDown: Boolean, itemView: View) {
        itemView.findViewById<View>(R.id.separator).visibility =
            if (isDropDown && position != count - 1) View.VISIBLE else View.GONE
    }

    /**
     * Positions outside 0..1 throw IndexOutOfBoundsException from the list lookup.
     */
    fun setSelectedPosition(position: Int) {
        selectedType = types[position]
        notifyDataSetChanged()
    }
}
