package app.feed;

import com.ralsavia.reader.util.JsonModel;

/**
 * The load status of a publication's sections, as the backend reports it; statuses of several sections merge into
 * one.
 */
public class PublicationLoadStatus extends JsonModel<PublicationLoadStatus> {

    /** Takes the other status's values over this one's. */
    public void merge(PublicationLoadStatus other) {
        mergeAll(other.toString());
    }
}
