package com.evmevo.android.meme.model;

/**
 * A user record of the USER table (UserDao). Nothing stores users yet.
 */
public class User {

    private Long id;
    private String userId;
    private String avatarUrl;
    private String displayName;
    private String profileUrl;

    public User(Long id, String userId, String avatarUrl, String displayName, String profileUrl) {
        this.id = id;
        this.userId = userId;
        this.avatarUrl = avatarUrl;
        this.displayName = displayName;
        this.profileUrl = profileUrl;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }
}
