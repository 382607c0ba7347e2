// Stand-in for the B4A core runtime's ServiceHelper: only the members this app's service calls.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	private final Service service;
	public int AutomaticForegroundMode;

	public ServiceHelper(Service service) {
		this.service = service;
	}

	/** Nothing to set up process-wide here. */
	public static void init() {
	}

	public void StartForeground(int id, Notification notification) {
		service.startForeground(id, notification);
	}

	/** Nothing is put in the foreground automatically here, so there is nothing to stop. */
	public void StopAutomaticForeground() {
	}

	/** No Starter service waits here: create and start run at once. */
	public static class StarterHelper {
		public static boolean startFromServiceCreate(BA ba, boolean unused) {
			return true;
		}

		public static boolean onStartCommand(BA ba, Runnable handleStart) {
			handleStart.run();
			return true;
		}

		/** Nothing is waited for: runs it now. */
		public static void addWaitForLayout(Runnable r) {
			r.run();
		}

		public static void removeWaitForLayout() {
		}

		/** The start intent, or the intent a receiver forwarded in "b4a_internal_intent". */
		@SuppressWarnings("deprecation")
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
			IntentWrapper iw = new IntentWrapper();
			if (intent != null && intent.hasExtra("b4a_internal_intent")) {
				Parcelable inner = intent.getParcelableExtra("b4a_internal_intent");
				if (inner instanceof Intent)
					intent = (Intent) inner;
			}
			iw.setObject(intent);
			return iw;
		}

		public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> unused) {
			if (foreground && android.os.Build.VERSION.SDK_INT >= 26)
				context.startForegroundService(intent);
			else
				context.startService(intent);
		}
	}
}
