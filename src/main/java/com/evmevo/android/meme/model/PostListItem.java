package com.evmevo.android.meme.model;

/**
 * One entry of a stored post list (POST_LIST_ITEM): the list key and the row id of its post.
 * Lists are ordered by this entry's row id.
 */
public class PostListItem {

    private Long id;
    private String listKey;
    private Long postDBId;

    // Set by PostListItemDao on rows read from the table, so getPost can load the post.
    private transient DaoSession daoSession;
    private Post post;

    public PostListItem() {
    }

    public PostListItem(Long id, String listKey, Long postDBId) {
        this.id = id;
        this.listKey = listKey;
        this.postDBId = postDBId;
    }

    void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getListKey() {
        return listKey;
    }

    public void setListKey(String listKey) {
        this.listKey = listKey;
    }

    public Long getPostDBId() {
        return postDBId;
    }

    public void setPostDBId(Long postDBId) {
        this.postDBId = postDBId;
    }

    /**
     * The post given to setPost, or for a row read from the table its post, loaded once by
     * postDBId.
     */
    public Post getPost() {
        if (post == null && daoSession != null && postDBId != null) {
            post = daoSession.getPostDao().load(postDBId);
        }
        return post;
    }

    /**
     * Also points postDBId at the post's row.
     */
    public void setPost(Post post) {
        this.post = post;
        postDBId = post == null ? null : post.getId();
    }
}
