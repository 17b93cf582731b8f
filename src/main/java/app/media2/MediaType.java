package app.media2;

/** Which media a storage permission check is for (PermissionUtils switches on the ordinal). */
public enum MediaType {
    /**
     * PermissionUtils switches on the ordinals, so keep this order and add new values at the end.
     */
    Audio,
    Video,
    Both
}
