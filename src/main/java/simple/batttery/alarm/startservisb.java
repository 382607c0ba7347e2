package simple.batttery.alarm;

import android.app.Service;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ContentResolverWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.phone.PhoneEvents;
import anywheresoftware.b4a.phone.RingtoneManagerWrapper;
import anywheresoftware.b4j.object.JavaObject;

import de.amberhome.locale.AHLocale;
import de.amberhome.locale.AHTranslator;

import igolub.permissionmanager.b4a.PermissionsManager;

/**
 * All state lives in static fields, so every instance of this service and any other class reading
 * them share one copy, and values last as long as the process.
 */
public class startservisb extends Service {

	// Permissions Manager object
	public static PermissionsManager permissionsManager;

	/**
	 * Text fields start as empty strings rather than null, so they can be read or concatenated
	 * before the first assignment.
	 */
	public static String statusText = "";

	/**
	 * This defaults to 0 until set, so a check against the threshold before the first reading sees
	 * an empty battery.
	 */
	public static int batteryLevel;

	/**
	 * Both flags default to false, so no alarm is enabled until one is set.
	 */
	public static boolean alarmEnabled, alarmEnabled2;
	/**
	 * Defaults to 0; compared with batteryLevel, a 0 threshold cannot be crossed from above by a
	 * level that never falls below 0.
	 */
	public static int batteryLevelThreshold;
	public static String alarmMessage = "";
	/**
	 * This stays null until assigned, unlike alarmSoundPath, which starts empty; code must not
	 * assume the two are set together.
	 */
	public static ContentResolverWrapper.UriWrapper alarmSoundUri;
	public static String alarmSoundPath = "";

	public static String batteryStatus = "", lastStatusLabel = "", channelId = "";
	/**
	 * Defaults to 0 until assigned.
	 */
	public static int dayCounter;

	/**
	 * Null until assigned, so reading settings before it is created throws.
	 */
	public static Map settingsMap;

	public static PhoneEvents phoneEvents;
	/**
	 * These handles are null until assigned, so each must be set before use.
	 */
	public static JavaObject batteryJavaHandle, batteryManager, context, ringtoneManager;

	// Service components and utilities
	public static Phone phone;
	/**
	 * Null until assigned, so it must be created before a notification is shown.
	 */
	public static NotificationWrapper notification;
	public static AHLocale locale;
	public static AHTranslator translator;
	public static ContentResolverWrapper.UriWrapper defaultSoundUri;
	public static RingtoneManagerWrapper ringtoneManager2;
	public static CanvasWrapper.BitmapWrapper appIconBitmap;
	public static CSBuilder cardBuilder;

	// Drawable objects / Group 4
	public static CanvasWrapper.BitmapWrapper bitmapGroup4Slot7;

	// Drawable objects / Group 5
	public static CanvasWrapper.BitmapWrapper batteryBitmap5_0, batteryBitmap5_1, batteryBitmap5_2, batteryBitmap5_3, batteryBitmap5_4, batteryBitmap5_5, batteryBitmap5_6, batteryBitmap5_7;

	// Drawable objects / Group 6
	public static CanvasWrapper.BitmapWrapper batteryBitmap6_0, batteryBitmap6_1, batteryBitmap6_2, batteryBitmap6_3, batteryBitmap6_4, batteryBitmap6_5, batteryBitmap6_6, batteryBitmap6_7;

	// Drawable objects / Group 7
	public static CanvasWrapper.BitmapWrapper batteryBitmap7_0, batteryBitmap7_1, batteryBitmap7_2, batteryBitmap7_3, batteryBitmap7_4, batteryBitmap7_5, batteryBitmap7_6, batteryBitmap7_7;

	// Drawable objects / Group 8
	public static CanvasWrapper.BitmapWrapper batteryBitmap8_0, batteryBitmap8_1, batteryBitmap8_2, batteryBitmap8_3, batteryBitmap8_4, batteryBitmap8_5, batteryBitmap8_6, batteryBitmap8_7;

