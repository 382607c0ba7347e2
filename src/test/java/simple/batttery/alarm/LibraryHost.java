package simple.batttery.alarm;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.BatteryManager;
import android.view.View;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

/** The host's part for the library-like classes: signing certificate, a module's BA, battery broadcast, a layout's views. */
class LibraryHost {
	/** A self-signed X.509 certificate (DER, EC P-256, "CN=Battery Alarm, O=Example"), made once with keytool. */
	static final byte[] CERT = Base64.getDecoder().decode("MIIBbjCCARSgAwIBAgIJAJhsAjRdSmnkMAoGCCqGSM49BAMCMCoxEDAOBgNVBAoTB0V4YW1wbGUxFjAUBgNVBAMTDUJhdHRlcnkgQWxhcm0wIBcNMjYxMjEyMDgxOTQ3WhgPMjEyNjExMTgwODE5NDdaMCoxEDAOBgNVBAoTB0V4YW1wbGUxFjAUBgNVBAMTDUJhdHRlcnkgQWxhcm0wWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAATTQJzbhP5/iz0qzHkoKyy796x7cUypt/choGhD5IfA+YRsuu4OHaY+DvNxL/72bYfFtN6owgpMYqTy2hCL8g7hoyEwHzAdBgNVHQ4EFgQUtsrgj6pTTZbJZcV4r5zlbQ2Cmu0wCgYIKoZIzj0EAwIDSAAwRQIgMuZEjw6Nxf7nXqIKIQjmQ/F7ONyt1OnUyWW9tn65cUUCIQCx6mFSnemwg/kJqbaIbiUGlGjSp8VBl2PpjHwjhXfdLQ==");

	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** A module's BA, as main creates it (sets BA.applicationContext). */
	static BA ba() {
		return new BA(app(), null, null, "simple.batttery.alarm", "simple.batttery.alarm.main");
	}

	/** The app as installed on a device: signed with CERT. */
	static void sign() {
		PackageInfo pi = shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName());
		// The package's signatures become CERT alone.
		pi.signatures = new Signature[] { new Signature(CERT) };
		// Filled from the running app when the package info has none.
		if (pi.applicationInfo == null)
			pi.applicationInfo = app().getApplicationInfo();
	}

	/** The battery at 57 %: the sticky broadcast (plugged null leaves EXTRA_PLUGGED out) and BatteryManager's capacity. */
	static void battery(Integer plugged, int status) {
		// The capacity 57 matches EXTRA_LEVEL 57 of scale 100, so both sources agree.
		shadowOf(batteryManager()).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 57);
		Intent i = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 57)
				.putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
				.putExtra(BatteryManager.EXTRA_STATUS, status).putExtra(BatteryManager.EXTRA_TEMPERATURE, 305)
				.putExtra(BatteryManager.EXTRA_VOLTAGE, 4123).putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion");
		if (plugged != null)
			i.putExtra(BatteryManager.EXTRA_PLUGGED, (int) plugged);
		// The sticky broadcast replaces the previous one, so each read sees only this state.
		app().sendStickyBroadcast(i);
	}

	static BatteryManager batteryManager() {
		return (BatteryManager) app().getSystemService(Context.BATTERY_SERVICE);
	}

	/** A layout's views by lower-case name, each in a FrameLayout at 10,20 sized 100x40. */
	static Map<String, ViewWrapperAndAnchor> views(String... names) {
		FrameLayout parent = new FrameLayout(app());
		Map<String, ViewWrapperAndAnchor> map = new LinkedHashMap<>();
		for (String n : names) {
			View v = new View(app());
			// All views share one parent, each 100x40.
			parent.addView(v, new FrameLayout.LayoutParams(100, 40));
			ViewWrapper<View> w = new ViewWrapper<>();
			w.setObject(v);
			// The script's changes show because each view starts at 10,20.
			w.setLeft(10);
			w.setTop(20);
			// Insertion order is kept, so results list views in the order given.
			map.put(n, new ViewWrapperAndAnchor(w));
		}
		return map;
	}

	static String place(ViewWrapperAndAnchor v) {
		return v.vw.getLeft() + "," + v.vw.getTop() + " " + v.vw.getWidth() + "x" + v.vw.getHeight();
	}
}
