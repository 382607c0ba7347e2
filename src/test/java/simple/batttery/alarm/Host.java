package simple.batttery.alarm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.Ringtone;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.DateTime;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The host's part: what a phone does around the app (starts, broadcasts, clock, widget host). */
class Host {
	static final int WIDGET_ID = 7;

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** A new process: the modules' statics back to their first values. */
	static void newProcess() throws Exception {
		// Only these modules are reset; any other class keeps its statics across tests.
		for (Class<?> c : new Class<?>[] { startservisb.class, widgetservice.class, main.class, fonthelper.class }) {
			for (Field f : c.getDeclaredFields()) {
				int m = f.getModifiers();
				// Static finals are skipped, since reflection cannot set them.
				if (!Modifier.isStatic(m) || Modifier.isFinal(m))
					continue;
				f.setAccessible(true);
				Class<?> t = f.getType();
				// Strings become "", booleans false except a field named firstTime, which becomes
				// true. int, long and float become 0, and everything else null. Any other
				// primitive type would get null and make set throw.
				f.set(null, t == String.class ? "" : t == boolean.class ? f.getName().equals("firstTime")
						: t == int.class ? (Object) 0 : t == long.class ? (Object) 0L : t == float.class ? (Object) 0f : null);
			}
		}
	}

	static final String DEFAULTS = "kapac=true\nprog=false\nmaxBatM=99\nminBatM=15\nvoiceM=true\nsoundM=false\nkontM=true\nstopM=false\n"
			+ "chkNotifM=true\nodlM=30\nikonaM=vi\nnotifUcestalost=high\nslikaSmajl=With face\nglasM=false\nwcC=true\n"
			+ "wcF=true\nwcP=true\nwcV=true\nwslika=true\nwbtxt=-16711936\nsleep=true\nvremeOD=22:00:00\nvremeDO=06:00:00\n";

	static java.io.File map() {
		return new java.io.File(app().getFilesDir(), "Map.txt");
	}

	/** Opens the app with saved settings: the defaults with some of them changed (key=value). */
	static void openWith(String... changes) throws Exception {
		String s = DEFAULTS;
		for (String c : changes)
			s = s.replaceAll("(?m)^" + c.split("=")[0] + "=.*$", "") + c + "\n";
		Files.writeString(map().toPath(), s);
		open();
	}

	/** Grants what a user grants, opens main and lets the service it starts create and start. */
	static void open() throws Exception {
		phoneSounds();
		grant();
		// onCreate only asks for the service; startServices below actually creates and starts it.
		Robolectric.buildActivity(main.class).create();
		startServices();
	}

