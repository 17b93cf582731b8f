package app.permission;

/** Builds the permission list PermissionUtils asks for, and drops its empty entries. */
public final class PermissionFilter {
    private PermissionFilter() {
    }

    public static PermissionList create() {
        return new PermissionList();
    }

    /** The names of the list that are set, in order. */
    public static PermissionList filter(PermissionList permissions) {
        PermissionList out = new PermissionList();
        for (String permission : permissions) {
            // Only nulls are dropped; duplicates and empty strings are kept, in their order.
            if (permission != null) {
                out.add(permission);
            }
        }
        return out;
    }
}
