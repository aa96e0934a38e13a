package com.ralsavia.reader.model.issue;

import android.graphics.Rect;

import com.ralsavia.reader.util.JsonModel;

/**
 * A page of the issue the reader shows, with its size ("width" and "height").
 */
public class PPPage extends JsonModel<PPPage> {

    public Rect getBounds() {
        return new Rect(0, 0, getIntForKey("width", 0), getIntForKey("height", 0));
    }
}
