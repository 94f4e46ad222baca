/*
 * Plain entity for one COLLECTION row, mapped by CollectionDao. It holds a numeric database id, a
 * separate string collectionId, a title, a description, and the raw imageJson text that
 * CollectionViewModel parses for its thumbnail.
 */
package com.evmevo.android.meme.model;

public class Collection {

    /**
     * Local row key, null until inserted. It is separate from collectionId, which
     * CollectionViewModel exposes as getId.
     */
    private Long id;
    private String collectionId;
    private String title;
    private String description;
    private String imageJson;

    public Collection() {
    }

    public Collection(Long id, String collectionId, String title, String description, String imageJson) {
        this.id = id;
        this.collectionId = collectionId;
        this.title = title;
        this.description = description;
        this.imageJson = imageJson;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setImageJson(String imageJson) {
        this.imageJson = imageJson;
    }

    public String getImageJson() {
        return imageJson;
    }

}
