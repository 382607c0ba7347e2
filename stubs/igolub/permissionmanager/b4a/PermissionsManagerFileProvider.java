// Stand-in for the permissions-manager library's PermissionsManagerFileProvider: this app only names it as a field type.
package igolub.permissionmanager.b4a;

public class PermissionsManagerFileProvider {
}
