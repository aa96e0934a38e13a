package com.ralsavia.paperlitsp.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A view of the larger app that the graph injects; here it has only the constructor layouts inflate it with.
 */
public class SectionListView extends FrameLayout {

    public SectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A section's holder that the graph injects; it has no members here.
     */
    public static class SectionViewHolder {
    }
}
