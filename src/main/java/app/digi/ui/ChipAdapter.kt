/*
 * Binds category configurations to chip buttons in a RecyclerView, highlighting the chip at
 * selectedIndex and passing a tapped chip's configuration to onChipClick. The caller owns all
 * state changes: updateChips replaces the list and setSelectedIndex moves the highlight, and each
 * redraws every row.
 */
package app.digi.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.config.CategoryConfiguration
import com.ralsavia.android.filmtv.R

class ChipAdapter(
    private var chips: List<CategoryConfiguration>? = null,
    private var selectedIndex: Int = -1,
    private val onChipClick: (CategoryConfiguration) -> Unit
) : RecyclerView.Adapter<ChipAdapter.ChipViewHolder>() {

    class ChipViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val chipButton: Button = view.findViewById(R.id.chipButton)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.digi_content_chip_item_template_3, parent, false)
        return ChipViewHolder(view)
    }

    /**
     * A null list counts as zero rows, so nothing is bound before updateChips supplies one.
     */
    override fun getItemCount(): Int = chips?.size ?: 0

    override fun onBindViewHolder(holder: ChipViewHolder, position: Int) {
        chips?.let { chips ->
            val configuration = chips[position] ?: return
            holder.chipButton.text = configuration.categoryLabel
            holder.chipButton.setOnClickListener { onChipClick.invoke(configuration) }

            // The default of -1 matches no position, so no chip is highlighted until
            // setSelectedIndex is called.
            if (position == selectedIndex) {
                holder.chipButton.setTextColor(holder.itemView.resources.getColor(R.color.accent_tint_color_1))
                holder.chipButton.setBackgroundResource(R.drawable.digi_content_chip_background_pressed)
            } else {
                // Both branches set colour and background because a recycled holder keeps the
                // styling of the row it showed before.
                holder.chipButton.setTextColor(holder.itemView.resources.getColor(R.color.secondary_tint_color_1))
                holder.chipButton.setBackgroundResource(R.drawable.digi_content_chip_background)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateChips(list: List<CategoryConfiguration>) {
        this.chips = list
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
        // Tapping a chip does not move the highlight by itself; a full redraw here restyles both
        // the old and the new selected chip.
        notifyDataSetChanged()
    }
}