	// Drawable objects / Group 9
	public static CanvasWrapper.BitmapWrapper batteryBitmap9_0, batteryBitmap9_1, batteryBitmap9_2, batteryBitmap9_3, batteryBitmap9_4, batteryBitmap9_5, batteryBitmap9_6, batteryBitmap9_7;

	// Drawable objects / Group 10
	public static CanvasWrapper.BitmapWrapper batteryBitmap10_0, batteryBitmap10_1, batteryBitmap10_2, batteryBitmap10_3,
			batteryBitmap10_4, batteryBitmap10_5, batteryBitmap10_6, batteryBitmap10_7;

	// Drawable objects / Group 11
	public static CanvasWrapper.BitmapWrapper batteryBitmap11_0, batteryBitmap11_1, batteryBitmap11_2, batteryBitmap11_3,
			batteryBitmap11_4, batteryBitmap11_5, batteryBitmap11_6, batteryBitmap11_7;

	// Drawable objects / Group 12
	public static CanvasWrapper.BitmapWrapper batteryBitmap12_0, batteryBitmap12_1, batteryBitmap12_2, batteryBitmap12_3,
			batteryBitmap12_4, batteryBitmap12_5, batteryBitmap12_6, batteryBitmap12_7;

	// Drawable objects / Group 13
	public static CanvasWrapper.BitmapWrapper batteryBitmap13_0, batteryBitmap13_1, batteryBitmap13_2, batteryBitmap13_3,
			batteryBitmap13_4, batteryBitmap13_5, batteryBitmap13_6, batteryBitmap13_7;

	// Drawable objects / Group 14
	public static CanvasWrapper.BitmapWrapper batteryBitmap14_0, batteryBitmap14_1, batteryBitmap14_2, batteryBitmap14_3,
			batteryBitmap14_4, batteryBitmap14_5, batteryBitmap14_6, batteryBitmap14_7;

	// Drawable objects / Group 15
	public static CanvasWrapper.BitmapWrapper batteryBitmap15_0, batteryBitmap15_1, batteryBitmap15_2, batteryBitmap15_3,
			batteryBitmap15_4, batteryBitmap15_5, batteryBitmap15_6, batteryBitmap15_7;

	// Drawable objects / Group 16
	public static CanvasWrapper.BitmapWrapper batteryBitmap16_0, batteryBitmap16_1, batteryBitmap16_2, batteryBitmap16_3,
			batteryBitmap16_4, batteryBitmap16_5, batteryBitmap16_6, batteryBitmap16_7;

	// Drawable objects / Group 17
	public static CanvasWrapper.BitmapWrapper[] batteryBitmapSet17_0;
	/**
	 * Slot 0 of this group is the array batteryBitmapSet17_0, so this plain list starts at 1; code
	 * walking slots 0 to 7 must handle slot 0 as an array.
	 */
	public static CanvasWrapper.BitmapWrapper batteryBitmap17_1, batteryBitmap17_2, batteryBitmap17_3,
			batteryBitmap17_4, batteryBitmap17_5, batteryBitmap17_6, batteryBitmap17_7;

	// Drawable objects / Group 18
	public static CanvasWrapper.BitmapWrapper batteryBitmap18_0, batteryBitmap18_1, batteryBitmap18_2, batteryBitmap18_3,
			batteryBitmap18_4, batteryBitmap18_5, batteryBitmap18_6, batteryBitmap18_7;

	// Drawable objects / Group 19
	public static CanvasWrapper.BitmapWrapper batteryBitmap19_0, batteryBitmap19_1, batteryBitmap19_2, batteryBitmap19_3;
	/**
	 * This slot is an array, unlike its neighbours, and stays null until assigned, so code
	 * indexing it needs a null check first.
	 */
	public static CanvasWrapper.BitmapWrapper[] batteryBitmapSet19_4;
	/**
	 * Slot 4 of this group is the array above, so the plain slots resume at 5.
	 */
	public static CanvasWrapper.BitmapWrapper batteryBitmap19_5, batteryBitmap19_6, batteryBitmap19_7;

