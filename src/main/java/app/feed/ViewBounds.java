/*
 * Turns a comma-separated "left,top,width,height" string into a Rect, converting width and height
 * into right and bottom edges.
 */
package app.feed;

import android.graphics.Rect;
import android.util.Log;

import com.ralsavia.reader.util.JsonModel;

import text.StringUtils;

public class ViewBounds extends JsonModel<ViewBounds> {

    public Rect getBounds() {

        String boundsString = getStringForKey("bounds");
        String[] array = StringUtils.split(boundsString, ",");
        Rect rect = null;

        try {
            int left = Integer.parseInt( array[0] );
            int top = Integer.parseInt( array[1] );
            int width = Integer.parseInt( array[2] );
            int height = Integer.parseInt( array[3] );
            // For "10,20,100,50" this gives left 10, top 20, right 110, bottom 70; any parse or
            // index failure is logged and leaves null.
            rect = new Rect(left, top, left + width, top + height);
        } catch (Exception e) {
            Log.e("Kiosk", "PPIssue.parseBounds - ", e);
        }

        return rect;
    }
}
