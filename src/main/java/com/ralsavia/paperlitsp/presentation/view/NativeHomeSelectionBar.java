package com.ralsavia.paperlitsp.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.config.ListItemCallbacks;

/**
 * A view of the larger app that the graph fills through SelectionBarBinder; it shows nothing here.
 */
public class NativeHomeSelectionBar extends LinearLayout {

    public ListItemCallbacks listItemCallbacks;

    public NativeHomeSelectionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
