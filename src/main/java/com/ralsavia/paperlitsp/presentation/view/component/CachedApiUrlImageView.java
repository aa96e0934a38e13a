package com.ralsavia.paperlitsp.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An image view of an image at an API URL: see {@link CachedUrlImageView}, which this name hands on to.
 */
public class CachedApiUrlImageView extends CachedUrlImageView {

    public CachedApiUrlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
