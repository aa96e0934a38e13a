/*
 * Wraps one gallery's JSON; galleries are equal when their int galleryId values match, and the
 * getters cast raw stored values to Integer or String.
 */
package app.feed;

import com.ralsavia.reader.util.JsonModel;

public class Gallery extends JsonModel<Gallery> {

    @Override
    public boolean equals(Object obj) {
        boolean equals;

        if (obj == this) {
            equals = true;
        } else {
            equals = ((obj != null) && (obj.getClass() == this.getClass()));
            if (equals) {
                equals = (getGalleryId() == ((Gallery) obj).getGalleryId());
            }
        }

        return (equals);
    }

    public int getGalleryId() {
        // Unboxes the stored Integer, so "galleryId" must be present as a number for this call to
        // return.
        return (Integer)getObjectForKey("galleryId");
    }

    public String getGalleryName() {
        return (String)getObjectForKey("galleryName");
    }

    public String getGalleryUrl() {
        return (String)getObjectForKey("galleryUrl");
    }

    @Override
    public Gallery setData(String data) {
        return super.setData(data);
    }

}
