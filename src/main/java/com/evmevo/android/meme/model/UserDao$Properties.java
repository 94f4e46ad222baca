package com.evmevo.android.meme.model;

import de.greenrobot.dao.Property;

/**
 * Properties of entity User.
 */
public class UserDao$Properties {
    /**
     * Ordinals must match cursor offsets and the bind indices minus one. Only Id passes true, and
     * it maps to "_id".
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
    public final static Property AvatarUrl = new Property(2, String.class, "avatarUrl", false, "AVATAR_URL");
    public final static Property DisplayName = new Property(3, String.class, "displayName", false, "DISPLAY_NAME");
    public final static Property ProfileUrl = new Property(4, String.class, "profileUrl", false, "PROFILE_URL");
}
