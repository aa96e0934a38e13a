package sidemenu;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * An entry of the side menu: a view with an icon and a title, told apart by its tag.
 */
public abstract class MenuItemView extends LinearLayout {

    protected MenuItemView(Context context) {
        super(context);
    }

    public abstract void setIcon(int iconRes);

    public abstract void setTitle(String title);
}
