/*
 * Parses the "items" array of a JSON document into Gallery objects and keeps them in a list that
 * getGalleries returns directly. New galleries are appended, so a second setData adds to the first
 * call's results, and the whole string then goes to the base model. Two lists are equal when they
 * hold galleries with the same ids in the same order.
 */
package app.feed;

import com.ralsavia.reader.util.JsonModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;

public class GalleryList extends JsonModel<GalleryList> {

    private List<Gallery> galleries;

    public GalleryList() {
        this(new ArrayList<Gallery>());
    }

    private GalleryList(List<Gallery> galleries) {
        this.galleries = galleries;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equals;

        if (obj == this) {
            equals = true;
        } else {
            equals = ((obj != null) && (obj.getClass() == this.getClass()));
            if (equals) {
                equals = (galleries.equals(((GalleryList) obj).galleries));
            }
        }

        return (equals);
    }

    public List<Gallery> getGalleries() {
        return galleries;
    }

    @Override
    public GalleryList setData(String jsonString) {

        try {
            JSONObject json = new JSONObject(jsonString);
            JSONArray galleries = json.getJSONArray("items");

            for (int i = 0; i < galleries.length(); i++) {
                String galleryString = galleries.getJSONObject(i).toString();
                Gallery gallery = new Gallery().setData(galleryString);
                this.galleries.add(gallery);
            }

        } catch (JSONException e) {
            Logger.error("Error parsing the Gallery list");
        }

        return super.setData(jsonString);
    }

}
