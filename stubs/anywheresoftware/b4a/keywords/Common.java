// Stand-in for the B4A core runtime's Common keywords: only the members this app calls.
package anywheresoftware.b4a.keywords;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Random;

public class Common {
	public static final Object Null = null;
	public static final boolean True = true, False = false;
	public static float Density = Resources.getSystem().getDisplayMetrics().density;
	public static final Colors Colors = new Colors();
	public static final TypefaceWrapper Typeface = new TypefaceWrapper();
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	public static final anywheresoftware.b4a.keywords.DateTime DateTime = new anywheresoftware.b4a.keywords.DateTime();

	private static final Random random = new Random();
	private static final int RETRY_MS = 100, MAX_RETRIES = 300;

	/**
	 * The id and color arguments are ignored in this stub, which writes msg at info level; B4A
	 * uses color for the log line's colour in the IDE.
	 */
	public static void LogImpl(String id, String msg, int color) {
		Log.i("B4A", msg);
	}

	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}

	// ---- calling subs of other modules ----

	/** Calls sub of a module (its Class) or class instance now; anything else is nothing to call. */
	public static Object CallSubNew(BA ba, Object component, String sub) {
		BA target = targetBA(component);
		if (target == null)
			return "";
		Object r = target.raiseEvent(component, sub);
		return r == null ? "" : r;
	}

	/** Calls sub later on the main looper; a module not running yet is started and waited for. */
	public static void CallSubDelayed(final BA ba, final Object component, final String sub) {
		if (!(component instanceof Class) && !(component instanceof B4AClass))
			return;
		final Handler h = new Handler(Looper.getMainLooper());
		h.post(new Runnable() {
			int tries;
			public void run() {
				BA target = targetBA(component);
				if (target != null) {
					target.raiseEvent(component, sub);
					return;
				}
				if (!(component instanceof Class))
					return;
				if (tries == 0)
					startModule(ba, (Class<?>) component);
				if (++tries <= MAX_RETRIES)
					h.postDelayed(this, RETRY_MS);
				else
					Log.w("B4A", "CallSubDelayed: " + ((Class<?>) component).getName() + " did not start; " + sub + " not called");
			}
		});
	}

	/** Resumes rs on the main looper after ms; its exceptions are logged. */
	public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				try {
					rs.resume(ba, null);
				} catch (Exception e) {
					ba.setLastException(e);
					Log.e("B4A", "Error in resumed sub", e);
				}
			}
		}, Math.max(0, ms));
	}

	private static BA targetBA(Object component) {
		if (component instanceof Class)
			return (BA) fieldValue((Class<?>) component, null, "processBA");
		if (component instanceof B4AClass)
			return (BA) fieldValue(component.getClass(), component, "ba");
		return null;
	}

	/** A field declared by cls or a superclass (static when o is null); null when none. */
	private static Object fieldValue(Class<?> cls, Object o, String name) {
		for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return null;
	}

	private static void startModule(BA ba, Class<?> cls) {
		Context ctx = ba.context;
		if (Service.class.isAssignableFrom(cls))
			ctx.startService(new Intent(ctx, cls));
		else if (BroadcastReceiver.class.isAssignableFrom(cls))
			ctx.sendBroadcast(new Intent(ctx, cls));
	}

	// ---- services, alarms, activities ----

	/** A Class, or a class name; "" is the calling module. */
	private static Class<?> moduleClass(BA ba, Object module) {
		if (module instanceof Class)
			return (Class<?>) module;
		String name = String.valueOf(module);
		try {
			return Class.forName(name.length() == 0 ? ba.className : name);
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	/** The broadcast that starts the service (to its <Module>$<module>_BR receiver), or null. */
	private static PendingIntent startIntent(BA ba, Object service) {
		Class<?> cls = moduleClass(ba, service);
		Class<?> br;
		try {
			br = Class.forName(cls.getName() + "$" + cls.getSimpleName() + "_BR");
		} catch (ClassNotFoundException e) {
			return null;
		}
		return PendingIntent.getBroadcast(ba.context, 0, new Intent(ba.context, br),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	public static void StartServiceAtExact(BA ba, Object service, long time, boolean wakeup) {
		PendingIntent pi = startIntent(ba, service);
		if (pi == null) {
			Log.w("B4A", "StartServiceAtExact: no receiver for " + service);
			return;
		}
		AlarmManager am = (AlarmManager) ba.context.getSystemService(Context.ALARM_SERVICE);
		am.setExact(wakeup ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, time, pi);
	}

	public static void CancelScheduledService(BA ba, Object service) {
		PendingIntent pi = startIntent(ba, service);
		if (pi != null)
			((AlarmManager) ba.context.getSystemService(Context.ALARM_SERVICE)).cancel(pi);
	}

	public static void StopService(BA ba, Object service) {
		ba.context.stopService(new Intent(ba.context, moduleClass(ba, service)));
	}

	public static void StartActivity(BA ba, Object activity) {
		Intent i = new Intent(ba.context, moduleClass(ba, activity));
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ba.context.startActivity(i);
	}

	// ---- user interface ----

	public static void ToastMessageShow(CharSequence text, boolean longDuration) {
		Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * BA.applicationContext.getResources().getDisplayMetrics().density);
	}

	/**
	 * Only Scale is filled in this stub; B4A's GetDeviceLayoutValues also sets the screen's Width
	 * and Height.
	 */
	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		LayoutValues lv = new LayoutValues();
		lv.Scale = BA.applicationContext.getResources().getDisplayMetrics().density;
		return lv;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String file) throws Exception {
		CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
		bw.setObject(decode(dir, file));
		return bw;
	}

	/** Scaled to w x h, or to fit inside it when keepAspectRatio. */
	public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String file, int w, int h, boolean keepAspectRatio) throws Exception {
		Bitmap b = decode(dir, file);
		if (keepAspectRatio) {
			double f = Math.min((double) w / b.getWidth(), (double) h / b.getHeight());
			w = Math.max(1, (int) Math.round(b.getWidth() * f));
			h = Math.max(1, (int) Math.round(b.getHeight() * f));
		}
		CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
		bw.setObject(Bitmap.createScaledBitmap(b, w, h, true));
		return bw;
	}

	private static Bitmap decode(String dir, String file) throws Exception {
		InputStream in = dir.equals(anywheresoftware.b4a.objects.streams.File.getDirAssets())
				? BA.applicationContext.getAssets().open(file) : new FileInputStream(new java.io.File(dir, file));
		try {
			Bitmap b = BitmapFactory.decodeStream(in);
			if (b == null)
				throw new RuntimeException("Error loading bitmap: " + file);
			return b;
		} finally {
			in.close();
		}
	}

	// ---- numbers ----

	/** format "I.D": at least I integer digits, at most D decimals, no grouping. */
	public static String SmartStringFormatter(String format, Object value) {
		String[] p = format.split("\\.");
		DecimalFormat df = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
		df.setGroupingUsed(false);
		df.setRoundingMode(RoundingMode.HALF_UP);
		df.setMinimumIntegerDigits(Integer.parseInt(p[0]));
		df.setMaximumFractionDigits(p.length > 1 ? Integer.parseInt(p[1]) : 0);
		return df.format(BA.ObjectToNumber(value));
	}

	public static double Max(double a, double b) {
		return Math.max(a, b);
	}

	public static double Abs(double d) {
		return Math.abs(d);
	}

	public static long Round(double d) {
		return Math.round(d);
	}

	/** min inclusive, max exclusive. */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}
}
