package com.ralsavia.paperlitsp.presentation.view.component;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralsavia.paperlitsp.SPApplication;
import com.ralsavia.paperlitsp.presentation.view.activity.MenuActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

import logging.Logger;
import sidemenu.MenuItemView;

/**
 * The side menu: a layer over its activity's screen, hidden until opened, with two lists of entries (position 0 at
 * the top, 1 below it) over an optional background image.
 */
public class ResideMenu extends FrameLayout {

    private final ImageView background;
    private final LinearLayout[] lists = new LinearLayout[2];

    public ResideMenu(MenuActivity activity) {
        super(activity);
        // Opaque, and taking the touches, over the screen below.
        setBackgroundColor(Color.WHITE);
        setClickable(true);
        background = new ImageView(activity);
        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(background, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < lists.length; i++) {
            lists[i] = new LinearLayout(activity);
            lists[i].setOrientation(LinearLayout.VERTICAL);
            column.addView(lists[i]);
        }
        addView(column);
        setVisibility(GONE);
        activity.addContentView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The entries of the list at the position, in place of the ones before. */
    public void setItems(List<MenuItemView> items, int position) {
        lists[position].removeAllViews();
        for (MenuItemView item : items) {
            lists[position].addView(item);
        }
    }

    public void openMenu() {
        setVisibility(VISIBLE);
    }

    public boolean isOpen() {
        return getVisibility() == VISIBLE;
    }

    /** At the root the screen itself is shown, not the menu. */
    public boolean isAtRoot() {
        return !isOpen();
    }

    /** Hides the menu after the delay, in milliseconds. */
    public void close(int delay) {
        postDelayed(this::dismiss, delay);
    }

    public void goBack() {
        dismiss();
    }

    public void dismiss() {
        setVisibility(GONE);
    }

    public void highlight(View view) {
        for (LinearLayout list : lists) {
            for (int i = 0; i < list.getChildCount(); i++) {
                list.getChildAt(i).setSelected(list.getChildAt(i) == view);
            }
        }
    }

    public void setBackgroundFromUrlString(String url) {
        SPApplication app = (SPApplication) getContext().getApplicationContext();
        app.getWorker().execute(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                app.getMainThread().post(() -> background.setImageBitmap(bitmap));
            } catch (IOException e) {
                Logger.warn("No menu background at " + url + ": " + e.getMessage());
            }
        });
    }

    public void detach() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /** Lets go of the entries and the background. */
    public void release() {
        for (LinearLayout list : lists) {
            list.removeAllViews();
        }
        background.setImageDrawable(null);
    }
}
