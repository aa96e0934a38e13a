package com.ralsavia.paperlitsp.presentation.view.component;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows the user a text over the current screen.
 */
public class NavigationHandler {

    public void showText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
