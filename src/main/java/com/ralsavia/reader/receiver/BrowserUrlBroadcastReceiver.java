package com.ralsavia.reader.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralsavia.reader.activity.BrowserActivity;

/**
 * Opens the URL of the app's local broadcast of its own name in the in-app browser, with the broadcast's extras, from
 * the app that registered it.
 */
public class BrowserUrlBroadcastReceiver extends BroadcastReceiver {

    public static final String ACTION = "com.ralsavia.reader.receiver.BrowserUrlBroadcastReceiver";

    private final Context app;

    public BrowserUrlBroadcastReceiver(Context app) {
        this.app = app;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        app.startActivity(new Intent(app, BrowserActivity.class).putExtras(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
