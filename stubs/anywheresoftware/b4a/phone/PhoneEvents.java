// Stand-in for the B4A Phone library's PhoneEvents: only the battery-changed event, which this app uses.
package anywheresoftware.b4a.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

/** Raises <name>_batterychanged(level, scale, plugged, intent) for each ACTION_BATTERY_CHANGED. */
public class PhoneEvents {
	private BroadcastReceiver receiver;

	public void Initialize(final BA ba, String eventName) {
		final String event = eventName.toLowerCase() + "_batterychanged";
		Context app = BA.applicationContext;
		if (receiver != null)
			app.unregisterReceiver(receiver);
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				IntentWrapper iw = new IntentWrapper();
				iw.setObject(intent);
				ba.raiseEvent(PhoneEvents.this, event,
						intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0),
						intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0),
						intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) > 0, iw);
			}
		};
		// Only battery changes are registered in this stub, while B4A's PhoneEvents also registers
		// for its other events (screen, connectivity and more) that the module handles.
		IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		if (Build.VERSION.SDK_INT >= 33)
			app.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
		else
			app.registerReceiver(receiver, filter);
	}
}
