/*
 * Holds one permission name as a string constant.
 */
package app.build;

public final class PermissionConfig {

    public static final class PermissionNames {

        public static final String GETUI_PERMISSION = "getui.permission.GetuiService.com.fossil20.suso56";
    }
}
