package com.ralsavia.paperlitsp.presentation.view.component.newsstandbanners;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The place of the newsstand's banners in a home layout.
 */
public class NewsstandBannersContainer extends FrameLayout {

    public NewsstandBannersContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
