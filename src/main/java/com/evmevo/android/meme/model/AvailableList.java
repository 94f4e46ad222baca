/*
 * Plain entity for one row of the AVAILABLE_LIST table, mapped column by column by
 * AvailableListDao. It holds a name, a listKey, a nextKey and two flags. Every field is a boxed
 * type so it can be null, which the DAO stores as SQL NULL and reads back as null.
 */
package com.evmevo.android.meme.model;

public class AvailableList {

    /**
     * Null until the entity is inserted; AvailableListDao then sets it from the row id SQLite
     * assigned.
     */
    private Long id;
    private String name;
    private String listKey;
    private String nextKey;
    /**
     * Boxed so that null (not set) stays distinct from false. The DAO keeps that three-way
     * difference when storing and reading.
     */
    private Boolean endOfList;
    private Boolean isCollection;

    public AvailableList() {
    }

    public AvailableList(Long id, String name, String listKey, String nextKey, Boolean endOfList, Boolean isCollection) {
        this.id = id;
        this.name = name;
        this.listKey = listKey;
        this.nextKey = nextKey;
        this.endOfList = endOfList;
        this.isCollection = isCollection;
    }

    public Long getId() {
        return id;
    }

    public void setEndOfList(Boolean endOfList) {
        this.endOfList = endOfList;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setIsCollection(Boolean isCollection) {
        this.isCollection = isCollection;
    }

    public void setListKey(String listKey) {
        this.listKey = listKey;
    }

    public String getListKey() {
        return listKey;
    }

    public void setNextKey(String nextKey) {
        this.nextKey = nextKey;
    }

    public String getNextKey() {
        return nextKey;
    }

    public Boolean getEndOfList() {
        return endOfList;
    }

    public Boolean getIsCollection() {
        return isCollection;
    }

}
