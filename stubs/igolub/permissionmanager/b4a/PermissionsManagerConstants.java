// Stand-in for the permissions-manager library's PermissionsManagerConstants: this app only names it as a field type.
package igolub.permissionmanager.b4a;

public class PermissionsManagerConstants {
}
