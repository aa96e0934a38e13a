package com.ralsavia.paperlitsp.presentation.view.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralsavia.android.filmtv.R;

/**
 * The dialog of an account action: a spinner while it runs, then the text of its result.
 */
public class PPDialog extends Dialog {

    public PPDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_pp);
    }

    public void showSpinner() {
        findViewById(R.id.pp_dialog_spinner).setVisibility(View.VISIBLE);
        findViewById(R.id.pp_dialog_text).setVisibility(View.GONE);
    }

    public void setResultText(String text) {
        findViewById(R.id.pp_dialog_spinner).setVisibility(View.GONE);
        TextView result = findViewById(R.id.pp_dialog_text);
        result.setText(text);
        result.setVisibility(View.VISIBLE);
    }
}
