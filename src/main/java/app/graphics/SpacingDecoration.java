package app.graphics;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A decoration for the items of a RecyclerView in order to achieve a given distance between them.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {
	
	private final int spacing;
	
	/**
	 * Class constructor
	 * 
	 * @param spacing The distance to include between the items.
	 */
	public SpacingDecoration( int spacing ) {
	    this.spacing = spacing;
	}
	
	@Override
	public void getItemOffsets( Rect outRect, View view, RecyclerView parent, RecyclerView.State state ) {
	    // Only the bottom offset is set, so every item, including the last, gets the spacing below
	    // it and the first item gets none above.
	    outRect.bottom = spacing;
	}
    
}