	/** A phone's default sounds behind their settings URIs, and its audio streams' volumes above 0. */
	static void phoneSounds() {
		// The shadow player is given a 30 s clip for each URI, so ringtones on them can load and
		// play.
		for (Uri uri : new Uri[] { Settings.System.DEFAULT_ALARM_ALERT_URI, Settings.System.DEFAULT_RINGTONE_URI, Settings.System.DEFAULT_NOTIFICATION_URI })
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), uri), new ShadowMediaPlayer.MediaInfo(30000, 0));
		AudioManager am = (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);
		// Stream ids run consecutively from STREAM_VOICE_CALL to STREAM_ACCESSIBILITY; each is set
		// to its maximum.
		for (int stream = AudioManager.STREAM_VOICE_CALL; stream <= AudioManager.STREAM_ACCESSIBILITY; stream++)
			am.setStreamVolume(stream, am.getStreamMaxVolume(stream), 0);
	}

	/** The ringtone the app last loaded: its URI and whether it plays. */
	static String ringtone() {
		if (!startservisb.ringtone.IsInitialized())
			return "none";
		Ringtone r = (Ringtone) startservisb.ringtone.getObject();
		return r.getUri() + (r.isPlaying() ? " playing" : " stopped");
	}

	static void grant() {
		shadowOf(app()).grantPermissions("android.permission.SCHEDULE_EXACT_ALARM", "android.permission.POST_NOTIFICATIONS");
	}

	/** Creates (once) and starts the service for each start the app or the system asked for. */
	static void startServices() {
		idle();
		Intent i;
		// The loop drains the queue, including any starts that the service requests while
		// starting.
		while ((i = shadowOf(app()).getNextStartedService()) != null) {
			// The service is created only once; later intents go to the same instance's
			// onStartCommand, as they would on a running service.
			if (startservisb.mostCurrent == null)
				Robolectric.buildService(startservisb.class, i).create();
			startservisb.mostCurrent.onStartCommand(i, 0, 1);
			idle();
		}
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the clock run for ms, with everything that is due on the way. */
	static void pass(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Moves the phone's clock forward to the next hh:mm. */
	static void clockTo(int hour, int minute) {
		Calendar c = Calendar.getInstance();
		long now = DateTime.getNow();
		c.setTimeInMillis(now);
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, minute);
		c.set(Calendar.SECOND, 0);
		// The millisecond field is kept from now. If the target is not later than now, it moves to
		// the next day, so the clock always advances.
		if (c.getTimeInMillis() <= now)
			c.add(Calendar.DAY_OF_MONTH, 1);
		ShadowSystemClock.advanceBy(Duration.ofMillis(c.getTimeInMillis() - now));
	}

	/** The battery's sticky broadcast: plug is usb, ac or none; 30.5 °C and 4.123 V. */
	static void battery(int level, String plug) {
		// There is no EXTRA_STATUS or health. 305 is 30.5 °C and 4123 is 4.123 V. Any plug string
		// other than usb or ac counts as none.
		Intent i = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
				.putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_TEMPERATURE, 305)
				.putExtra(BatteryManager.EXTRA_VOLTAGE, 4123)
				.putExtra(BatteryManager.EXTRA_PLUGGED, plug.equals("usb") ? BatteryManager.BATTERY_PLUGGED_USB
						: plug.equals("ac") ? BatteryManager.BATTERY_PLUGGED_AC : 0);
		app().sendStickyBroadcast(i);
		idle();
	}

	/** The device's charge counter (µAh) and current (µA), as its BatteryManager reports them. */
	static void meter(int chargeCounter, int current) {
		// Call this only after open(): it needs the service's batteryManager.
		BatteryManager bm = (BatteryManager) startservisb.batteryManager.getObject();
		shadowOf(bm).setIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, chargeCounter);
		shadowOf(bm).setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, current);
	}

	/** Puts the app's widget on the home screen; the launcher then asks it for an update. */
	static void addWidget() {
		AppWidgetProviderInfo info = new AppWidgetProviderInfo();
		info.provider = new ComponentName(app(), widgetservice.class);
		info.initialLayout = R.layout.widgetservice_layout;
		shadowOf(AppWidgetManager.getInstance(app())).addBoundWidget(WIDGET_ID, info);
		// The widget must be bound before the update broadcast, or the provider has no id to draw
		// into.
		widgetBroadcast(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
	}

	static void widgetBroadcast(String action) {
		// The explicit component means only widgetservice receives the broadcast.
		app().sendBroadcast(new Intent(action).setComponent(new ComponentName(app(), widgetservice.class))
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] { WIDGET_ID }));
		idle();
	}

	static View widget() {
		return shadowOf(AppWidgetManager.getInstance(app())).getViewFor(WIDGET_ID);
	}

	static TextView label() {
		return widget().findViewById(R.id.label1);
	}

	/** The widget's pictures that show, by asset name. */
	static List<String> pictures() throws Exception {
		List<String> shown = new ArrayList<>();
		for (int id : new int[] { R.id.imageview1, R.id.imageview2, R.id.imageview3, R.id.imageview4 }) {
			ImageView v = widget().findViewById(id);
			if (v.getVisibility() == View.VISIBLE)
				shown.add(asset(((BitmapDrawable) v.getDrawable()).getBitmap()));
		}
		return shown;
	}

	/** The widget picture's asset name. */
	static String asset(Bitmap b) throws Exception {
		for (String name : app().getAssets().list(""))
			if (name.matches("(b\\d+|[lmh][ou]\\d|grom)\\.png") && BitmapFactory.decodeStream(app().getAssets().open(name)).sameAs(b))
				return name;
		return "?";
	}

	/** Title and text of each notification on show. */
	static List<String> notifications() {
		List<String> out = new ArrayList<>();
		NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
		for (Notification n : shadowOf(nm).getAllNotifications())
			out.add(n.extras.getString(Notification.EXTRA_TITLE) + " | " + n.extras.getString(Notification.EXTRA_TEXT));
		return out;
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** How often each sound asset has played. */
	static int played(String asset) {
		String path = new java.io.File(app().getCacheDir(), asset).getAbsolutePath();
		// Playbacks are counted by the cache-directory path of the asset; any other path counts 0.
		return shadowOf(startservisb.soundPool.getObject()).getPathPlaybacks(path).size();
	}
}
