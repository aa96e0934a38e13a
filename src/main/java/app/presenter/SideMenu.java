package app.presenter;

import android.view.MotionEvent;
import android.view.View;

import com.ralsavia.paperlitsp.presentation.view.activity.MenuActivity;

/**
 * A menu as its activity drives it: built from the configuration (update, reset), shown and hidden, and told of the
 * activity's lifecycle, back presses and touches.
 */
public interface SideMenu {

    void reset();

    void update();

    /** True when the menu took the back press. */
    boolean onBackPressed(MenuActivity activity);

    void addMissingItems();

    void addSsoButton();

    void show();

    void collapse();

    void hideMenu();

    void invalidateMenu();

    void highlightView(View view);

    void onStart();

    void onResume();

    void onStop();

    boolean dispatchTouch(MotionEvent event);

    void setBackgroundUrl(String url);
}
