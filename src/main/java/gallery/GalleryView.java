package gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view of the larger app that the graph injects; here it has only the constructor layouts inflate it with.
 */
public class GalleryView extends View {

    public GalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
