package com.evmevo.android.meme.model;

import unnamed.btw;

/**
 * Properties of entity User.
 */
public class UserDao$Properties {
    /**
     * Ordinals must match cursor offsets and the bind indices minus one. Only Id passes true, and
     * it maps to "_id".
     */
    public final static btw Id = new btw(0, Long.class, "id", true, "_id");
    public final static btw UserId = new btw(1, String.class, "userId", false, "USER_ID");
    public final static btw AvatarUrl = new btw(2, String.class, "avatarUrl", false, "AVATAR_URL");
    public final static btw DisplayName = new btw(3, String.class, "displayName", false, "DISPLAY_NAME");
    public final static btw ProfileUrl = new btw(4, String.class, "profileUrl", false, "PROFILE_URL");
}
