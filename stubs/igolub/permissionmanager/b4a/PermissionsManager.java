// Stand-in for the permissions-manager library's PermissionsManager: only CheckPermission, which this app calls.
package igolub.permissionmanager.b4a;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class PermissionsManager {
	public boolean CheckPermission(String permission) {
		return BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}
}
