package com.ralsavia.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The app's button, as its layouts inflate it.
 */
public class PPButton extends Button {

    public PPButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
