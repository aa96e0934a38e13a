package pages;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view of the larger app that the graph injects; here it has only the constructor layouts inflate it with.
 */
public class PageView extends View {

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
