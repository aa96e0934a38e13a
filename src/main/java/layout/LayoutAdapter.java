package layout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * How a list lays out its rows: prepared once the screen is there, then its layout manager.
 */
public interface LayoutAdapter {

    void prepare();

    RecyclerView.LayoutManager getLayoutManager();
}
