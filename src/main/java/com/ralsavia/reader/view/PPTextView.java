package com.ralsavia.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's text view, as its layouts inflate it.
 */
public class PPTextView extends TextView {

    public PPTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
