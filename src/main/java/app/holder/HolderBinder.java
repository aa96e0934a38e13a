/*
 * Paints a list row's item view with its style's background colour, then passes the style's key
 * with that view to the callbacks. The style, callbacks and holder are fixed at construction, so
 * every bind acts on the same row.
 */
package app.holder;

import com.ralsavia.paperlitsp.presentation.view.adapter.SPViewHolder;
import com.ralsavia.reader.util.ResourceUtils;

import app.config.ListItemCallbacks;

/**
 * Gives a row its style's background, kept live by the callbacks.
 */
public class HolderBinder {

    private final HolderStyle style;
    private final ListItemCallbacks callbacks;
    private final SPViewHolder holder;

    public HolderBinder(HolderStyle style, ListItemCallbacks callbacks, SPViewHolder holder) {
        this.style = style;
        this.callbacks = callbacks;
        this.holder = holder;
    }

    public void bind(int position) {
        // The colour resource is resolved against the row view's own context, so no context is
        // passed in.
        holder.itemView.setBackgroundColor(ResourceUtils.getColor(holder.itemView.getContext(), style.getBackgroundColor()));
        callbacks.bindAccessory(style.getBackgroundKey(), holder.itemView);
    }
}
