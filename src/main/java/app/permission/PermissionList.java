package app.permission;

import java.util.ArrayList;

/** The runtime permissions PermissionUtils collects before it asks for them. */
public final class PermissionList extends ArrayList<String> {
}
