package com.ralsavia.paperlitsp.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A view of the larger app that the graph injects; here it has only the constructor layouts inflate it with.
 */
public class TabStripView extends LinearLayout {

    public TabStripView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
