package app.graphics;

import android.graphics.Bitmap;

/**
 * Applies some filter to a Bitmap.
 */
public interface BitmapFilter {
	
	/**
	 * Applies some filter to a Bitmap and returns a filtered Bitmap.
	 * 
	 * @param original The Bitmap to filter.
	 * @return The filtered Bitmap.
	 */
    public Bitmap apply( Bitmap original );
    
}
