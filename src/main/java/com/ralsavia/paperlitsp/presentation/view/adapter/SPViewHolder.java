package com.ralsavia.paperlitsp.presentation.view.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the app's newsstand lists.
 */
public class SPViewHolder extends RecyclerView.ViewHolder {

    public SPViewHolder(View itemView) {
        super(itemView);
    }
}
