package com.ralsavia.paperlitsp.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The cached URL image view under the name the digital-content screens use.
 */
public class CachedApiUrlImageView extends CachedUrlImageView {

    public CachedApiUrlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
