/*
 * Static helpers that turn colour and drawable resource ids into values through ContextCompat,
 * with -1 read as no resource (transparent or null), and set a view's background.
 */
package com.ralsavia.reader.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Colours and drawables by resource id, where -1 stands for none.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    /** Transparent for -1. */
    public static int getColor(Context context, int colorRes) {
        return colorRes == -1 ? Color.TRANSPARENT : ContextCompat.getColor(context, colorRes);
    }

    /** Null for -1. */
    public static Drawable getDrawable(Context context, int drawableRes) {
        return drawableRes == -1 ? null : ContextCompat.getDrawable(context, drawableRes);
    }

    /**
     * Passing getDrawable's null for -1 removes the view's background.
     */
    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }
}
