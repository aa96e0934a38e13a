/*
 * An array list of publication models that can also project its contents, in list order, into
 * lists of ids and of publications.
 */
package app.publications;

import com.ralsavia.paperlitcore.domain.Publication;
import com.ralsavia.paperlitsp.model.PublicationModel;

import java.util.ArrayList;
import java.util.List;

public class PublicationModelList extends ArrayList<PublicationModel> {

    private String filter = null;

    /**
     * Builds a new list on each call, so later changes to this list are not reflected in it.
     */
    public List<String> getIds() {
        List<String> list = new ArrayList<String>();
        for (PublicationModel model : this) {
            list.add(model.getId());
        }
        return list;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public List<Publication> getPublications() {
        List<Publication> list = new ArrayList<Publication>();
        for (PublicationModel model : this) {
            list.add(model.getPublication());
        }
        return list;
    }
    
}