	// Drawable objects / Group 20
	public static CanvasWrapper.BitmapWrapper batteryBitmap20_0, batteryBitmap20_1, batteryBitmap20_2, batteryBitmap20_3,
			batteryBitmap20_4, batteryBitmap20_5, batteryBitmap20_6, batteryBitmap20_7;

	// Drawable objects / Group 21
	public static CanvasWrapper.BitmapWrapper batteryBitmap21_0, batteryBitmap21_1, batteryBitmap21_2, batteryBitmap21_3,
			batteryBitmap21_4, batteryBitmap21_5, batteryBitmap21_6, batteryBitmap21_7;

	// Drawable objects / Group 22
	public static CanvasWrapper.BitmapWrapper batteryBitmap22_0, batteryBitmap22_1;
	/**
	 * This slot is an array, not a single bitmap like the rest of its group, and stays null until
	 * assigned.
	 */
	public static CanvasWrapper.BitmapWrapper[] batteryBitmapSet22_2;
	/**
	 * Slot 2 of this group is the array above, so the plain slots resume at 3.
	 */
	public static CanvasWrapper.BitmapWrapper batteryBitmap22_3, batteryBitmap22_4, batteryBitmap22_5, batteryBitmap22_6, batteryBitmap22_7;

	// Drawable objects / Group 23
	public static CanvasWrapper.BitmapWrapper batteryBitmap23_0, batteryBitmap23_1, batteryBitmap23_2, batteryBitmap23_3,
			batteryBitmap23_4, batteryBitmap23_5, batteryBitmap23_6, batteryBitmap23_7;

	// Drawable objects / Group 24
	public static CanvasWrapper.BitmapWrapper[] batteryBitmapSet24_0;
	/**
	 * Slot 0 of this group is the array batteryBitmapSet24_0, so this plain list starts at 1.
	 */
	public static CanvasWrapper.BitmapWrapper batteryBitmap24_1, batteryBitmap24_2, batteryBitmap24_3,
			batteryBitmap24_4, batteryBitmap24_5, batteryBitmap24_6, batteryBitmap24_7;

	// Drawable objects / Group 25
	public static CanvasWrapper.BitmapWrapper batteryBitmap25_0, batteryBitmap25_1, batteryBitmap25_2, batteryBitmap25_3,
			batteryBitmap25_4, batteryBitmap25_5, batteryBitmap25_6, batteryBitmap25_7;

	// Drawable objects / Group 26
	public static CanvasWrapper.BitmapWrapper batteryBitmap26_0, batteryBitmap26_1, batteryBitmap26_2, batteryBitmap26_3,
			batteryBitmap26_4, batteryBitmap26_5, batteryBitmap26_6, batteryBitmap26_7;

	// Drawable objects / Group 27
	public static CanvasWrapper.BitmapWrapper batteryBitmap27_0, batteryBitmap27_1, batteryBitmap27_2, batteryBitmap27_3,
			batteryBitmap27_4, batteryBitmap27_5, batteryBitmap27_6, batteryBitmap27_7;

	// Drawable objects / Group 28
	public static CanvasWrapper.BitmapWrapper batteryBitmap28_0, batteryBitmap28_1, batteryBitmap28_2, batteryBitmap28_3,
			batteryBitmap28_4, batteryBitmap28_5, batteryBitmap28_6, batteryBitmap28_7;

	// Drawable objects / Group 29
	public static CanvasWrapper.BitmapWrapper batteryBitmap29_0, batteryBitmap29_1, batteryBitmap29_2, batteryBitmap29_3,
			batteryBitmap29_4, batteryBitmap29_5;
}
