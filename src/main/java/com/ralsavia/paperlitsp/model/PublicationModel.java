package com.ralsavia.paperlitsp.model;

import com.ralsavia.paperlitcore.domain.Publication;

/**
 * A publication with the id the app knows it by.
 */
public class PublicationModel {
    private final String id;
    private final Publication publication;

    public PublicationModel(String id, Publication publication) {
        this.id = id;
        this.publication = publication;
    }

    public String getId() {
        return id;
    }

    public Publication getPublication() {
        return publication;
    }
}
