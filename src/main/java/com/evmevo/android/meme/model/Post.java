/*
 * Plain data holder for one POST row: PostDao builds or refills it from a cursor and reads it when
 * binding a statement. Every field is a wrapper type, so a NULL column comes back as null rather
 * than 0 or false.
 */
package com.evmevo.android.meme.model;

/**
 * A stored post of the POST table. id is the row id; postId is the API's id, by which posts are
 * looked up. photo and tags hold the API's raw JSON, which PostItemViewModel parses.
 */
public class Post {

    /**
     * Null until the post is inserted; PostDao's updateKeyAfterInsert then sets it to the new
     * rowid.
     */
    private Long id;
    private String postId;
    private String title;
    private String ogTitle;
    private String ogDescription;
    /**
     * Read from and written to the INTEGER column CREATED as a 32-bit int.
     */
    private Integer created;
    private String url;
    /**
     * Holds one of PostConstant's TYPE_ values, such as 2 for an animated post, or null if never
     * set.
     */
    private Integer type;
    private String photo;
    private String tags;
    private Integer socialLike;
    private Integer socialShare;
    /**
     * Three states: true, false, or null when the LIKED column is NULL.
     */
    private Boolean liked;

    /**
     * Leaves every field null for the setters to fill in.
     */
    public Post() {
    }

    /**
     * Argument order matches PostDao's column ordinals 0 to 12, and PostDao's readEntity passes
     * columns by position, so swapping two arguments of the same type here would silently swap
     * those columns.
     */
    public Post(Long id, String postId, String title, String ogTitle, String ogDescription, Integer created,
                String url, Integer type, String photo, String tags, Integer socialLike, Integer socialShare,
                Boolean liked) {
        this.id = id;
        this.postId = postId;
        this.title = title;
        this.ogTitle = ogTitle;
        this.ogDescription = ogDescription;
        this.created = created;
        this.url = url;
        this.type = type;
        this.photo = photo;
        this.tags = tags;
        this.socialLike = socialLike;
        this.socialShare = socialShare;
        this.liked = liked;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOgTitle() {
        return ogTitle;
    }

    public void setOgTitle(String ogTitle) {
        this.ogTitle = ogTitle;
    }

    public String getOgDescription() {
        return ogDescription;
    }

    public void setOgDescription(String ogDescription) {
        this.ogDescription = ogDescription;
    }

    public Integer getCreated() {
        return created;
    }

    public void setCreated(Integer created) {
        this.created = created;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public Integer getSocialLike() {
        return socialLike;
    }

    public void setSocialLike(Integer socialLike) {
        this.socialLike = socialLike;
    }

    public Integer getSocialShare() {
        return socialShare;
    }

    public void setSocialShare(Integer socialShare) {
        this.socialShare = socialShare;
    }

    public Boolean getLiked() {
        return liked;
    }

    public void setLiked(Boolean liked) {
        this.liked = liked;
    }
}
