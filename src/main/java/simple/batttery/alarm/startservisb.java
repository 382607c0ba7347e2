/*
 * Runs battery monitoring as an Android service. _process_globals builds the bitmap holders and
 * lookup arrays. _service_create then loads icons from assets, reads or writes the Map.txt
 * settings into main's fields, loads translations and sounds, and sets up a one-second Timer and
 * battery events. Each battery event stores the level and plug state in static fields and runs
 * _baterija, which redraws the icon and widget text and starts or stops the repeating alarm.
 * _brojac_tick counts down to alarmTime on each timer tick and repeats the alert. All of this
 * state is static, and most methods reach main through mostCurrent, so they need a live service
 * instance.
 */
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
import android.content.Intent;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.audio.SoundPoolWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import b4a.example.dateutils;
import igolub.permissionmanager.b4a.PermissionsManagerConstants;
import igolub.permissionmanager.b4a.PermissionsManagerFileProvider;
import java.lang.reflect.Method;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.streams.File;
import android.os.BatteryManager;
import android.os.IBinder;
import anywheresoftware.b4a.objects.B4AException;
import android.content.Context;

/**
 * Keeps every setting, bitmap, text and alarm flag in static fields, so the values are shared by
 * all instances in the process. The instance fields only hold per-instance helpers such as the
 * ServiceHelper and module references.
 */
public class startservisb extends Service {


	// Permissions Manager object
	public static PermissionsManager permissionsManager;

	/**
	 * Set on each battery event when SDK_INT is above 21, as a whole number followed by "mAh". It
	 * keeps its old value when that read fails or the version is lower.
	 */
	public static String chargeCounterText = "";

	/**
	 * Battery percent from the latest battery event. It is used directly as an index into
	 * percentIcons and batteryIcons, which hold 101 entries each, so it must stay within 0..100.
	 * _process_globals sets it to 0, and _service_create turns 0 into 100 before the first event
	 * arrives.
	 */
	public static int batteryLevel;

	/**
	 * Both default to false: no alarm is enabled, and the phone counts as on battery until the first
	 * battery event.
	 */
	public static boolean alarmEnabled, plugged;
	/**
	 * The level last shown in the foreground, or at which an alarm stopped; 0 until then.
	 */
	public static int lastShownLevel;
	/**
	 * Uri text of the ringtone for the full-battery alarm, read from the "oZvukMax" setting. While
	 * it is empty, _showbatteryalert plays the bundled alarm sound instead, unless voice already
	 * played.
	 */
	public static String fullRingtoneUri = "";
	/**
	 * This stays null until assigned, unlike lowRingtoneUri, which starts empty; code must not
	 * assume the two are set together.
	 */
	public static ContentResolverWrapper.UriWrapper alarmSoundUri;
	/**
	 * Plays the same role for the low-battery alarm and is read from the "oZvukM" setting.
	 */
	public static String lowRingtoneUri = "";

	/**
	 * labelColor holds a color as decimal text, taken from Colors.Red or the "wbtxt" setting, not
	 * as a color object. widgetText is rebuilt by each _bat_ikone call. currentNowText keeps the
	 * last current reading whose magnitude was above 10.
	 */
	public static String currentNowText = "", labelColor = "", widgetText = "";
	public static int dayCounter;

	/**
	 * Holds the settings read from Map.txt in the internal folder. On first start it is filled
	 * with defaults, which are then written to that file.
	 */
	public static Map settingsMap;

	/**
	 * Initialized with the "Pe" prefix in _service_create, so its battery change events arrive in
	 * _pe_batterychanged.
	 */
	public static PhoneEvents phoneEvents;
	/**
	 * ringtone is replaced by _loadringtone and stopped by _stop. batteryManager becomes an
	 * android.os.BatteryManager instance that is queried for the charge counter and current.
	 * ringtoneManager is bound to the static RingtoneManager class and context to the process
	 * context; getRingtone needs both.
	 */
	public static JavaObject ringtone, batteryManager, context, ringtoneManager;

	// Service components and utilities
	public static Phone phone;
	/**
	 * Replaced by every nb6 build. After an alert it refers to the alert notification, and after
	 * _icon_notification it refers to the icon notification. All code posts and cancels it under
	 * id 1.
	 */
	public static NotificationWrapper notification;
	public static AHLocale locale;
	public static AHTranslator translator;
	public static ContentResolverWrapper.UriWrapper ringtoneUri;
	public static RingtoneManagerWrapper ringtoneManager2;
	public static CanvasWrapper.BitmapWrapper appIconBitmap;
	public static CSBuilder toastText;

	public static CanvasWrapper.BitmapWrapper notificationIcon;

	public static CanvasWrapper.BitmapWrapper batteryBitmap5_0, sleepIconBitmap, emptyIconBitmap, batteryBitmap5_3, batteryBitmap5_4, batteryBitmap5_5, batteryBitmap5_6, batteryBitmap5_7;

	public static CanvasWrapper.BitmapWrapper batteryBitmap6_0, batteryBitmap6_1, batteryBitmap6_2, batteryBitmap6_3, batteryBitmap6_4, batteryBitmap6_5, batteryBitmap6_6, batteryBitmap6_7;

	public static CanvasWrapper.BitmapWrapper batteryBitmap7_0, batteryBitmap7_1, batteryBitmap7_2, batteryBitmap7_3, batteryBitmap7_4, batteryBitmap7_5, batteryBitmap7_6, batteryBitmap7_7;

	public static CanvasWrapper.BitmapWrapper batteryBitmap8_0, batteryBitmap8_1, batteryBitmap8_2, batteryBitmap8_3, batteryBitmap8_4, batteryBitmap8_5, batteryBitmap8_6, batteryBitmap8_7;

	public static CanvasWrapper.BitmapWrapper batteryBitmap9_0, batteryBitmap9_1, batteryBitmap9_2, batteryBitmap9_3, batteryBitmap9_4, batteryBitmap9_5, batteryBitmap9_6, batteryBitmap9_7;

	public static CanvasWrapper.BitmapWrapper batteryBitmap10_0, batteryBitmap10_1, batteryBitmap10_2, batteryBitmap10_3,
			batteryBitmap10_4, batteryBitmap10_5, batteryBitmap10_6, batteryBitmap10_7;

	public static CanvasWrapper.BitmapWrapper batteryBitmap11_0, batteryBitmap11_1, batteryBitmap11_2, batteryBitmap11_3,
			batteryBitmap11_4, batteryBitmap11_5, batteryBitmap11_6, batteryBitmap11_7;

	public static CanvasWrapper.BitmapWrapper batteryBitmap12_0, batteryBitmap12_1, batteryBitmap12_2, batteryBitmap12_3,
			batteryBitmap12_4, batteryBitmap12_5, batteryBitmap12_6, batteryBitmap12_7;

	public static CanvasWrapper.BitmapWrapper batteryBitmap13_0, batteryBitmap13_1, batteryBitmap13_2, batteryBitmap13_3,
			batteryBitmap13_4, batteryBitmap13_5, batteryBitmap13_6, batteryBitmap13_7;

	public static CanvasWrapper.BitmapWrapper batteryBitmap14_0, batteryBitmap14_1, batteryBitmap14_2, batteryBitmap14_3,
			batteryBitmap14_4, batteryBitmap14_5, batteryBitmap14_6, batteryBitmap14_7;

	public static CanvasWrapper.BitmapWrapper batteryBitmap15_0, batteryBitmap15_1, batteryBitmap15_2, batteryBitmap15_3,
			batteryBitmap15_4, batteryBitmap15_5, batteryBitmap15_6, batteryBitmap15_7;

	public static CanvasWrapper.BitmapWrapper batteryBitmap16_0, batteryBitmap16_1, batteryBitmap16_2, batteryBitmap16_3,
			batteryBitmap16_4, batteryBitmap16_5, batteryBitmap16_6, batteryBitmap16_7;

	/**
	 * 101 level icons indexed by percent and loaded from "<n>-min.png". The default choice in
	 * _bat_ikone and the "vb" style on battery read it.
	 */
	public static CanvasWrapper.BitmapWrapper[] percentIcons;
	public static CanvasWrapper.BitmapWrapper batteryBitmap17_1, batteryBitmap17_2, batteryBitmap17_3,
			batteryBitmap17_4, batteryBitmap17_5, batteryBitmap17_6, batteryBitmap17_7;

	public static CanvasWrapper.BitmapWrapper batteryBitmap18_0, batteryBitmap18_1, batteryBitmap18_2, batteryBitmap18_3,
			batteryBitmap18_4, batteryBitmap18_5, batteryBitmap18_6, batteryBitmap18_7;

	public static CanvasWrapper.BitmapWrapper batteryBitmap19_0, batteryBitmap19_1, batteryBitmap19_2, batteryBitmap19_3;
	/**
	 * 11 icons, indices 0..10, loaded from "g<n>-min.png" in _service_create.
	 */
	public static CanvasWrapper.BitmapWrapper[] gIcons;
	public static CanvasWrapper.BitmapWrapper batteryBitmap19_5, batteryBitmap19_6, batteryBitmap19_7;

	public static CanvasWrapper.BitmapWrapper batteryBitmap20_0, batteryBitmap20_1, batteryBitmap20_2, batteryBitmap20_3,
			batteryBitmap20_4, batteryBitmap20_5, batteryBitmap20_6, batteryBitmap20_7;

	public static CanvasWrapper.BitmapWrapper batteryBitmap21_0, batteryBitmap21_1, batteryBitmap21_2, batteryBitmap21_3,
			batteryBitmap21_4, batteryBitmap21_5, batteryBitmap21_6, batteryBitmap21_7;

	public static CanvasWrapper.BitmapWrapper batteryBitmap22_0, batteryBitmap22_1;
	/**
	 * 21 icons loaded from "<n>p.png". The "vi" style uses them while plugged, one per five-point
	 * level band.
	 */
	public static CanvasWrapper.BitmapWrapper[] pIcons;
	public static CanvasWrapper.BitmapWrapper batteryBitmap22_3, batteryBitmap22_4, batteryBitmap22_5, batteryBitmap22_6, batteryBitmap22_7;

	public static CanvasWrapper.BitmapWrapper batteryBitmap23_0, batteryBitmap23_1, batteryBitmap23_2, batteryBitmap23_3,
			batteryBitmap23_4, batteryBitmap23_5, batteryBitmap23_6, batteryBitmap23_7;

	/**
	 * 21 icons loaded from "<n>f.png". They are the on-battery counterpart of pIcons for the "vi"
	 * style.
	 */
	public static CanvasWrapper.BitmapWrapper[] fIcons;
	public static CanvasWrapper.BitmapWrapper batteryBitmap24_1, batteryBitmap24_2, batteryBitmap24_3,
			batteryBitmap24_4, batteryBitmap24_5, batteryBitmap24_6, batteryBitmap24_7;

	public static CanvasWrapper.BitmapWrapper batteryBitmap25_0, batteryBitmap25_1, batteryBitmap25_2, batteryBitmap25_3,
			batteryBitmap25_4, batteryBitmap25_5, batteryBitmap25_6, batteryBitmap25_7;

	public static CanvasWrapper.BitmapWrapper batteryBitmap26_0, batteryBitmap26_1, batteryBitmap26_2, batteryBitmap26_3,
			batteryBitmap26_4, batteryBitmap26_5, batteryBitmap26_6, batteryBitmap26_7;

	public static CanvasWrapper.BitmapWrapper batteryBitmap27_0, batteryBitmap27_1, batteryBitmap27_2, batteryBitmap27_3,
			batteryBitmap27_4, batteryBitmap27_5, batteryBitmap27_6, batteryBitmap27_7;

	public static CanvasWrapper.BitmapWrapper batteryBitmap28_0, batteryBitmap28_1, batteryBitmap28_2, batteryBitmap28_3,
			batteryBitmap28_4, batteryBitmap28_5, batteryBitmap28_6, batteryBitmap28_7;

	public static CanvasWrapper.BitmapWrapper batteryBitmap29_0, batteryBitmap29_1, batteryBitmap29_2, batteryBitmap29_3,
			batteryBitmap29_4, batteryBitmap29_5;



	public static CanvasWrapper.BitmapWrapper iconBitmap01;
	public static CanvasWrapper.BitmapWrapper iconBitmap02;
	public static CanvasWrapper.BitmapWrapper iconBitmap03;
	public static CanvasWrapper.BitmapWrapper iconBitmap04;
	public static CanvasWrapper.BitmapWrapper iconBitmap05;
	public static CanvasWrapper.BitmapWrapper iconBitmap06;
	public static CanvasWrapper.BitmapWrapper iconBitmap07;
	public static CanvasWrapper.BitmapWrapper iconBitmap08;
	public static CanvasWrapper.BitmapWrapper iconBitmap09;
	public static CanvasWrapper.BitmapWrapper iconBitmap10;
	public static CanvasWrapper.BitmapWrapper iconBitmap11;
	public static CanvasWrapper.BitmapWrapper iconBitmap12;
	public static CanvasWrapper.BitmapWrapper iconBitmap13;
	public static CanvasWrapper.BitmapWrapper iconBitmap14;
	public static CanvasWrapper.BitmapWrapper iconBitmap15;
	public static CanvasWrapper.BitmapWrapper iconBitmap16;
	public static CanvasWrapper.BitmapWrapper iconBitmap17;
	public static CanvasWrapper.BitmapWrapper iconBitmap18;
	public static CanvasWrapper.BitmapWrapper iconBitmap19;
	public static CanvasWrapper.BitmapWrapper iconBitmap20;
	public static CanvasWrapper.BitmapWrapper iconBitmap21;
	public static CanvasWrapper.BitmapWrapper iconBitmap22;
	public static CanvasWrapper.BitmapWrapper iconBitmap23;
	public static CanvasWrapper.BitmapWrapper iconBitmap24;
	public static CanvasWrapper.BitmapWrapper iconBitmap25;
	public static CanvasWrapper.BitmapWrapper iconBitmap26;
	public static CanvasWrapper.BitmapWrapper iconBitmap27;
	public static CanvasWrapper.BitmapWrapper iconBitmap28;
	public static CanvasWrapper.BitmapWrapper iconBitmap29;
	public static CanvasWrapper.BitmapWrapper iconBitmap30;
	public static CanvasWrapper.BitmapWrapper iconBitmap31;
	public static CanvasWrapper.BitmapWrapper iconBitmap32;
	public static CanvasWrapper.BitmapWrapper iconBitmap33;
	public static CanvasWrapper.BitmapWrapper iconBitmap34;
	public static CanvasWrapper.BitmapWrapper iconBitmap35;
	public static CanvasWrapper.BitmapWrapper iconBitmap36;
	public static CanvasWrapper.BitmapWrapper iconBitmap37;
	public static CanvasWrapper.BitmapWrapper iconBitmap38;
	public static CanvasWrapper.BitmapWrapper iconBitmap39;
	public static CanvasWrapper.BitmapWrapper iconBitmap40;
	public static CanvasWrapper.BitmapWrapper iconBitmap41;
	public static CanvasWrapper.BitmapWrapper iconBitmap42;
	public static CanvasWrapper.BitmapWrapper iconBitmap43;
	public static CanvasWrapper.BitmapWrapper iconBitmap44;
	public static CanvasWrapper.BitmapWrapper iconBitmap45;
	public static CanvasWrapper.BitmapWrapper iconBitmap46;
	public static CanvasWrapper.BitmapWrapper iconBitmap47;
	public static CanvasWrapper.BitmapWrapper iconBitmap48;
	public static CanvasWrapper.BitmapWrapper iconBitmap49;
	public static CanvasWrapper.BitmapWrapper iconBitmap50;
	public static CanvasWrapper.BitmapWrapper iconBitmap51;
	public static CanvasWrapper.BitmapWrapper iconBitmap52;
	public static CanvasWrapper.BitmapWrapper iconBitmap53;
	public static CanvasWrapper.BitmapWrapper iconBitmap54;
	public static CanvasWrapper.BitmapWrapper iconBitmap55;
	public static CanvasWrapper.BitmapWrapper iconBitmap56;
	public static CanvasWrapper.BitmapWrapper iconBitmap57;
	public static CanvasWrapper.BitmapWrapper iconBitmap58;
	public static String iconName = "";
	public static CanvasWrapper.BitmapWrapper iconBitmap59;
	public static CanvasWrapper.BitmapWrapper iconBitmap60;
	public static CanvasWrapper.BitmapWrapper iconBitmap61;
	public static CanvasWrapper.BitmapWrapper iconBitmap62;
	public static CanvasWrapper.BitmapWrapper iconBitmap63;
	/**
	 * 101 icons loaded from "<n>b.png" and indexed by percent. The "vb" style uses them while
	 * plugged.
	 */
	public static CanvasWrapper.BitmapWrapper[] batteryIcons;
	/**
	 * Initialized for two streams in _service_create. The sound id fields hold the ids that Load
	 * returns, stored as text. Every Play parses them back with Double.parseDouble, so each must
	 * hold a number before its sound is played.
	 */
	public static SoundPoolWrapper soundPool;
	public static String alarmLabel = "";
	public static String alarmSoundId = "";
	public static String fullSoundId = "";
	public static String lowSoundId = "";
	public static String currentAlarmMessage = "";
	public static String levelText = "";
	public static String chargeState = "";
	/**
	 * Becomes true while the current time falls in the quiet window, through checkAlarmWindow, or
	 * after _brojac_tick closes an alarm. While it is true, _bat_ikone shows the sleep icon,
	 * _textnotif stops the timer, and _baterija starts no alarm.
	 */
	public static boolean alarmDone;
	public static int intervalMinutes;
	/**
	 * Fires _brojac_tick every 1000 ms once enabled. Its enabled state also marks that an alarm is
	 * repeating; _baterija, _brojac_tick and _icon_notification all test it.
	 */
	public static Timer alarmTimer;
	/**
	 * Absolute time in milliseconds at which the next repeat fires. _inicia_brojac sets it through
	 * _pozicija.
	 */
	public static long alarmTime;
	public static String lastStatus = "";
	public static  batteryutilities bu;  
	public static String selectedSound = "";
	/**
	 * Interval choice in seconds, read from the "odlM" setting. _pozicija maps it to one of 14
	 * supported values.
	 */
	public static int checkIntervalSeconds;
	public static int currentAlarmState;
	public static String soundFile = "";

/**
 * Set in onCreate and cleared in onDestroy. The static methods reach main's settings through it,
 * so they must not run between onDestroy and the next onCreate.
 */
static startservisb mostCurrent;
/**
 * One BA for the whole process. Only the first onCreate creates it, and it is kept after destroy,
 * so later instances reuse it together with its loaded sub table.
 */
public static BA processBA;
private ServiceHelper _service;
public Common __c = null;
public PermissionsManagerFileProvider _filepermission = null;
public PermissionsManagerConstants _permissionsManagerConstants = null;
public dateutils _dateutils = null;
public starter _starter = null;
public widgetservice _widgetservice = null;
public startatbootreceiver _startatbootreceiver = null;
public fonthelper _fonthelper = null;
public xuiviewsutils _xuiviewsutils = null;

 /**
  * Passed wherever the service itself is the target, as in StartServiceAtExact and
  * CancelScheduledService.
  */
 public static Class<?> getObject() {
		return startservisb.class;
	}

@Override
public void onCreate() {
	super.onCreate();
	mostCurrent = this;
    // processBA is null only on the first creation in the process. Later creations skip the global
    // setup and only attach the new instance.
    if (processBA == null) {
		processBA = new BA(this, null, null, "simple.batttery.alarm", "simple.batttery.alarm.startservisb");
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "SHELL", false);
		}
		try {
            // Runs main's initializeProcessGlobals, found by reflection from the package name. Any
            // failure is wrapped in a RuntimeException, so the service is never created without
            // the process globals.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals", new Class<?>[0]).invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
        // Fills processBA.htSubs, the table that handleStart later searches for "service_start".
        processBA.loadHtSubs(this.getClass());
        ServiceHelper.init();
    }
    // Each instance gets its own helper, and processBA.service is pointed at the newest one.
    _service = new ServiceHelper(this);
    processBA.service = this;
    
    if (BA.isShellModeRuntimeCheck(processBA)) {
		processBA.raiseEvent2(null, true, "CREATE", true, "simple.batttery.alarm.startservisb", processBA, _service, Common.Density);
		
    }
    // When the starter helper declines to create now, service_create is not raised here.
    // onStartCommand raises it later, in its wait-for-layout runnable, before handling the first
    // start.
    if (!ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
        
    } else {
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (startservisb) Create ***");
        processBA.raiseEvent(null, "service_create");
    }
    processBA.runHook("oncreate", this, null);
    
}
@Override
public void onStart(Intent intent, int startId) {
	// Forwards the older start callback to onStartCommand, passing 0 for flags and start id.
	onStartCommand(intent, 0, 0);
    }

@Override
public int onStartCommand(final Intent intent, int flags, int startId) {
	// If the starter helper accepts the runnable, handleStart runs through it. Otherwise a
	// runnable is queued that raises service_create first and then handles the start, so creation
	// always comes before the start event.
	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
		@Override
        public void run() {
            handleStart(intent);
        }
    })) {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
			@Override public void run() {
				processBA.setActivityPaused(false);
				BA.LogInfo("** Service (startservisb) Create **");
				processBA.raiseEvent(null, "service_create");
				handleStart(intent);
				ServiceHelper.StarterHelper.removeWaitForLayout();
			}
		});
	}
	processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
	// START_NOT_STICKY tells Android not to recreate the service after the system kills it. The
	// service schedules its own restart instead, through _pokretanjeservisa.
	return Service.START_NOT_STICKY;
}
@Override
public void onTaskRemoved(Intent rootIntent) {
   super.onTaskRemoved(rootIntent);
   
}

private void handleStart(Intent intent) {
	BA.LogInfo("** Service (startservisb) Start **");
    // The declared parameter count of the start event decides whether the intent is wrapped and
    // passed. _service_start takes an IntentWrapper, so it goes down the first branch.
    Method startEvent = processBA.htSubs.get("service_start");
    
	if (startEvent != null) {
		if (startEvent.getParameterTypes().length > 0) {
			IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
			processBA.raiseEvent(null, "service_start", iw);
		} else {
			processBA.raiseEvent(null, "service_start");
		}
	}
}

@Override
public void onTimeout(int startId) {
	BA.LogInfo("** Service (startservisb) Timeout **");
	Map m = new Map();
	m.Initialize();
	// The start id reaches service_timeout inside a Map, under the "StartId" key.
	m.Put("StartId", startId);
    processBA.raiseEvent(null, "service_timeout", m);
}
@Override
public void onDestroy() {
    super.onDestroy();
    BA.LogInfo("** Service (startservisb) Destroy **");
    // service_destroy is raised while mostCurrent still refers to this instance, so the handler
    // can still use it. The reference is cleared only afterwards.
    processBA.raiseEvent(null, "service_destroy");
    processBA.service = null;
    mostCurrent = null;
    processBA.setActivityPaused(true);
    processBA.runHook("ondestroy", this, null);
}



    public static int batteryCount = 0;
    /**
     * Filled by batteryutilities. _bat_ikone reads index 6 as tenths of a degree and index 7 as
     * millivolts.
     */
    public static int[] batteryInfo;
    public static batteryutilities batteryUtilities;
    /**
     * maxBatteryLevel, minBatteryLevel, continuousMode, notifFrequency and selectedIntervalSeconds
     * are also read as main.X, so they are static on main. Reading them through
     * mostCurrent.mainModule needs mostCurrent to be set, but the mainModule reference itself is
     * never dereferenced for them.
     */
    public main mainModule = null;

    // Picks the icon for the current battery level and style, builds the widget text and asks the widget to refresh.
    public static String _bat_ikone()throws Exception{

        // This default indexes directly by batteryLevel, so percentIcons must hold an
        // entry for every level that can occur. A level past the array end throws before any style
        // check runs.
        notificationIcon = percentIcons[batteryLevel];

        // Under "ni", any batteryCount of 31 or more replaces the level icon with
        // emptyIconBitmap.
        if (batteryCount >= 31 && mostCurrent.mainModule.iconStyle.equals("ni"))
        {
            notificationIcon = emptyIconBitmap;
        }


        // Under "vi" the level picks one of 21 band icons, from fIcons on battery and from pIcons
        // while plugged. For example, level 47 falls in 45..49 and gives index 9, and any level of
        // 98 or more gives index 20. A negative level matches no band and keeps the earlier
        // choice.
        if (mostCurrent.mainModule.iconStyle.equals("vi"))  // vi
        {
            if (plugged == false)
            {
                if (batteryLevel >= 0 && batteryLevel < 2) notificationIcon = fIcons[0];
                else if (batteryLevel >= 2 && batteryLevel < 5) notificationIcon = fIcons[1];
                else if (batteryLevel >= 5 && batteryLevel < 10) notificationIcon = fIcons[2];
                else if (batteryLevel >= 10 && batteryLevel <= 15) notificationIcon = fIcons[3];
                else if (batteryLevel > 15 && batteryLevel < 20) notificationIcon = fIcons[4];
                else if (batteryLevel >= 20 && batteryLevel < 25) notificationIcon = fIcons[4];
                else if (batteryLevel >= 25 && batteryLevel < 30) notificationIcon = fIcons[5];
                else if (batteryLevel >= 30 && batteryLevel < 35) notificationIcon = fIcons[6];
                else if (batteryLevel >= 35 && batteryLevel < 40) notificationIcon = fIcons[7];
                else if (batteryLevel >= 40 && batteryLevel < 45) notificationIcon = fIcons[8];
                else if (batteryLevel >= 45 && batteryLevel < 50) notificationIcon = fIcons[9];
                else if (batteryLevel >= 50 && batteryLevel < 55) notificationIcon = fIcons[10];
                else if (batteryLevel >= 55 && batteryLevel < 60) notificationIcon = fIcons[11];
                else if (batteryLevel >= 60 && batteryLevel < 65) notificationIcon = fIcons[12];
                else if (batteryLevel >= 65 && batteryLevel < 70) notificationIcon = fIcons[13];
                else if (batteryLevel >= 70 && batteryLevel < 75) notificationIcon = fIcons[14];
                else if (batteryLevel >= 75 && batteryLevel < 80) notificationIcon = fIcons[15];
                else if (batteryLevel >= 80 && batteryLevel < 85) notificationIcon = fIcons[16];
                else if (batteryLevel >= 85 && batteryLevel < 90) notificationIcon = fIcons[17];
                else if (batteryLevel >= 90 && batteryLevel < 93) notificationIcon = fIcons[18];
                else if (batteryLevel >= 93 && batteryLevel < 98) notificationIcon = fIcons[19];
                else if (batteryLevel >= 98) notificationIcon = fIcons[20];


            }


            // plugged is tested again rather than through an else. The two conditions are
            // exclusive, so exactly one of the two chains runs.
            if (plugged)
            {
                  if (batteryLevel >= 0 && batteryLevel < 2) notificationIcon = pIcons[0];
                else if (batteryLevel >= 2 && batteryLevel < 5) notificationIcon = pIcons[1];
                else if (batteryLevel >= 5 && batteryLevel < 10) notificationIcon = pIcons[2];
                else if (batteryLevel >= 10 && batteryLevel < 15) notificationIcon = pIcons[3];
                else if (batteryLevel >= 15 && batteryLevel < 20) notificationIcon = pIcons[4];
                else if (batteryLevel >= 20 && batteryLevel < 25) notificationIcon = pIcons[4];
                else if (batteryLevel >= 25 && batteryLevel < 30) notificationIcon = pIcons[5];
                else if (batteryLevel >= 30 && batteryLevel < 35) notificationIcon = pIcons[6];
                else if (batteryLevel >= 35 && batteryLevel < 40) notificationIcon = pIcons[7];
                else if (batteryLevel >= 40 && batteryLevel < 45) notificationIcon = pIcons[8];
                else if (batteryLevel >= 45 && batteryLevel < 50) notificationIcon = pIcons[9];
                else if (batteryLevel >= 50 && batteryLevel < 55) notificationIcon = pIcons[10];
                else if (batteryLevel >= 55 && batteryLevel < 60) notificationIcon = pIcons[11];
                else if (batteryLevel >= 60 && batteryLevel < 65) notificationIcon = pIcons[12];
                else if (batteryLevel >= 65 && batteryLevel < 70) notificationIcon = pIcons[13];
                else if (batteryLevel >= 70 && batteryLevel < 75) notificationIcon = pIcons[14];
                else if (batteryLevel >= 75 && batteryLevel < 80) notificationIcon = pIcons[15];
                else if (batteryLevel >= 80 && batteryLevel < 85) notificationIcon = pIcons[16];
                else if (batteryLevel >= 85 && batteryLevel < 90) notificationIcon = pIcons[17];
                else if (batteryLevel >= 90 && batteryLevel < 93) notificationIcon = pIcons[18];
                else if (batteryLevel >= 93 && batteryLevel < 98) notificationIcon = pIcons[19];
                else if (batteryLevel >= 98) notificationIcon = pIcons[20];




            }
        }


        // "vb" indexes by level directly, like the default choice, so it has the same 0..100
        // requirement. On battery it repeats the percentIcons choice already made above.
        if (mostCurrent.mainModule.iconStyle.equals("vb"))  // vb
        {
            if (plugged == false) notificationIcon = percentIcons[batteryLevel];
            if (plugged == true) notificationIcon = batteryIcons[batteryLevel];
        }

        // This runs after every style choice, so during quiet hours or after a closed alarm the
        // sleep icon replaces whatever was picked.
        if (alarmDone) notificationIcon = sleepIconBitmap;


        // If the chosen entry is null, the app icon is used, so the notification builders always
        // receive a bitmap.
        if (notificationIcon == null) notificationIcon = appIconBitmap;


        // Battery details are read again on each call, so voltage and temperature describe this
        // moment rather than the last battery event.
        batteryInfo = batteryUtilities._getbatteryinformationfromjava();
        // batteryInfo[7] is in millivolts. For example, 4123 becomes 4.123, which the "1.2"
        // formatter shows with at most two decimals.
        double volts = batteryInfo[7] / 1000.0;
        // batteryInfo[6] is in tenths of a degree, and the cast truncates toward zero. For
        // example, 305 gives 30.5, which becomes 30°C, and 30.5 * 1.8 + 32 = 86.9, which becomes
        // 86°F.
        int celsius = (int)(batteryInfo[6] / 10.0);
        int fahrenheit = (int)((batteryInfo[6] / 10.0) * 1.8 + 32.0);




        // Each enabled part ends in a newline. When all four flags are off, the text is empty.
        // The widget text is passed through the static widgetText field, so it has to be set before
        // the update request below.
        widgetText = (mostCurrent.mainModule.showPercent ? " " + BA.NumberToString(batteryLevel) + "% \n" : "")
                + (mostCurrent.mainModule.showVoltage ? " " + Common.SmartStringFormatter("1.2", Double.valueOf(volts)) + "V \n" : "")
                + (mostCurrent.mainModule.showFahrenheit ? " " + BA.NumberToString(fahrenheit) + "\u2109 \n" : "")
                + (mostCurrent.mainModule.showCelsius ? " " + BA.NumberToString(celsius) + "\u00b0C\n" : "");


        // The update is queued rather than run inline. rv_RequestUpdate runs later on
        // widgetService and reads widgetText at that time, not the value at posting.
        Common.CallSubDelayed(startservisb.processBA, mostCurrent._widgetservice.getObject(), "rv_RequestUpdate");


        return "";
    }



	  /**
	   * Re-evaluates alarm state from the static batteryLevel and plugged fields, so those must
	   * be current before this runs. Always returns an empty string.
	   */
	  public static String _baterija() throws Exception{
		// Icon and widget text are refreshed first, so every notification built below uses the
		// icon for the new level.
		_bat_ikone();
		  
		  // With the "low" frequency, the icon notification with id 1 is removed on every
		  // evaluation.
		  if (mostCurrent.mainModule.notifFrequency.equals("low"))
			  {
			  notification.Cancel(1);
			  }
		  
		  // restore the default label color while the level is outside the alarm range
		  if (plugged) 
		  { if (batteryLevel < mostCurrent.mainModule.maxBatteryLevel) 
			  {labelColor = mostCurrent.mainModule.widgetTextColor;
			  }  
		  }
		  else 
		  { if (batteryLevel > mostCurrent.mainModule.minBatteryLevel) 
			  {labelColor = mostCurrent.mainModule.widgetTextColor;
			  }  
		  }

		  	// no monitoring option enabled: stop the alarm and the service
		  	if (mostCurrent.mainModule.checkNotifEnabled)
		  	{ 
		  	}
		  	else
		  	{
		  		// Nothing is stopped while voice or sound is on. The stop below runs only when
		  		// check notifications, voice and sound are all off.
		  		if (mostCurrent.mainModule.voiceEnabled == true ||mostCurrent.mainModule.soundEnabled == true)
				 { 
		  		}
		  		else
		  		{   
		  			notification.Cancel(1);
		  			  Common.CallSubNew(processBA, _notif_pomocni(), BA.NumberToString(batteryLevel));
		  			  alarmTimer.setEnabled(false);
		  			  labelColor = mostCurrent.mainModule.widgetTextColor;
		  			  // Stores the level at which the alarm stopped, in the same field that the
		  			  // "medium" frequency compares against.
		  			  lastShownLevel = batteryLevel;

		  			try {
				  		// A failure while stopping the ringtone is recorded and logged, and the
				  		// evaluation continues.
				  		_stop();
			
		  			} catch (Exception e) {
		  			processBA.setLastException(e);
					  Common.LogImpl("35308438", BA.ObjectToString(Common.LastException(processBA)), 0);
			}
			  		}
			  		}
			
		  	// While charging, a maxBatteryLevel of 0 counts as outside the range, so the alarm is
		  	// stopped even at full charge.
		  	if (plugged) { 	if (batteryLevel >= mostCurrent.mainModule.maxBatteryLevel && mostCurrent.mainModule.maxBatteryLevel != 0) 
		  	{}
			else{notification.Cancel(1);
			 // For example, with maxBatteryLevel 90, a plugged level of 85 reaches this branch and
			 // stops the alarm, while a level of 90 or above leaves it as it is.
			 Common.CallSubNew(processBA, _notif_pomocni(), BA.NumberToString(batteryLevel));
  alarmTimer.setEnabled(false);
  labelColor = mostCurrent.mainModule.widgetTextColor;
  lastShownLevel = batteryLevel;

  	try {
  		_stop();

			} catch (Exception e) {
			 processBA.setLastException(e);
			  Common.LogImpl("35308451", BA.ObjectToString(Common.LastException(processBA)), 0);
	}
  	}
	 }
	  		// On battery, any level strictly above minBatteryLevel stops the alarm; a level equal to
	  		// minBatteryLevel stays in range.
	  		if (!plugged) { if (batteryLevel > mostCurrent.mainModule.minBatteryLevel) 
	  		{notification.Cancel(1);
			 Common.CallSubNew(processBA, _notif_pomocni(), BA.NumberToString(batteryLevel));
  alarmTimer.setEnabled(false);
  labelColor = mostCurrent.mainModule.widgetTextColor;
  lastShownLevel = batteryLevel;

  	try {
  		_stop();

			} catch (Exception e) {
			 processBA.setLastException(e);
			  Common.LogImpl("35308464", BA.ObjectToString(Common.LastException(processBA)), 0);
	}
  	}
	  	}
	  		
	  		// checkAlarmWindow runs before any start decision, so the alarmDone test below
	  		// reflects the current time and the quiet-hours setting.
	  		checkAlarmWindow();

	  		if  (!alarmTimer.getEnabled())
		  	{
	  			// In continuous mode, when the level sits in the alarm range but no repeat is
	  			// running, the label still turns red. This includes quiet hours, where the start
	  			// below is skipped.
	  			if (plugged) { if (batteryLevel >= mostCurrent.mainModule.maxBatteryLevel && mostCurrent.mainModule.maxBatteryLevel > 0 && mostCurrent.mainModule.continuousMode)
			  	{
			  	labelColor = BA.NumberToString(Colors.Red);
			  	}
	  		}
		  }	
	  		
	  		if  (!alarmTimer.getEnabled())
		  	{
	  			if (!plugged) { if (batteryLevel <= mostCurrent.mainModule.minBatteryLevel && mostCurrent.mainModule.continuousMode)
			  	{
			  	labelColor = BA.NumberToString(Colors.Red);
			  }
	  		}
	  		}
	  						
	  		try {
	  	
	  	// Inside quiet hours, only the icon notification is refreshed and no alarm starts.
	  	if (alarmDone)
		  	{
		  		 Common.CallSubNew(processBA, _notif_pomocni(), BA.NumberToString(batteryLevel)); 		  	
		  	}
	  	
	else { 
	  		
	  		// start the alarm once the level enters the alarm range
	  		if  (!alarmTimer.getEnabled())
		  	{	
	  			// Example: plugged, maxBatteryLevel 99, level 99, continuous mode on and no timer
	  			// running. _pozicija sets a fresh deadline, the alert fires once, and the timer
	  			// starts repeating it. A maxBatteryLevel of 0 never starts the full alarm.
	  			if (plugged) { if (batteryLevel >= mostCurrent.mainModule.maxBatteryLevel && mostCurrent.mainModule.maxBatteryLevel > 0 && mostCurrent.mainModule.continuousMode)
			  	{
	  				// The deadline is reset before the timer is enabled. With an old alarmTime
	  				// already in the past, the first tick would compute zero remaining time and
	  				// repeat the alert at once.
	  				_pozicija();
	  				
	  				Common.CallSubNew(processBA, _showbatteryalert(), BA.NumberToString(batteryLevel)); 
	  				 alarmTimer.setEnabled(true);
	  				 labelColor = BA.NumberToString(Colors.Red);
	  			}
	  		}
		  }	
	  		
	  		if  (!alarmTimer.getEnabled())
		  	{
	  			// The low alarm has no zero check, so with minBatteryLevel 0 it starts only at
	  			// level 0 or below.
	  			if (!plugged) { if (batteryLevel <= mostCurrent.mainModule.minBatteryLevel && mostCurrent.mainModule.continuousMode)
			  	{
	  				_pozicija();
	  				
	  				 Common.CallSubNew(processBA, _showbatteryalert(), BA.NumberToString(batteryLevel)); 
	  				 alarmTimer.setEnabled(true);
	  				 labelColor = BA.NumberToString(Colors.Red);
			  } 	
		  	} 
	
	  		}
	
	}
	  	} catch (Exception e) {
			 // A failure while starting the alarm is recorded and logged, and the widget update
			 // below still runs.
			 processBA.setLastException(e);
			  Common.LogImpl("35308500", BA.ObjectToString(Common.LastException(processBA)), 0);
	}

  	try {
  		// Called directly here, while _bat_ikone has already queued a delayed update, so the
  		// widget can be asked to refresh twice per evaluation.
  		Common.CallSubNew(processBA, mostCurrent._widgetservice.getObject(), "rv_RequestUpdate");
	} catch (Exception e) {
	processBA.setLastException(e);
  Common.LogImpl("35308507", BA.ObjectToString(Common.LastException(processBA)), 0);
	}
  	
  	return "";
	}


    /**
     * Countdown text shown in the icon notification title while the timer runs. Right after an
     * expiry it holds "ALARM!!!".
     */
    public static String nextAlarmText = "";
    /**
     * Stays 0 until the first expiry. After that it counts ticks up to 6, and from then on every
     * tick refreshes the notification.
     */
    public static int cycleCount;

    public static String _brojac_tick() throws Exception {
        // Runs once per second while alarmTimer is enabled and redraws the icon on every tick.
        _bat_ikone();
        // Max clamps the result at zero, so a deadline already past reads as expired rather than
        // as a negative span.
        long remaining = (long) Common.Max(0.0, alarmTime - DateTime.getNow());
        int hours = (int) (remaining / 3.6E06);
        int minutes = (int) ((remaining % 3600000L) / 60000.0);
        // For 3,725,000 ms left, hours is 1, minutes is 125,000 / 60,000 truncated to 2, and
        // seconds is 5,000 / 1,000 = 5. The text is "2:5" for the shorter intervals and "1:2:5"
        // for 3h, 6h and 12h, with no zero padding.
        int seconds = (int) ((remaining % 60000L) / 1000.0);
        // Only the long periods (12h, 6h, 3h) show hours in the countdown
        if (main.selectedIntervalSeconds != 43200 && main.selectedIntervalSeconds != 21600 && main.selectedIntervalSeconds != 10800) {
            nextAlarmText = BA.NumberToString(minutes) + ":" + BA.NumberToString(seconds);
        } else {
            nextAlarmText = BA.NumberToString(hours) + ":" + BA.NumberToString(minutes) + ":"
                    + BA.NumberToString(seconds);
        }
        // An expiry sets cycleCount to 1, and the next five ticks raise it to 6. From then on
        // every tick calls _notif_pomocni, which rebuilds the title with the current
        // nextAlarmText.
        if (cycleCount >= 1 && cycleCount < 6) {
            cycleCount++;
        }
        if (cycleCount >= 6) {
            _notif_pomocni();
        }
        // remaining is 0 both exactly at the deadline and after it, so a late tick still fires.
        if (remaining == 0L) {
            cycleCount = 1;
            if (!alarmDone) {
                // The repeat fires only while the level is still in range. For example, plugged at
                // 99 with maxBatteryLevel 99 alerts again, and the timer is re-enabled only if it
                // had been turned off.
                if (plugged && batteryLevel >= main.maxBatteryLevel) {
                    if (main.maxBatteryLevel > 0) {
                        if (main.continuousMode) {
                            Common.CallSubNew(processBA, _showbatteryalert(), BA.NumberToString(batteryLevel));
                            if (main.continuousMode && !alarmTimer.getEnabled()) {
                                alarmTimer.setEnabled(true);
                            }
                        }
                    }
                }
                if (!plugged && batteryLevel <= main.minBatteryLevel) {
                    if (main.continuousMode) {
                        Common.CallSubNew(processBA, _showbatteryalert(), BA.NumberToString(batteryLevel));
                        if (!alarmTimer.getEnabled()) {
                            alarmTimer.setEnabled(true);
                        }
                    }
                }
            } else {
                // During quiet hours an expiry stops the timer without alerting.
                alarmTimer.setEnabled(false);
            }
            // Once the level moves back inside the limit, the alarm is closed: alarmDone blocks
            // further alarms and the level is kept in lastShownLevel.
            if (plugged && batteryLevel < main.maxBatteryLevel) {
                Common.CallSubNew(processBA, _notif_pomocni(), BA.NumberToString(batteryLevel));
                alarmTimer.setEnabled(false);
                alarmDone = true;
                lastShownLevel = batteryLevel;
            }
            if (!plugged && batteryLevel > main.minBatteryLevel) {
                Common.CallSubNew(processBA, _notif_pomocni(), BA.NumberToString(batteryLevel));
                alarmTimer.setEnabled(false);
                alarmDone = true;
                lastShownLevel = batteryLevel;
            }
            // Every expiry sets a new deadline. While the timer stays enabled, the next tick
            // counts down the full interval again and replaces "ALARM!!!" with the countdown.
            _pozicija();
            _notif_pomocni();
            nextAlarmText = "ALARM!!!";
        }
        return "";
    }

    /**
     * Sets the deadline to now plus the given span. For example, (0,1,1) puts it 61,000 ms ahead,
     * and (12,0,1) puts it 43,201,000 ms ahead.
     */
    public static String _inicia_brojac(int hours, int minutes, int seconds) throws Exception {
        long now = DateTime.getNow();
        alarmTime = now + hours * 3600000L + minutes * 60000L + seconds * 1000L;
        return "";
    }



	/**
	 * Language code passed to the translator in _jezservis.
	 */
	public static String languageCode = "";
	public static String languageName = "";

/**
 * Takes languageName from main's language setting or, when that setting is empty, from the device
 * display language. It then maps the name to a code and loads the "Battery" translation from
 * assets. A name not listed leaves languageCode as it was.
 */
public static String  _jezservis() throws Exception{
try {
// A failure while reading the setting is logged, and languageName keeps its previous value.
languageName = mostCurrent.mainModule.languageSetting;
 } 
       catch (Exception e) {
			processBA.setLastException(e);Common.LogImpl("35701637",BA.ObjectToString(Common.LastException(processBA)),0);
 };
 // no language chosen in Main: fall back to the device's display language
if ((mostCurrent.mainModule.languageSetting).equals("")) { 
languageName = locale.getDisplayLanguage();};
 // map the language's own name to its language code
if ((languageName).equals("English")) { 
languageCode = "en";}
else if((languageName).equals("fran\u00e7ais")) { 
languageCode = "fr";}
else if((languageName).equals("Deutsch")) { 
languageCode = "de";}
else if((languageName).equals("espa\u00f1ol")) { 
languageCode = "es";}
else if((languageName).equals("\u0440\u0443\u0441\u0441\u043a\u0438\u0439")) { 
languageCode = "ru";}
else if((languageName).equals("\u0423\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430")) { 
languageCode = "uk";}
else if((languageName).equals("italiano")) { 
languageCode = "it";}
else if((languageName).equals("polski")) { 
languageCode = "pl";}
else if((languageName).equals("magyar")) { 
languageCode = "hu";}
else if((languageName).equals("Nederlands")) { 
languageCode = "nl";}
else if((languageName).equals("sloven\u010dina")) { 
languageCode = "sk";}
else if((languageName).equals("rom\u00e2n\u0103")) { 
languageCode = "ro";}
else if((languageName).equals("srpski")) { 
languageCode = "sr";}
else if((languageName).equals("\u0441\u0440\u043f\u0441\u043a\u0438")) { 
languageCode = "sr";}
else if((languageName).equals("T\u00fcrk\u00e7e")) { 
languageCode = "tr";}
else if((languageName).equals("Indonesia")) { 
languageCode = "in";}
else if((languageName).equals("portugu\u00eas")) { 
languageCode = "pt";}
else if((languageName).equals("\u010de\u0161tina")) { 
languageCode = "cs";}
else if((languageName).equals("dansk")) { 
languageCode = "da";}
else if((languageName).equals("Ti\u1ebfng vi\u1ec7t")) { 
languageCode = "vi";}
else if((languageName).equals("\ud55c\uad6d\uc5b4")) { 
languageCode = "ko";}
else if((languageName).equals("\u4e2d\u6587")) { 
languageCode = "zh";}
else if((languageName).equals("\u65e5\u672c\u8a9e")) { 
languageCode = "ja";}
else if((languageName).equals("\u0639\u0631\u0628\u064a")) { 
languageCode = "ar";}
else if((languageName).equals("\u0395\u03bb\u03bb\u03b7\u03bd\u03b9\u03ba\u03ac")) { 
languageCode = "el";}
else if((languageName).equals("\u0e44\u0e17\u0e22")) { 
languageCode = "th";}
else if((languageName).equals("\u0641\u0627\u0631\u0633\u06cc")) { 
languageCode = "fa";}
else if((languageName).equals("svenska")) { 
languageCode = "sv";}
else if((languageName).equals("\u0431\u044a\u043b\u0433\u0430\u0440\u0441\u043a\u0438")) { 
languageCode = "bg";}
else if((languageName).equals("Suomi")) { 
languageCode = "fi";}
else if((languageName).equals("\u0939\u093f\u0928\u094d\u0926\u0940")) { 
languageCode = "hi";}
else if((languageName).equals("\u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea")) { 
languageCode = "iw";}
// The translator is initialized again on each call, after languageCode is settled, so all later
// GetText calls use this language.
translator.Initialize2(Common.File.getDirAssets(),"Battery",languageCode);
 // the locked version loads the default full and low battery sounds
if (mostCurrent.mainModule.isUnlocked==anywheresoftware.b4a.keywords.Common.False) { 
fullSoundId = BA.NumberToString(soundPool.Load(Common.File.getDirAssets(),"EngFullZ1.mp3"));
lowSoundId = BA.NumberToString(soundPool.Load(Common.File.getDirAssets(),"EngLowZ1.mp3"));
 };
return "";
}



/**
 * Sound ids stored as text. _showbatteryalert plays them instead of fullSoundId and lowSoundId
 * when glasEnabled is on, so they must be numeric at that point.
 */
public static String fullAlarmSoundId = "";
public static String lowAlarmSoundId = "";
/**
 * Body texts for the notifications, built by _textnotif. The max text is used while plugged and
 * the min text on battery.
 */
public static String maxNotifyText = "";
public static String minNotifyText = "";
/**
 * Stays 0 until _service_create or the start sub reads Build.VERSION.SDK_INT. It gates channel
 * descriptions (26 and up), BatteryManager reads (above 21) and the exact-alarm permission check
 * (31 and up).
 */
public static int sdkVersion;
/**
 * Refreshes the notify texts and the icon notification. A batteryLevel of 0, the value before any
 * reading, skips both. Errors are logged and never reach the caller.
 */
public static String  _notif_pomocni() throws Exception{
try {
		if (batteryLevel!=0) { 
_textnotif();
Common.CallSubNew(processBA,_icon_notification(),BA.NumberToString(batteryLevel));
 };
 } 
       catch (Exception e1) {
			processBA.setLastException(e1);
Common.LogImpl("35373959",BA.ObjectToString(Common.LastException(processBA)),0);
 };
return "";
}
/**
 * Fires one alert for the current state: a red toast, a high-priority notification when check
 * notifications are on, then voice and sound according to the settings. The plugged flag picks the
 * full variant; otherwise the low variant runs.
 */
public static String  _showbatteryalert() throws Exception{
nb6 nb = null;
// _textnotif runs first, so maxNotifyText and minNotifyText match the current limits and interval
// when they become the notification body.
_textnotif();
if (mostCurrent.mainModule.soundEnabled) { 
// Any ringtone still playing from the previous repeat is stopped before a new one can start, so
// repeats do not stack up sounds.
_stop();
 };
nb = new nb6();
// plugged in: the full-battery alarm, otherwise the low-battery alarm
if (plugged==anywheresoftware.b4a.keywords.Common.True) { 
try { 
// toastText is initialized again before each use, so text from an earlier toast is not appended a
// second time.
toastText.Initialize();
toastText.Typeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT).Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(translator.GetText(("Max Alarm")))).PopAll();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(toastText.getObject()),anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("34915215",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
try { 
if (mostCurrent.mainModule.checkNotifEnabled) { 
// The full alert uses the "default" channel id, HIGH importance and the icon chosen by _bat_ikone.
nb._initialize(processBA,"default","Battery Full","HIGH")._smallicon(notificationIcon);
// notification channels exist from API 26 on
if (sdkVersion>=26) { 
nb._setchanneldescription("Activated when the battery is charged, you can change the sound.");
 };
nb._setalerts(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
try { 
// SmartStringFormatter with "1.2" drops needless decimals, so level 57 gives the title " 57%".
notification = nb._build(" "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.2",batteryLevel)+"%",maxNotifyText,"tag",main.getObject());
// Cancelling id 1 before notifying posts the alert under the same id as the ongoing icon
// notification, replacing it.
notification.Cancel(1);
notification.Notify(1);
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("34915231",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
 };
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
anywheresoftware.b4a.keywords.Common.LogImpl("34915235",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
// Voice clips play once at full volume on both channels, with loop 0 and rate 1. glasEnabled
// switches to the clip id held in fullAlarmSoundId.
if (mostCurrent.mainModule.voiceEnabled) { 
if (mostCurrent.mainModule.glasEnabled) { 
soundPool.Play((int) (Double.parseDouble(fullAlarmSoundId)),1,1,1,0,1);
 }else {
soundPool.Play((int) (Double.parseDouble(fullSoundId)),1,1,1,0,1);
 };
 };
// a chosen ringtone is played, otherwise the default alarm sound unless a sound was already played
if (mostCurrent.mainModule.soundEnabled) { 
// The full branch checks fullRingtoneUri, while the low branch checks lowRingtoneUri. The default
// alarm sound only plays when voiceEnabled has not already played one.
if ((fullRingtoneUri.equals("") && mostCurrent.mainModule.voiceEnabled==anywheresoftware.b4a.keywords.Common.False)) { 
soundPool.Play((int) (Double.parseDouble(alarmSoundId)),1,1,1,0,1);
 };
if ((fullRingtoneUri.equals("") == false)) { 
// The ringtone is loaded from the saved Uri before it plays. If loading fails, _playalarmsound
// plays whatever ringtone was loaded last.
_loadringtone(fullRingtoneUri);
_playalarmsound();
 };
 };
 }else {
try { 
// The low-battery variant repeats the same steps with "Min Alarm", "Battery Low", minNotifyText
// and the low sound ids.
toastText.Initialize();
toastText.Typeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT).Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(translator.GetText(("Min Alarm")))).PopAll();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(toastText.getObject()),anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e32) {
			processBA.setLastException(e32);
anywheresoftware.b4a.keywords.Common.LogImpl("34915264",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
try { 
if (mostCurrent.mainModule.checkNotifEnabled) { 
nb._initialize(processBA,"default","Battery Low","HIGH")._smallicon(notificationIcon);
if (sdkVersion>=26) { 
nb._setchanneldescription("Activated when the battery is low, you can change the sound.");
 };
nb._setalerts(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
try { 
notification = nb._build(" "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.2",batteryLevel)+"%",minNotifyText,"tag",main.getObject());
notification.Cancel(1);
notification.Notify(1);
 } 
       catch (Exception e35) {
			processBA.setLastException(e35);
anywheresoftware.b4a.keywords.Common.LogImpl("34915279",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
 };
 } 
       catch (Exception e37) {
			processBA.setLastException(e37);
anywheresoftware.b4a.keywords.Common.LogImpl("34915283",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
if (mostCurrent.mainModule.voiceEnabled) { 
if (mostCurrent.mainModule.glasEnabled) { 
soundPool.Play((int) (Double.parseDouble(lowAlarmSoundId)),1,1,1,0,1);
 }else {
soundPool.Play((int) (Double.parseDouble(lowSoundId)),1,1,1,0,1);
 };
 };
if (mostCurrent.mainModule.soundEnabled) { 
// The low branch follows the same rule, but keyed on lowRingtoneUri.
if ((lowRingtoneUri.equals("") && mostCurrent.mainModule.voiceEnabled==anywheresoftware.b4a.keywords.Common.False)) { 
soundPool.Play((int) (Double.parseDouble(alarmSoundId)),1,1,1,0,1);
 };
if ((lowRingtoneUri.equals("") == false)) { 
_loadringtone(lowRingtoneUri);
_playalarmsound();
 };
 };
 };
return "";
}
/**
 * Builds the silent, ongoing status notification with the level icon, the level number and an
 * optional progress bar. It then shows, refreshes or removes the notification according to
 * notifFrequency.
 */
public static String  _icon_notification() throws Exception{
nb6 nb = new nb6();
try { 
_textnotif();
nb._initialize(processBA,"default","Icon","MIN")._setongoing(anywheresoftware.b4a.keywords.Common.True)._smallicon(notificationIcon);
if (sdkVersion>=26) { 
nb._setchanneldescription("The notification displays an icon and a sound must be muted!");
 };
// All three alert flags are false and only-alert-once is set, because timer ticks and battery
// events rebuild this notification often.
nb._setalerts(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
nb._setnumber(batteryLevel);
nb._setonlyalertonce(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent.mainModule.progressEnabled) { 
// Progress is the level out of 100, for example 57 of 100.
nb._setprogress(batteryLevel,100,anywheresoftware.b4a.keywords.Common.False);
 };
// The plug state decides whether maxNotifyText or minNotifyText becomes the body, matching the
// alarm that can fire in that state.
if (plugged==anywheresoftware.b4a.keywords.Common.True) { 
if (alarmTimer.getEnabled()) { 
// The title reads like " 57%  Next ALARM " followed by nextAlarmText, and that suffix only
// appears while alarmTimer is running.
notification = nb._build(" "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.2",batteryLevel)+"%  Next ALARM "+nextAlarmText,maxNotifyText,"tag",main.getObject());
 }else {
notification = nb._build(" "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.2",batteryLevel)+"% ",maxNotifyText,"tag",main.getObject());
 };
 }else {
if (alarmTimer.getEnabled()) { 
notification = nb._build(" "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.2",batteryLevel)+"%  Next ALARM "+nextAlarmText,minNotifyText,"tag",main.getObject());
 }else {
notification = nb._build(" "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.2",batteryLevel)+"% ",minNotifyText,"tag",main.getObject());
 };
 };
// "high": always foreground, "medium": only when the level changed, "low": no notification
if ((mostCurrent.mainModule.notifFrequency).equals("high")) { 
// "high" re-enters the foreground with the new notification on every call, under id 1.
mostCurrent._service.StartForeground(1,notification.getObject());
 };
if ((mostCurrent.mainModule.notifFrequency).equals("medium")) { 
// lastShownLevel holds the last level shown in the foreground. For example, 57 followed by
// 57 does not refresh the notification, but 58 does and stores 58.
if (batteryLevel!=lastShownLevel) { 
lastShownLevel = batteryLevel;
mostCurrent._service.StartForeground(1,notification.getObject());
 };
 };
// "low" builds the notification but cancels id 1 instead of showing it.
if ((mostCurrent.mainModule.notifFrequency).equals("low")) { 
notification.Cancel(1);
 };
 } 
       catch (Exception e54) {
			processBA.setLastException(e54);
anywheresoftware.b4a.keywords.Common.LogImpl("34849707",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}


/**
 * Short interval text such as "30s" or "12h". _pozicija sets it, and _textnotif puts it into the
 * notify texts.
 */
public static String intervalLabel = "";
public PermissionsManagerConstants _permissionsconstants = null;
public static String  _pe_batterychanged(int _level,int _scale,boolean _isplugged,IntentWrapper _intent) throws Exception{
// _scale is not used, so _level is taken as a percent and must stay within 0..100 for the icon
// arrays. Level and plug state are stored before anything below reads them.
batteryLevel = _level;
// The plug state is set again on every battery event.
plugged = _isplugged;
// The widget refresh is queued before _baterija runs. Because it is delayed, it sees the
// widgetText that _bat_ikone sets later in this same event.
try { anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._widgetservice.getObject(),"rv_RequestUpdate");
 } 
       catch (Exception e5) {
			processBA.setLastException(e5); anywheresoftware.b4a.keywords.Common.LogImpl("35177351",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
// BatteryManager properties are read only when SDK_INT is above 21. On lower versions,
// chargeCounterText and currentNowText keep their old values.
if (sdkVersion>21) { 
// The charge counter is reported in microampere-hours and shown in mAh, so 3,000,000 becomes
// "3000mAh". A reading whose thousandth is below 20, such as 2,500, is shown unchanged as
// "2500mAh". The property is fetched again for each use inside the expression.
try { chargeCounterText = BA.NumberToString((int) ((anywheresoftware.b4a.BA.ObjectToNumber(batteryManager.RunMethod("getIntProperty",new Object[]{BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER}))/1000)<20?(anywheresoftware.b4a.BA.ObjectToNumber(batteryManager.RunMethod("getIntProperty",new Object[]{BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER}))):(anywheresoftware.b4a.BA.ObjectToNumber(batteryManager.RunMethod("getIntProperty",new Object[]{BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER}))/1000)))+"mAh";
 } 
       catch (Exception e13) {
			processBA.setLastException(e13); anywheresoftware.b4a.keywords.Common.LogImpl("35177366",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
// CURRENT_NOW is in microamperes. Magnitudes above 100,000 are divided by 1000 and rounded, so
// -450,000 becomes "450mA". Magnitudes from just over 10 up to 100,000 are shown as they are, so
// 850 gives "850mA". The sign is dropped either way.
try { double _bc = anywheresoftware.b4a.BA.ObjectToNumber(batteryManager.RunMethod("getIntProperty",new Object[]{BatteryManager.BATTERY_PROPERTY_CURRENT_NOW}));
// Readings of 10 or less in magnitude leave currentNowText unchanged, so the last shown current
// stays.
if (anywheresoftware.b4a.keywords.Common.Abs(_bc)>10) { 
if (anywheresoftware.b4a.keywords.Common.Abs(_bc)>100000) { 
currentNowText = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Abs(anywheresoftware.b4a.keywords.Common.Round(_bc/1000)))+"mA";
 }else {
currentNowText = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Abs(_bc))+"mA";
 };
 };
 } 
       catch (Exception e22) {
			processBA.setLastException(e22); anywheresoftware.b4a.keywords.Common.LogImpl("35177380",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
 };
// _baterija runs last, so it sees the level and plug state stored above. Its failures are recorded
// and logged here.
try { _baterija();
 } 
       catch (Exception e30) {
			processBA.setLastException(e30); anywheresoftware.b4a.keywords.Common.LogImpl("35177388",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
public static String  _playalarmsound() throws Exception{
// If play throws, a translated warning toast is shown and the exception is logged; the caller
// continues.
try { ringtone.RunMethod("play",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
 } 
       catch (Exception e4) {
			processBA.setLastException(e4); anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(translator.GetText("Sound Warning")+" This option is not supported on this phone"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("35832709",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
/**
 * Parses the Uri text and asks RingtoneManager for a Ringtone bound to the process context. The
 * result replaces the shared ringtone used by _playalarmsound and _stop.
 */
public static String  _loadringtone(String _uri) throws Exception{
// If parsing or getRingtone throws, the previously loaded ringtone stays.
try { ringtoneUri.Parse(_uri);
ringtone = ringtoneManager.RunMethodJO("getRingtone",new Object[]{context.getObject(),ringtoneUri.getObject()});
 } 
       catch (Exception e3) {
			processBA.setLastException(e3); anywheresoftware.b4a.keywords.Common.LogImpl("35767173",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
public static String  _pokretanjeservisa() throws Exception{
 // Restarts this service in 20 minutes; from API 31 only with the exact alarm permission
if (sdkVersion>=31) { 
// The restart is set 60 * 1000 * 20 = 1,200,000 ms ahead, with the flag to run during sleep. On
// API 31 and later without SCHEDULE_EXACT_ALARM, no restart is scheduled at all.
if (permissionsManager.CheckPermission("android.permission.SCHEDULE_EXACT_ALARM")) { 
anywheresoftware.b4a.keywords.Common.StartServiceAtExact(processBA,startservisb.getObject(),anywheresoftware.b4a.keywords.Common.DateTime.getNow()+60*1000*20,anywheresoftware.b4a.keywords.Common.True);
 };
 };
if (sdkVersion<31) { 
anywheresoftware.b4a.keywords.Common.StartServiceAtExact(processBA,startservisb.getObject(),anywheresoftware.b4a.keywords.Common.DateTime.getNow()+60*1000*20,anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _pozicija() throws Exception{
 // Applies the selected check interval (in seconds) to the timer and its label
try { switch (BA.switchObjectToInt(checkIntervalSeconds,5,10,15,30,60,180,300,600,900,1800,3600,10800,21600,43200)) {
case 0: {
mostCurrent.mainModule.selectedIntervalSeconds = 5;
// Each countdown is set a little past its interval, for example 6 seconds for the 5-second choice,
// 31 for 30 seconds and 61 for one minute.
_inicia_brojac(0,0,6);
intervalLabel = "5s";
 break; }
case 1: {
mostCurrent.mainModule.selectedIntervalSeconds = 10;
_inicia_brojac(0,0,11);
intervalLabel = "10s";
 break; }
case 2: {
mostCurrent.mainModule.selectedIntervalSeconds = 15;
_inicia_brojac(0,0,16);
intervalLabel = "15s";
 break; }
case 3: {
mostCurrent.mainModule.selectedIntervalSeconds = 30;
_inicia_brojac(0,0,31);
intervalLabel = "30s";
 break; }
case 4: {
mostCurrent.mainModule.selectedIntervalSeconds = 60;
_inicia_brojac(0,1,1);
intervalLabel = "1m";
 break; }
case 5: {
mostCurrent.mainModule.selectedIntervalSeconds = 180;
_inicia_brojac(0,3,1);
intervalLabel = "3m";
 break; }
case 6: {
mostCurrent.mainModule.selectedIntervalSeconds = 300;
_inicia_brojac(0,5,1);
intervalLabel = "5m";
 break; }
case 7: {
mostCurrent.mainModule.selectedIntervalSeconds = 600;
_inicia_brojac(0,10,11);
intervalLabel = "10m";
 break; }
case 8: {
mostCurrent.mainModule.selectedIntervalSeconds = 900;
_inicia_brojac(0,15,1);
intervalLabel = "15m";
 break; }
case 9: {
mostCurrent.mainModule.selectedIntervalSeconds = 1800;
_inicia_brojac(0,30,1);
intervalLabel = "30m";
 break; }
case 10: {
mostCurrent.mainModule.selectedIntervalSeconds = 3600;
_inicia_brojac(1,0,1);
intervalLabel = "1h";
 break; }
case 11: {
mostCurrent.mainModule.selectedIntervalSeconds = 10800;
_inicia_brojac(3,0,1);
intervalLabel = "3h";
 break; }
case 12: {
mostCurrent.mainModule.selectedIntervalSeconds = 21600;
_inicia_brojac(6,0,1);
intervalLabel = "6h";
 break; }
case 13: {
mostCurrent.mainModule.selectedIntervalSeconds = 43200;
_inicia_brojac(12,0,1);
intervalLabel = "12h";
 break; }
}
;
 } 
       catch (Exception e51) {
			processBA.setLastException(e51); anywheresoftware.b4a.keywords.Common.LogImpl("35636157",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}


    public static String currentText = "";
    public static boolean serviceEnabled;
    public static String notificationText = "";
    public static String alarmToneName = "";
    public static String notifyToneName = "";
    public static CanvasWrapper.BitmapWrapper largeIconBitmap;
    public static int minLevel;
    public static int maxLevel;
    public static CanvasWrapper.BitmapWrapper iconBitmap;
    public static CanvasWrapper.BitmapWrapper levelBitmap5;
    public static CanvasWrapper.BitmapWrapper backgroundBitmap;
    public static CanvasWrapper.BitmapWrapper overlayBitmap;
    public static CanvasWrapper.BitmapWrapper levelBitmap0;
    public static CanvasWrapper.BitmapWrapper levelBitmap1;
    public static CanvasWrapper.BitmapWrapper levelBitmap2;
    public static CanvasWrapper.BitmapWrapper levelBitmap3;
    public static CanvasWrapper.BitmapWrapper levelBitmap4;
    public static CanvasWrapper.BitmapWrapper levelBitmap13;
    public static CanvasWrapper.BitmapWrapper levelBitmap6;
    public static CanvasWrapper.BitmapWrapper levelBitmap7;
    public static CanvasWrapper.BitmapWrapper levelBitmap8;
    public static CanvasWrapper.BitmapWrapper levelBitmap9;
    public static CanvasWrapper.BitmapWrapper levelBitmap10;
    public static CanvasWrapper.BitmapWrapper levelBitmap11;
    public static CanvasWrapper.BitmapWrapper levelBitmap12;
    public static CanvasWrapper.BitmapWrapper levelBitmap21;
    public static CanvasWrapper.BitmapWrapper levelBitmap14;
    public static CanvasWrapper.BitmapWrapper levelBitmap15;
    public static CanvasWrapper.BitmapWrapper levelBitmap16;
    public static CanvasWrapper.BitmapWrapper levelBitmap17;
    public static CanvasWrapper.BitmapWrapper levelBitmap18;
    public static CanvasWrapper.BitmapWrapper levelBitmap19;
    public static CanvasWrapper.BitmapWrapper levelBitmap20;
    public static CanvasWrapper.BitmapWrapper levelBitmap29;
    public static CanvasWrapper.BitmapWrapper levelBitmap22;
    public static CanvasWrapper.BitmapWrapper levelBitmap23;
    public static CanvasWrapper.BitmapWrapper levelBitmap24;
    public static CanvasWrapper.BitmapWrapper levelBitmap25;
    public static CanvasWrapper.BitmapWrapper levelBitmap26;
    public static CanvasWrapper.BitmapWrapper levelBitmap27;
    public static CanvasWrapper.BitmapWrapper levelBitmap28;
    public static CanvasWrapper.BitmapWrapper levelBitmap37;
    public static CanvasWrapper.BitmapWrapper levelBitmap30;
    public static CanvasWrapper.BitmapWrapper levelBitmap31;
    public static CanvasWrapper.BitmapWrapper levelBitmap32;
    public static CanvasWrapper.BitmapWrapper levelBitmap33;
    public static CanvasWrapper.BitmapWrapper levelBitmap34;
    public static CanvasWrapper.BitmapWrapper levelBitmap35;
    public static CanvasWrapper.BitmapWrapper levelBitmap36;
    public static CanvasWrapper.BitmapWrapper levelBitmap45;
    public static CanvasWrapper.BitmapWrapper levelBitmap38;
    public static CanvasWrapper.BitmapWrapper levelBitmap39;
    public static CanvasWrapper.BitmapWrapper levelBitmap40;
    public static CanvasWrapper.BitmapWrapper levelBitmap41;
    public static CanvasWrapper.BitmapWrapper levelBitmap42;
    public static CanvasWrapper.BitmapWrapper levelBitmap43;
    public static CanvasWrapper.BitmapWrapper levelBitmap44;
    public static CanvasWrapper.BitmapWrapper levelBitmap46, levelBitmap47, levelBitmap48, levelBitmap49, levelBitmap50, levelBitmap51,
            levelBitmap52, levelBitmap53, levelBitmap54, levelBitmap55, levelBitmap56, levelBitmap57,
            levelBitmap58, levelBitmap59, levelBitmap60, levelBitmap61, levelBitmap62, levelBitmap63,
            levelBitmap64, levelBitmap65, levelBitmap66, levelBitmap67, levelBitmap68, levelBitmap69,
            levelBitmap70, levelBitmap71, levelBitmap72, levelBitmap73, levelBitmap74, levelBitmap75,
            levelBitmap76, levelBitmap77, levelBitmap78, levelBitmap79, levelBitmap80, levelBitmap81,
            levelBitmap82, levelBitmap83, levelBitmap84, levelBitmap85, levelBitmap86, levelBitmap87,
            levelBitmap88, levelBitmap89, levelBitmap90, levelBitmap91, levelBitmap92, levelBitmap93,
            levelBitmap94, levelBitmap95, levelBitmap96, levelBitmap97, levelBitmap98, levelBitmap99,
            levelBitmap100;
    public static CanvasWrapper.BitmapWrapper tenthBitmap0, tenthBitmap1, tenthBitmap2, tenthBitmap3, tenthBitmap4, tenthBitmap5, tenthBitmap6,
            tenthBitmap7, tenthBitmap8, tenthBitmap9, tenthBitmap10;
    public static CanvasWrapper.BitmapWrapper stepBitmap0, stepBitmap1, stepBitmap2, stepBitmap3, stepBitmap4, stepBitmap5, stepBitmap6,
            stepBitmap7, stepBitmap8, stepBitmap9, stepBitmap10, stepBitmap11, stepBitmap12, stepBitmap13,
            stepBitmap14, stepBitmap15, stepBitmap16, stepBitmap17, stepBitmap18, stepBitmap19, stepBitmap20;
    public static CanvasWrapper.BitmapWrapper altStepBitmap0, altStepBitmap1, altStepBitmap2, altStepBitmap3, altStepBitmap4, altStepBitmap5,
            altStepBitmap6, altStepBitmap7, altStepBitmap8, altStepBitmap9, altStepBitmap10, altStepBitmap11,
            altStepBitmap12, altStepBitmap13, altStepBitmap14, altStepBitmap15, altStepBitmap16,
            altStepBitmap17, altStepBitmap18, altStepBitmap19, altStepBitmap20;
    public static CanvasWrapper.BitmapWrapper altLevelBitmap0, altLevelBitmap1, altLevelBitmap2, altLevelBitmap3, altLevelBitmap4,
            altLevelBitmap5, altLevelBitmap6, altLevelBitmap7, altLevelBitmap8, altLevelBitmap9,
            altLevelBitmap10, altLevelBitmap11, altLevelBitmap12, altLevelBitmap13, altLevelBitmap14,
            altLevelBitmap15, altLevelBitmap16, altLevelBitmap17, altLevelBitmap18, altLevelBitmap19,
            altLevelBitmap20, altLevelBitmap21, altLevelBitmap22, altLevelBitmap23, altLevelBitmap24,
            altLevelBitmap25, altLevelBitmap26, altLevelBitmap27, altLevelBitmap28, altLevelBitmap29,
            altLevelBitmap30, altLevelBitmap31, altLevelBitmap32, altLevelBitmap33, altLevelBitmap34,
            altLevelBitmap35, altLevelBitmap36, altLevelBitmap37, altLevelBitmap38, altLevelBitmap39,
            altLevelBitmap40, altLevelBitmap41, altLevelBitmap42, altLevelBitmap43, altLevelBitmap44,
            altLevelBitmap45, altLevelBitmap46, altLevelBitmap47, altLevelBitmap48, altLevelBitmap49,
            altLevelBitmap50, altLevelBitmap51, altLevelBitmap52, altLevelBitmap53, altLevelBitmap54,
            altLevelBitmap55, altLevelBitmap56, altLevelBitmap57, altLevelBitmap58, altLevelBitmap59,
            altLevelBitmap60, altLevelBitmap61, altLevelBitmap62, altLevelBitmap63, altLevelBitmap64,
            altLevelBitmap65, altLevelBitmap66, altLevelBitmap67, altLevelBitmap68, altLevelBitmap69,
            altLevelBitmap70, altLevelBitmap71, altLevelBitmap72, altLevelBitmap73, altLevelBitmap74,
            altLevelBitmap75, altLevelBitmap76, altLevelBitmap77, altLevelBitmap78, altLevelBitmap79,
            altLevelBitmap80, altLevelBitmap81, altLevelBitmap82, altLevelBitmap83, altLevelBitmap84,
            altLevelBitmap85, altLevelBitmap86, altLevelBitmap87, altLevelBitmap88, altLevelBitmap89,
            altLevelBitmap90, altLevelBitmap91, altLevelBitmap92, altLevelBitmap93, altLevelBitmap94,
            altLevelBitmap95, altLevelBitmap96, altLevelBitmap97, altLevelBitmap98, altLevelBitmap99,
            altLevelBitmap100;
    public static int notificationCounter, soundId, alarmRepeatCount;
    public static String alarmSoundName = "", chargeStatusText = "", healthText = "", pluggedText = "", temperatureText = "",
            defaultSoundName = "", voltageText = "", technologyText = "", lastAlarmText = "", lastNotifyText = "", lastLevelText = "";
    public static boolean alarmPlaying;
    public static long lastAlarmTime;

    /**
     * Resets the process-wide globals of the service and groups the bitmaps into their lookup arrays.
     */
    public static String _process_globals() throws Exception {
        permissionsManager = new PermissionsManager();
        serviceEnabled = false;
        phone = new Phone();
        currentText = "";
        chargeCounterText = "";
        ringtoneManager = new JavaObject();
        notificationCounter = 0;
        notification = new NotificationWrapper();
        notificationText = "";
        // Green is only a starting value; _service_create replaces labelColor with the "wbtxt"
        // setting.
        labelColor = BA.NumberToString(Colors.Green);
        // Eleven slots, enough for indices 6 and 7. _bat_ikone replaces the array with the
        // batteryutilities result on each call.
        batteryInfo = new int[11];
        batteryUtilities = new batteryutilities();
        context = new JavaObject();
        batteryManager = new JavaObject();
        ringtone = new JavaObject();
        alarmSoundUri = new ContentResolverWrapper.UriWrapper();
        toastText = new CSBuilder();
        ringtoneUri = new ContentResolverWrapper.UriWrapper();
        ringtoneManager2 = new RingtoneManagerWrapper();
        alarmToneName = "";
        notifyToneName = "";
        translator = new AHTranslator();
        locale = new AHLocale();
        // Starts at 0; _service_create turns 0 into 100 until a battery event arrives.
        batteryLevel = 0;
        settingsMap = new Map();
        minLevel = 0;
        maxLevel = 0;
        plugged = false;
        phoneEvents = new PhoneEvents();
        iconBitmap = new CanvasWrapper.BitmapWrapper();
        largeIconBitmap = new CanvasWrapper.BitmapWrapper();
        backgroundBitmap = new CanvasWrapper.BitmapWrapper();
        overlayBitmap = new CanvasWrapper.BitmapWrapper();
        levelBitmap0 = new CanvasWrapper.BitmapWrapper();
        levelBitmap1 = new CanvasWrapper.BitmapWrapper();
        levelBitmap2 = new CanvasWrapper.BitmapWrapper();
        levelBitmap3 = new CanvasWrapper.BitmapWrapper();
        levelBitmap4 = new CanvasWrapper.BitmapWrapper();
        levelBitmap5 = new CanvasWrapper.BitmapWrapper();
        levelBitmap6 = new CanvasWrapper.BitmapWrapper();
        levelBitmap7 = new CanvasWrapper.BitmapWrapper();
        levelBitmap8 = new CanvasWrapper.BitmapWrapper();
        levelBitmap9 = new CanvasWrapper.BitmapWrapper();
        levelBitmap10 = new CanvasWrapper.BitmapWrapper();
        levelBitmap11 = new CanvasWrapper.BitmapWrapper();
        levelBitmap12 = new CanvasWrapper.BitmapWrapper();
        levelBitmap13 = new CanvasWrapper.BitmapWrapper();
        levelBitmap14 = new CanvasWrapper.BitmapWrapper();
        levelBitmap15 = new CanvasWrapper.BitmapWrapper();
        levelBitmap16 = new CanvasWrapper.BitmapWrapper();
        levelBitmap17 = new CanvasWrapper.BitmapWrapper();
        levelBitmap18 = new CanvasWrapper.BitmapWrapper();
        levelBitmap19 = new CanvasWrapper.BitmapWrapper();
        levelBitmap20 = new CanvasWrapper.BitmapWrapper();
        levelBitmap21 = new CanvasWrapper.BitmapWrapper();
        levelBitmap22 = new CanvasWrapper.BitmapWrapper();
        levelBitmap23 = new CanvasWrapper.BitmapWrapper();
        levelBitmap24 = new CanvasWrapper.BitmapWrapper();
        levelBitmap25 = new CanvasWrapper.BitmapWrapper();
        levelBitmap26 = new CanvasWrapper.BitmapWrapper();
        levelBitmap27 = new CanvasWrapper.BitmapWrapper();
        levelBitmap28 = new CanvasWrapper.BitmapWrapper();
        levelBitmap29 = new CanvasWrapper.BitmapWrapper();
        levelBitmap30 = new CanvasWrapper.BitmapWrapper();
        levelBitmap31 = new CanvasWrapper.BitmapWrapper();
        levelBitmap32 = new CanvasWrapper.BitmapWrapper();
        levelBitmap33 = new CanvasWrapper.BitmapWrapper();
        levelBitmap34 = new CanvasWrapper.BitmapWrapper();
        levelBitmap35 = new CanvasWrapper.BitmapWrapper();
        levelBitmap36 = new CanvasWrapper.BitmapWrapper();
        levelBitmap37 = new CanvasWrapper.BitmapWrapper();
        levelBitmap38 = new CanvasWrapper.BitmapWrapper();
        levelBitmap39 = new CanvasWrapper.BitmapWrapper();
        levelBitmap40 = new CanvasWrapper.BitmapWrapper();
        levelBitmap41 = new CanvasWrapper.BitmapWrapper();
        levelBitmap42 = new CanvasWrapper.BitmapWrapper();
        levelBitmap43 = new CanvasWrapper.BitmapWrapper();
        levelBitmap44 = new CanvasWrapper.BitmapWrapper();
        levelBitmap45 = new CanvasWrapper.BitmapWrapper();
        levelBitmap46 = new CanvasWrapper.BitmapWrapper();
        levelBitmap47 = new CanvasWrapper.BitmapWrapper();
        levelBitmap48 = new CanvasWrapper.BitmapWrapper();
        levelBitmap49 = new CanvasWrapper.BitmapWrapper();
        levelBitmap50 = new CanvasWrapper.BitmapWrapper();
        levelBitmap51 = new CanvasWrapper.BitmapWrapper();
        levelBitmap52 = new CanvasWrapper.BitmapWrapper();
        levelBitmap53 = new CanvasWrapper.BitmapWrapper();
        levelBitmap54 = new CanvasWrapper.BitmapWrapper();
        levelBitmap55 = new CanvasWrapper.BitmapWrapper();
        levelBitmap56 = new CanvasWrapper.BitmapWrapper();
        levelBitmap57 = new CanvasWrapper.BitmapWrapper();
        levelBitmap58 = new CanvasWrapper.BitmapWrapper();
        levelBitmap59 = new CanvasWrapper.BitmapWrapper();
        levelBitmap60 = new CanvasWrapper.BitmapWrapper();
        levelBitmap61 = new CanvasWrapper.BitmapWrapper();
        levelBitmap62 = new CanvasWrapper.BitmapWrapper();
        levelBitmap63 = new CanvasWrapper.BitmapWrapper();
        levelBitmap64 = new CanvasWrapper.BitmapWrapper();
        levelBitmap65 = new CanvasWrapper.BitmapWrapper();
        levelBitmap66 = new CanvasWrapper.BitmapWrapper();
        levelBitmap67 = new CanvasWrapper.BitmapWrapper();
        levelBitmap68 = new CanvasWrapper.BitmapWrapper();
        levelBitmap69 = new CanvasWrapper.BitmapWrapper();
        levelBitmap70 = new CanvasWrapper.BitmapWrapper();
        levelBitmap71 = new CanvasWrapper.BitmapWrapper();
        levelBitmap72 = new CanvasWrapper.BitmapWrapper();
        levelBitmap73 = new CanvasWrapper.BitmapWrapper();
        levelBitmap74 = new CanvasWrapper.BitmapWrapper();
        levelBitmap75 = new CanvasWrapper.BitmapWrapper();
        levelBitmap76 = new CanvasWrapper.BitmapWrapper();
        levelBitmap77 = new CanvasWrapper.BitmapWrapper();
        levelBitmap78 = new CanvasWrapper.BitmapWrapper();
        levelBitmap79 = new CanvasWrapper.BitmapWrapper();
        levelBitmap80 = new CanvasWrapper.BitmapWrapper();
        levelBitmap81 = new CanvasWrapper.BitmapWrapper();
        levelBitmap82 = new CanvasWrapper.BitmapWrapper();
        levelBitmap83 = new CanvasWrapper.BitmapWrapper();
        levelBitmap84 = new CanvasWrapper.BitmapWrapper();
        levelBitmap85 = new CanvasWrapper.BitmapWrapper();
        levelBitmap86 = new CanvasWrapper.BitmapWrapper();
        levelBitmap87 = new CanvasWrapper.BitmapWrapper();
        levelBitmap88 = new CanvasWrapper.BitmapWrapper();
        levelBitmap89 = new CanvasWrapper.BitmapWrapper();
        levelBitmap90 = new CanvasWrapper.BitmapWrapper();
        levelBitmap91 = new CanvasWrapper.BitmapWrapper();
        levelBitmap92 = new CanvasWrapper.BitmapWrapper();
        levelBitmap93 = new CanvasWrapper.BitmapWrapper();
        levelBitmap94 = new CanvasWrapper.BitmapWrapper();
        levelBitmap95 = new CanvasWrapper.BitmapWrapper();
        levelBitmap96 = new CanvasWrapper.BitmapWrapper();
        levelBitmap97 = new CanvasWrapper.BitmapWrapper();
        levelBitmap98 = new CanvasWrapper.BitmapWrapper();
        levelBitmap99 = new CanvasWrapper.BitmapWrapper();
        levelBitmap100 = new CanvasWrapper.BitmapWrapper();
        // The arrays start out holding the named bitmap fields. _service_create stores newly
        // loaded bitmaps into the array slots, after which the array entries and the named fields
        // are different objects, so icons must be read through the arrays.
        percentIcons = new CanvasWrapper.BitmapWrapper[]{levelBitmap0, levelBitmap1, levelBitmap2, levelBitmap3,
                levelBitmap4, levelBitmap5, levelBitmap6, levelBitmap7, levelBitmap8, levelBitmap9, levelBitmap10,
                levelBitmap11, levelBitmap12, levelBitmap13, levelBitmap14, levelBitmap15, levelBitmap16,
                levelBitmap17, levelBitmap18, levelBitmap19, levelBitmap20, levelBitmap21, levelBitmap22,
                levelBitmap23, levelBitmap24, levelBitmap25, levelBitmap26, levelBitmap27, levelBitmap28,
                levelBitmap29, levelBitmap30, levelBitmap31, levelBitmap32, levelBitmap33, levelBitmap34,
                levelBitmap35, levelBitmap36, levelBitmap37, levelBitmap38, levelBitmap39, levelBitmap40,
                levelBitmap41, levelBitmap42, levelBitmap43, levelBitmap44, levelBitmap45, levelBitmap46,
                levelBitmap47, levelBitmap48, levelBitmap49, levelBitmap50, levelBitmap51, levelBitmap52,
                levelBitmap53, levelBitmap54, levelBitmap55, levelBitmap56, levelBitmap57, levelBitmap58,
                levelBitmap59, levelBitmap60, levelBitmap61, levelBitmap62, levelBitmap63, levelBitmap64,
                levelBitmap65, levelBitmap66, levelBitmap67, levelBitmap68, levelBitmap69, levelBitmap70,
                levelBitmap71, levelBitmap72, levelBitmap73, levelBitmap74, levelBitmap75, levelBitmap76,
                levelBitmap77, levelBitmap78, levelBitmap79, levelBitmap80, levelBitmap81, levelBitmap82,
                levelBitmap83, levelBitmap84, levelBitmap85, levelBitmap86, levelBitmap87, levelBitmap88,
                levelBitmap89, levelBitmap90, levelBitmap91, levelBitmap92, levelBitmap93, levelBitmap94,
                levelBitmap95, levelBitmap96, levelBitmap97, levelBitmap98, levelBitmap99, levelBitmap100};
        tenthBitmap0 = new CanvasWrapper.BitmapWrapper();
        tenthBitmap1 = new CanvasWrapper.BitmapWrapper();
        tenthBitmap2 = new CanvasWrapper.BitmapWrapper();
        tenthBitmap3 = new CanvasWrapper.BitmapWrapper();
        tenthBitmap4 = new CanvasWrapper.BitmapWrapper();
        tenthBitmap5 = new CanvasWrapper.BitmapWrapper();
        tenthBitmap6 = new CanvasWrapper.BitmapWrapper();
        tenthBitmap7 = new CanvasWrapper.BitmapWrapper();
        tenthBitmap8 = new CanvasWrapper.BitmapWrapper();
        tenthBitmap9 = new CanvasWrapper.BitmapWrapper();
        tenthBitmap10 = new CanvasWrapper.BitmapWrapper();
        // Eleven entries, indices 0..10, matching the g0..g10 loop in _service_create.
        gIcons = new CanvasWrapper.BitmapWrapper[]{tenthBitmap0, tenthBitmap1,
                tenthBitmap2, tenthBitmap3, tenthBitmap4, tenthBitmap5,
                tenthBitmap6, tenthBitmap7, tenthBitmap8, tenthBitmap9,
                tenthBitmap10};
        stepBitmap0 = new CanvasWrapper.BitmapWrapper();
        stepBitmap1 = new CanvasWrapper.BitmapWrapper();
        stepBitmap2 = new CanvasWrapper.BitmapWrapper();
        stepBitmap3 = new CanvasWrapper.BitmapWrapper();
        stepBitmap4 = new CanvasWrapper.BitmapWrapper();
        stepBitmap5 = new CanvasWrapper.BitmapWrapper();
        stepBitmap6 = new CanvasWrapper.BitmapWrapper();
        stepBitmap7 = new CanvasWrapper.BitmapWrapper();
        stepBitmap8 = new CanvasWrapper.BitmapWrapper();
        stepBitmap9 = new CanvasWrapper.BitmapWrapper();
        stepBitmap10 = new CanvasWrapper.BitmapWrapper();
        stepBitmap11 = new CanvasWrapper.BitmapWrapper();
        stepBitmap12 = new CanvasWrapper.BitmapWrapper();
        stepBitmap13 = new CanvasWrapper.BitmapWrapper();
        stepBitmap14 = new CanvasWrapper.BitmapWrapper();
        stepBitmap15 = new CanvasWrapper.BitmapWrapper();
        stepBitmap16 = new CanvasWrapper.BitmapWrapper();
        stepBitmap17 = new CanvasWrapper.BitmapWrapper();
        stepBitmap18 = new CanvasWrapper.BitmapWrapper();
        stepBitmap19 = new CanvasWrapper.BitmapWrapper();
        stepBitmap20 = new CanvasWrapper.BitmapWrapper();
        // Twenty-one entries, indices 0..20, matching the band indices that the "vi" style uses
        // while plugged.
        pIcons = new CanvasWrapper.BitmapWrapper[]{stepBitmap0, stepBitmap1,
                stepBitmap2, stepBitmap3, stepBitmap4, stepBitmap5,
                stepBitmap6, stepBitmap7, stepBitmap8, stepBitmap9,
                stepBitmap10, stepBitmap11, stepBitmap12, stepBitmap13,
                stepBitmap14, stepBitmap15, stepBitmap16, stepBitmap17,
                stepBitmap18, stepBitmap19, stepBitmap20};
        altStepBitmap0 = new CanvasWrapper.BitmapWrapper();
        altStepBitmap1 = new CanvasWrapper.BitmapWrapper();
        altStepBitmap2 = new CanvasWrapper.BitmapWrapper();
        altStepBitmap3 = new CanvasWrapper.BitmapWrapper();
        altStepBitmap4 = new CanvasWrapper.BitmapWrapper();
        altStepBitmap5 = new CanvasWrapper.BitmapWrapper();
        altStepBitmap6 = new CanvasWrapper.BitmapWrapper();
        altStepBitmap7 = new CanvasWrapper.BitmapWrapper();
        altStepBitmap8 = new CanvasWrapper.BitmapWrapper();
        altStepBitmap9 = new CanvasWrapper.BitmapWrapper();
        altStepBitmap10 = new CanvasWrapper.BitmapWrapper();
        altStepBitmap11 = new CanvasWrapper.BitmapWrapper();
        altStepBitmap12 = new CanvasWrapper.BitmapWrapper();
        altStepBitmap13 = new CanvasWrapper.BitmapWrapper();
        altStepBitmap14 = new CanvasWrapper.BitmapWrapper();
        altStepBitmap15 = new CanvasWrapper.BitmapWrapper();
        altStepBitmap16 = new CanvasWrapper.BitmapWrapper();
        altStepBitmap17 = new CanvasWrapper.BitmapWrapper();
        altStepBitmap18 = new CanvasWrapper.BitmapWrapper();
        altStepBitmap19 = new CanvasWrapper.BitmapWrapper();
        altStepBitmap20 = new CanvasWrapper.BitmapWrapper();
        // Twenty-one entries, indices 0..20, used by the "vi" style on battery.
        fIcons = new CanvasWrapper.BitmapWrapper[]{altStepBitmap0,
                altStepBitmap1, altStepBitmap2, altStepBitmap3, altStepBitmap4,
                altStepBitmap5, altStepBitmap6, altStepBitmap7,
                altStepBitmap8, altStepBitmap9, altStepBitmap10,
                altStepBitmap11, altStepBitmap12, altStepBitmap13,
                altStepBitmap14, altStepBitmap15, altStepBitmap16,
                altStepBitmap17, altStepBitmap18, altStepBitmap19,
                altStepBitmap20};
        altLevelBitmap0 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap1 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap2 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap3 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap4 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap5 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap6 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap7 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap8 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap9 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap10 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap11 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap12 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap13 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap14 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap15 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap16 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap17 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap18 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap19 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap20 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap21 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap22 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap23 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap24 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap25 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap26 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap27 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap28 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap29 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap30 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap31 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap32 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap33 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap34 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap35 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap36 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap37 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap38 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap39 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap40 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap41 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap42 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap43 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap44 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap45 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap46 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap47 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap48 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap49 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap50 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap51 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap52 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap53 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap54 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap55 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap56 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap57 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap58 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap59 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap60 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap61 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap62 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap63 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap64 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap65 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap66 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap67 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap68 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap69 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap70 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap71 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap72 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap73 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap74 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap75 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap76 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap77 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap78 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap79 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap80 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap81 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap82 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap83 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap84 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap85 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap86 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap87 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap88 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap89 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap90 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap91 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap92 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap93 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap94 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap95 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap96 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap97 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap98 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap99 = new CanvasWrapper.BitmapWrapper();
        altLevelBitmap100 = new CanvasWrapper.BitmapWrapper();
        // 101 entries, so any level from 0 to 100 indexes it in the "vb" style.
        batteryIcons = new CanvasWrapper.BitmapWrapper[]{altLevelBitmap0,
                altLevelBitmap1, altLevelBitmap2, altLevelBitmap3,
                altLevelBitmap4, altLevelBitmap5, altLevelBitmap6,
                altLevelBitmap7, altLevelBitmap8, altLevelBitmap9,
                altLevelBitmap10, altLevelBitmap11, altLevelBitmap12,
                altLevelBitmap13, altLevelBitmap14, altLevelBitmap15,
                altLevelBitmap16, altLevelBitmap17, altLevelBitmap18,
                altLevelBitmap19, altLevelBitmap20, altLevelBitmap21,
                altLevelBitmap22, altLevelBitmap23, altLevelBitmap24,
                altLevelBitmap25, altLevelBitmap26, altLevelBitmap27,
                altLevelBitmap28, altLevelBitmap29, altLevelBitmap30,
                altLevelBitmap31, altLevelBitmap32, altLevelBitmap33,
                altLevelBitmap34, altLevelBitmap35, altLevelBitmap36,
                altLevelBitmap37, altLevelBitmap38, altLevelBitmap39,
                altLevelBitmap40, altLevelBitmap41, altLevelBitmap42,
                altLevelBitmap43, altLevelBitmap44, altLevelBitmap45,
                altLevelBitmap46, altLevelBitmap47, altLevelBitmap48,
                altLevelBitmap49, altLevelBitmap50, altLevelBitmap51,
                altLevelBitmap52, altLevelBitmap53, altLevelBitmap54,
                altLevelBitmap55, altLevelBitmap56, altLevelBitmap57,
                altLevelBitmap58, altLevelBitmap59, altLevelBitmap60,
                altLevelBitmap61, altLevelBitmap62, altLevelBitmap63,
                altLevelBitmap64, altLevelBitmap65, altLevelBitmap66,
                altLevelBitmap67, altLevelBitmap68, altLevelBitmap69,
                altLevelBitmap70, altLevelBitmap71, altLevelBitmap72,
                altLevelBitmap73, altLevelBitmap74, altLevelBitmap75,
                altLevelBitmap76, altLevelBitmap77, altLevelBitmap78,
                altLevelBitmap79, altLevelBitmap80, altLevelBitmap81,
                altLevelBitmap82, altLevelBitmap83, altLevelBitmap84,
                altLevelBitmap85, altLevelBitmap86, altLevelBitmap87,
                altLevelBitmap88, altLevelBitmap89, altLevelBitmap90,
                altLevelBitmap91, altLevelBitmap92, altLevelBitmap93,
                altLevelBitmap94, altLevelBitmap95, altLevelBitmap96,
                altLevelBitmap97, altLevelBitmap98, altLevelBitmap99,
                altLevelBitmap100};
        soundPool = new SoundPoolWrapper();
        alarmSoundName = "";
        chargeStatusText = "";
        healthText = "";
        pluggedText = "";
        temperatureText = "";
        defaultSoundName = main.decodeString(new byte[]{}, 33610);
        voltageText = "";
        technologyText = "";
        levelText = "";
        alarmPlaying = false;
        soundId = 0;
        // Only the object is created here; _service_create initializes it with its event name and
        // interval.
        alarmTimer = new Timer();
        lastAlarmTime = 0L;
        lastAlarmText = "";
        alarmRepeatCount = 0;
        lastNotifyText = "";
        lastLevelText = "";
        return "";
    }



	/**
	 * Order matters here. Icons load before anything draws, settings are read before _jezservis
	 * uses the language, and sdkVersion is set before _pokretanjeservisa checks it. _pozicija also
	 * sets intervalLabel before _textnotif puts it into the notify texts.
	 */
	public static String _service_create() throws Exception{
		// Reset on each creation, which makes _jezservis below load the bundled voice clips.
		mostCurrent.mainModule.isUnlocked = false;
		// Each asset is resized to 24 dip square; at a density of 2 that is 48 by 48 pixels.
		appIconBitmap = Common.LoadBitmapResize(File.getDirAssets(),"bicon.png",Common.DipToCurrent(24),Common.DipToCurrent(24),false);
		 sleepIconBitmap = Common.LoadBitmapResize(File.getDirAssets(),"iconsleep.png",Common.DipToCurrent(24),Common.DipToCurrent(24),false);
         emptyIconBitmap = Common.LoadBitmapResize(File.getDirAssets(),"praznaikona.png",Common.DipToCurrent(24),Common.DipToCurrent(24),false);
     
         notificationIcon  = appIconBitmap;

        // File names come from the index: level 57 loads "57-min.png" into percentIcons and
        // "57b.png" into batteryIcons. The 0..20 loops load names such as "7p.png" and "7f.png".
        // Loop bounds must match the array sizes set in _process_globals.
        for (int i = 0; i <= 100; i++) {
            percentIcons[i] = Common.LoadBitmapResize(File.getDirAssets(),BA.NumberToString(i) + "-min.png",Common.DipToCurrent(24),Common.DipToCurrent(24),false);
        }
        for (int i = 0; i <= 100; i++) {
           batteryIcons[i] = Common.LoadBitmapResize(File.getDirAssets(),BA.NumberToString(i) + "b.png",Common.DipToCurrent(24),Common.DipToCurrent(24),false);
        }
        for (int i = 0; i <= 10; i++) {
            gIcons[i] = Common.LoadBitmapResize(File.getDirAssets(),"g" + BA.NumberToString(i) + "-min.png",Common.DipToCurrent(24),Common.DipToCurrent(24),false);
        }

        for (int i = 0; i <= 20; i++) {
            pIcons[i] = Common.LoadBitmapResize(File.getDirAssets(),BA.NumberToString(i) + "p.png",Common.DipToCurrent(24),Common.DipToCurrent(24),false);
        }
        for (int i = 0; i <= 20; i++) {
            fIcons[i] = Common.LoadBitmapResize(File.getDirAssets(),BA.NumberToString(i) + "f.png",Common.DipToCurrent(24),Common.DipToCurrent(24),false);
        }
     
		mostCurrent._service.AutomaticForegroundMode = 1;
	
		// batteryutilities is initialized before its first reading; _bat_ikone reads it again on
		// each call.
		batteryUtilities._initialize(processBA); 
		batteryInfo = batteryUtilities._getbatteryinformationfromjava();
		
		locale.Initialize();
		// Binds the static RingtoneManager class and the process context, which _loadringtone
		// passes to getRingtone.
		ringtoneManager.InitializeStatic("android.media.RingtoneManager");
	    context.InitializeContext(processBA);
	    startMode = 1;
	    
	     // Initialized only when not yet initialized, with the "brojac" prefix, so its ticks
	     // arrive in _brojac_tick every 1000 ms. This method never enables it.
	     if (alarmTimer.IsInitialized()== false)
	        alarmTimer.Initialize(processBA, "brojac",1000);
	    settingsMap.Initialize();
	    // A level of 0 means no event has arrived yet. Using 100 gives the icon lookups, and
	    // _notif_pomocni, which skips level 0, a valid value until the first battery event.
	    if (batteryLevel == 0) {
	        batteryLevel = 100;
	    }
	    // The "Pe" prefix routes battery changes to _pe_batterychanged.
	    phoneEvents.Initialize(processBA, "Pe");
	    // The SoundPool allows up to two streams. The bundled alarm sound is loaded next, and its
	    // id is kept as text in alarmSoundId.
	    soundPool.Initialize(2);
		
		alarmSoundId=BA.NumberToString( soundPool.Load(File.getDirAssets(), "obicanzvuk.mp3"));
		batteryManager.InitializeContext(processBA);
	    // The JavaObject is replaced by a new android.os.BatteryManager created with no arguments;
	    // _pe_batterychanged calls getIntProperty on it.
	    batteryManager = batteryManager.InitializeNewInstance("android.os.BatteryManager", null);

	    if (File.Exists(File.getDirInternal(), "Map.txt")== true) {
	        settingsMap = File.ReadMap(File.getDirInternal(), "Map.txt");
	    }else {
	        // first start: write the default settings
	        settingsMap.Put("kapac",true);
	        settingsMap.Put("prog",false);
	        // Defaults: full alarm at 99%, low alarm at 15%, check interval of 30 seconds, "vi"
	        // icons, "high" notification frequency and quiet hours from 22:00 to 06:00.
	        settingsMap.Put("maxBatM",99);
	        settingsMap.Put("minBatM",15);
	        settingsMap.Put("voiceM",true);
	        settingsMap.Put("soundM",false);
	        settingsMap.Put("kontM",true);
	        settingsMap.Put("stopM",false);
	        settingsMap.Put("chkNotifM",true);
	        settingsMap.Put("odlM",30);
	        settingsMap.Put("ikonaM","vi");
	        settingsMap.Put("notifUcestalost","high");
            settingsMap.Put("slikaSmajl","With face");
	        settingsMap.Put("glasM",false);
	        
	        settingsMap.Put("wcC",true);
	        settingsMap.Put("wcF",true);
	        settingsMap.Put("wcP",true);
	        settingsMap.Put("wcV",true);
	        settingsMap.Put("wslika",true);
	        // The color is stored as an int and read back as text into widgetTextColor and
	        // labelColor.
	        settingsMap.Put("wbtxt",Colors.Green);
	        settingsMap.Put("sleep",true);
	        settingsMap.Put("vremeOD","22:00:00"); 
	        settingsMap.Put("vremeDO","06:00:00"); 
	       
	        // Written right away, so the next creation reads the file instead of writing defaults
	        // again. The defaults contain no "jezM", "oZvukM" or "oZvukMax" entries, so those
	        // reads below find nothing on a first start.
	        File.WriteMap(File.getDirInternal(), "Map.txt", settingsMap);
	    }
	   
	    
	    // A single try covers all the reads, so one bad value stops the remaining assignments and
	    // leaves those fields as they were.
	    try {
    mostCurrent.mainModule.capacityEnabled =BA.ObjectToBoolean(settingsMap.Get("kapac"));
    mostCurrent.mainModule.progressEnabled=BA.ObjectToBoolean(settingsMap.Get("prog"));
   
   mostCurrent.mainModule.maxBatteryLevel =(int) BA.ObjectToNumber(settingsMap.Get("maxBatM"));
    mostCurrent.mainModule.minBatteryLevel =(int) BA.ObjectToNumber(settingsMap.Get("minBatM"));
    mostCurrent.mainModule.soundEnabled =BA.ObjectToBoolean(settingsMap.Get("soundM"));
    mostCurrent.mainModule.voiceEnabled =BA.ObjectToBoolean(settingsMap.Get("voiceM"));
    mostCurrent.mainModule.continuousMode =BA.ObjectToBoolean(settingsMap.Get("kontM"));
    mostCurrent.mainModule.checkNotifEnabled =BA.ObjectToBoolean(settingsMap.Get("chkNotifM"));
   mostCurrent.mainModule.selectedIntervalSeconds =(int) BA.ObjectToNumber(settingsMap.Get("odlM"));
    mostCurrent.mainModule.iconStyle =BA.ObjectToString( settingsMap.Get("ikonaM"));
    mostCurrent.mainModule.notifFrequency =BA.ObjectToString( settingsMap.Get("notifUcestalost"));
     mostCurrent.mainModule.smileyImage =BA.ObjectToString( settingsMap.Get("slikaSmajl")); 
  mostCurrent.mainModule.glasEnabled =BA.ObjectToBoolean(settingsMap.Get("glasM")); 
  mostCurrent.mainModule.languageSetting  = BA.ObjectToString(settingsMap.Get("jezM")); 
     lowRingtoneUri =BA.ObjectToString( settingsMap.Get("oZvukM"));
    fullRingtoneUri  =BA.ObjectToString(settingsMap.Get("oZvukMax"));
     // This is the class's own static languageSetting, separate from the field of the same name on
     // main.
     languageSetting   = BA.ObjectToString(settingsMap.Get("jezM")); 
    
    
   mostCurrent.mainModule.showCelsius  =BA.ObjectToBoolean(settingsMap.Get("wcC"));
  mostCurrent.mainModule.showFahrenheit  =BA.ObjectToBoolean(settingsMap.Get("wcF"));
  mostCurrent.mainModule.showPercent  =BA.ObjectToBoolean(settingsMap.Get("wcP"));
  mostCurrent.mainModule.showVoltage  =BA.ObjectToBoolean(settingsMap.Get("wcV"));
   mostCurrent.mainModule.showPictures  =BA.ObjectToBoolean(settingsMap.Get("wslika"));
   mostCurrent.mainModule.widgetTextColor     = BA.ObjectToString(settingsMap.Get("wbtxt"));
    labelColor = BA.ObjectToString(settingsMap.Get("wbtxt"));
     
     
  
  mostCurrent.mainModule.sleepEnabled   = BA.ObjectToBoolean(settingsMap.Get("sleep"));
  mostCurrent.mainModule.sleepStart    = BA.ObjectToString( settingsMap.Get("vremeOD")); 
    mostCurrent.mainModule.sleepEnd      = BA.ObjectToString(settingsMap.Get("vremeDO")); 
    
	    } catch (Exception e) {
			processBA.setLastException(e);
            Common.LogImpl("34653169", BA.ObjectToString(Common.LastException(processBA)), 0);

        }
     
     
	    // Runs after the language setting is read and after isUnlocked was reset.
	    _jezservis();
	    try {
	        // "odlM" is read a second time into checkIntervalSeconds, separately from
	        // selectedIntervalSeconds, so a bad value there is caught and logged on its own.
	        checkIntervalSeconds = (int) BA.ObjectToNumber(settingsMap.Get("odlM"));
	    } catch (Exception e) {
			processBA.setLastException(e);
            Common.LogImpl("34653175", BA.ObjectToString(Common.LastException(processBA)), 0);

        }
	    
	    // sdkVersion must be set before _pokretanjeservisa; left at 0, it would always take the
	    // below-31 branch.
	    sdkVersion = (int) BA.ObjectToNumber(new JavaObject().InitializeStatic("android.os.Build$VERSION").GetField("SDK_INT"));
	    _pokretanjeservisa();
         
	    // _pozicija sets intervalLabel and the first deadline; _textnotif then puts the label into
	    // the notify texts.
	    _pozicija();
	    		    _textnotif();
	    
	    return "";
	}
	public static String _service_destroy() throws Exception{
		// Only alarmEnabled is cleared; the other static state is kept for the next instance in
		// the process.
		alarmEnabled = false;
		return "";
	}
	public static void _service_start(IntentWrapper wrapper) throws Exception {
		// The resumable sub is created with a null parent. Every member it reaches through parent
		// is static, so that null reference is never dereferenced.
		new ResumableSub_Service_Start(null, wrapper).resume(processBA, null);
	}
	public static String _service_taskremoved() throws Exception{
		return "";
	}
	public static int startMode;
    public static String languageSetting="";




	  // Sets alarmDone when the current time lies between the two configured times;
	  // a start time later than the end time means the window wraps past midnight.
	  public static String checkAlarmWindow() throws Exception{
		  // With quiet hours off the window check is skipped entirely and alarmDone is
		  // always cleared.
		  if (!mostCurrent.mainModule.sleepEnabled){alarmDone=false;}
		  if (mostCurrent.mainModule.sleepEnabled){
        // Both times must parse to a positive value; otherwise alarmDone keeps whatever value it
        // had from the previous call.
        if (anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(mostCurrent.mainModule.sleepStart)>0 && anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(mostCurrent.mainModule.sleepEnd)>0){
            // Example of a wrapped window, 22:00 to 06:00, compared with today's times. At 23:00
            // now is past the start, so the result is true. At 03:00 now is before the end, so the
            // result is true. At 12:00 both later checks hold, so the result is false.
            if (anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(mostCurrent.mainModule.sleepStart)>anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(mostCurrent.mainModule.sleepEnd)) {
				if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()>anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(mostCurrent.mainModule.sleepStart)) {alarmDone=true;}
				if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(mostCurrent.mainModule.sleepEnd)) {alarmDone=true;}
				if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(mostCurrent.mainModule.sleepStart)) {
					if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()>anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(mostCurrent.mainModule.sleepEnd)) {alarmDone=false;}
					}
				}
			else {alarmDone=false;};
				// Example of a window inside one day, 09:00 to 17:00: at 12:00 the method sets
				// true and returns, and at 18:00 it falls through to false. Equal start and end
				// times take the else branch above and give false.
				if (anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(mostCurrent.mainModule.sleepStart)<anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(mostCurrent.mainModule.sleepEnd)) {
				if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()>anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(mostCurrent.mainModule.sleepStart)) {
					if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(mostCurrent.mainModule.sleepEnd)) {alarmDone=true;return "";};};
				alarmDone=false;
				}
            }
		  }
		  return "";
	}
	  public static String _stop() throws Exception{
        // The IsInitialized guard skips the call when no ringtone has been loaded.
        if (ringtone.IsInitialized()) {
            ringtone.RunMethod("stop",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
        }
        return "";
    }
	  /**
	   * Builds maxNotifyText and minNotifyText from alarmDone, the three alarm options and the two
	   * limits. For example, max 99, min 15 and intervalLabel "30s" give "MAX alarm at 99% repeats
	   * 30s" and "MIN alarm at 15% repeats 30s", with the fixed parts translated.
	   */
	  public static String _textnotif() throws Exception{
        try{
            if (alarmDone==anywheresoftware.b4a.keywords.Common.True) {
                // substring(0, 5) keeps the "HH:MM" part of stored times such as "22:00:00",
                // giving "22:00 < --- > 06:00" with the middle part translated. A time shorter
                // than five characters throws, and the catch below logs it.
                minNotifyText = mostCurrent.mainModule.sleepStart.substring(0, 5)+translator.GetText(" < --- > ")+mostCurrent.mainModule.sleepEnd.substring(0, 5);
                maxNotifyText = mostCurrent.mainModule.sleepStart.substring(0, 5)+translator.GetText(" < --- > ")+mostCurrent.mainModule.sleepEnd.substring(0, 5);
                // Inside quiet hours, this also stops the repeat timer and removes notification id
                // 1.
                alarmTimer.setEnabled(false);
                notification.Cancel(1);
            }
            else {
                // Only when check notifications, voice and sound are all off do both texts report
                // an inactive alarm.
                if (mostCurrent.mainModule.checkNotifEnabled==anywheresoftware.b4a.keywords.Common.False && mostCurrent.mainModule.voiceEnabled==anywheresoftware.b4a.keywords.Common.False && mostCurrent.mainModule.soundEnabled==anywheresoftware.b4a.keywords.Common.False) {
                    maxNotifyText = translator.GetText("The alarm is NOT active");
                    minNotifyText = translator.GetText("The alarm is NOT active");
                }
                else {
                    if (mostCurrent.mainModule.maxBatteryLevel>0 && mostCurrent.mainModule.minBatteryLevel>0) {
                        maxNotifyText = translator.GetText("MAX alarm at")+" "+BA.NumberToString(mostCurrent.mainModule.maxBatteryLevel)+"% "+translator.GetText("repeats")+" "+intervalLabel;
                        minNotifyText = translator.GetText("MIN alarm at")+" "+BA.NumberToString(mostCurrent.mainModule.minBatteryLevel)+"% "+translator.GetText("repeats")+" "+intervalLabel;
                    }
                    else {
                        if (mostCurrent.mainModule.minBatteryLevel>0 && mostCurrent.mainModule.maxBatteryLevel==0) {
                            minNotifyText = translator.GetText("MIN alarm at")+" "+BA.NumberToString(mostCurrent.mainModule.minBatteryLevel)+"% "+translator.GetText("repeats")+" "+intervalLabel;
                            maxNotifyText = translator.GetText("The MAX alarm is NOT active");
                        }
                        else {
                            if (mostCurrent.mainModule.maxBatteryLevel>0 && mostCurrent.mainModule.minBatteryLevel==0) {
                                maxNotifyText = translator.GetText("MAX alarm at")+" "+BA.NumberToString(mostCurrent.mainModule.maxBatteryLevel)+"% "+translator.GetText("repeats")+" "+intervalLabel;
                                minNotifyText = translator.GetText("The MIN alarm is NOT active");
                            }
                            else {
                                // With both limits at 0, the texts report an inactive alarm, the
                                // timer stops and the notification is removed. A negative limit
                                // matches none of these branches and leaves both texts unchanged.
                                if (mostCurrent.mainModule.maxBatteryLevel==0 && mostCurrent.mainModule.minBatteryLevel==0) {
                                    maxNotifyText = translator.GetText("The alarm is NOT active");
                                    minNotifyText = translator.GetText("The alarm is NOT active");
                                    alarmTimer.setEnabled(false);
                                    notification.Cancel(1);
                                }
                            }
                        }
                    }
                }
            }
            return "";
        }
        catch (Exception e) {
			processBA.setLastException(e);
            Common.LogImpl("35439523",BA.ObjectToString(Common.LastException(processBA)),0);
            return "";
        }
    }
	public static boolean _application_error(B4AException e, String sub) throws Exception{
        // Always returns true, for every exception and sub name.
        return anywheresoftware.b4a.keywords.Common.True;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null offers no binding, so clients have to start the service instead of
        // binding to it.
        return null;
    }


	/**
	 * Forwards a broadcast to the service. The received intent becomes the "b4a_internal_intent"
	 * extra of an intent aimed at this service, which the starter helper then starts.
	 */
	public static class startservisb_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (startservisb) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, startservisb.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
		}

	}

    // State machine of the resumable Service_Start sub.
    public static class ResumableSub_Service_Start extends BA.ResumableSub {
		public ResumableSub_Service_Start(startservisb parent, anywheresoftware.b4a.objects.IntentWrapper _startingintent) {
		this.parent = parent;
		this._startingintent = _startingintent;
		}
		startservisb parent;
		anywheresoftware.b4a.objects.IntentWrapper _startingintent;
/**
 * sdkProbe holds the JavaObject bound to Build.VERSION; notificationBuilder holds the nb6 builder
 * for the foreground notification.
 */
anywheresoftware.b4j.object.JavaObject sdkProbe = null;
simple.batttery.alarm.nb6 notificationBuilder = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {
// Each case sets the next state before doing its work. catchState names the case that handles an
// exception thrown in that step, and 0 means the exception is rethrown.
switch (state) {
case -1:
return;

case 0:
state = 1;
// Sleep(0) returns control and resumes this object later; execution continues at state 32.
anywheresoftware.b4a.keywords.Common.Sleep(processBA, this, 0);
this.state = 32;
return;
case 32:
this.state = 1;
parent.sdkVersion = (int) BA.ObjectToNumber((sdkProbe = new JavaObject()).InitializeStatic("android.os.Build$VERSION").GetField("SDK_INT"));
 if (true) break;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
 if (true) break;
case 3:
this.state = 6;
this.catchState = 5;
// Automatic foreground mode is ended here. An error is logged in state 5, and the sequence
// continues either way.
parent.mostCurrent._service.StopAutomaticForeground();
 if (true) break;
case 5:
this.state = 6;
this.catchState = 0;
Common.LogImpl("34718600", BA.ObjectToString(Common.LastException(processBA)), 0);
if (true) break; 
case 6:
this.state = 15;
this.catchState = 0;
this.catchState = 14;
this.state = 8;
 if (true) break;

case 8:
this.state = 9;
this.catchState = 14;
 if (true) break;

case 9:
this.state = 12;
// A null icon falls back to the app icon before _bat_ikone picks the level icon.
if (parent.notificationIcon == null) {
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
parent.notificationIcon = parent.appIconBitmap;
 if (true) break;

case 12:
this.state = 15;
// A failure in _bat_ikone is logged in state 14, and the notification is still built.
parent._bat_ikone();
 if (true) break;
case 14:
this.state = 15;
this.catchState = 0;
Common.LogImpl("34718610", BA.ObjectToString(Common.LastException(processBA)), 0);
if (true) break; 
case 15:
this.state = 16;
this.catchState = 0;
notificationBuilder = new simple.batttery.alarm.nb6();
// Like _icon_notification, the builder uses the "default" channel, MIN importance, the current
// icon and the level as number, with all alerts off.
notificationBuilder._initialize(processBA, "default", "Icon", "MIN")._smallicon(parent.notificationIcon);
notificationBuilder._setnumber(parent.batteryLevel);
notificationBuilder._setalerts(false,false,false);
notificationBuilder._setonlyalertonce(true);
 if (true) break;

case 16:
this.state = 19;
if (parent.sdkVersion>=26) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
notificationBuilder._setchanneldescription("App is running in the foreground service. It must be muted!");
 if (true) break;

case 19:
this.state = 20;
// Any pending scheduled start of this service is cancelled before _pokretanjeservisa schedules a
// new one, so the restart is counted afresh from now.
if (true) anywheresoftware.b4a.keywords.Common.CancelScheduledService(processBA, parent.getObject());
 if (true) break;

case 20:
this.state = 31;
this.catchState = 30;
this.state = 22;
 if (true) break;

case 22:
this.state = 23;
this.catchState = 30;
 if (true) break;

case 23:
this.state = 28;
// With "low", the foreground notification gets a fixed app title after the level and an empty
// body, and Cancel(1) is then called on the shared wrapper. Other frequencies use minNotifyText as
// the body.
if (main.notifFrequency.equals("low")) { 
this.state = 25;
}else {
this.state = 27;
}if (true) break;

case 25:
this.state = 28;
parent.mostCurrent._service.StartForeground(1,notificationBuilder._build(" "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.2",parent.batteryLevel)+"% Battery Alarm PRO","","tag",main.getObject()).getObject());
parent.notification.Cancel(1);
 if (true) break;

case 27:
this.state = 28;
parent.mostCurrent._service.StartForeground(1,notificationBuilder._build(" "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.2",parent.batteryLevel)+"% ",parent.minNotifyText,"tag",main.getObject()).getObject());
 if (true) break;

case 28:
this.state = 31;
// Schedules the next restart 20 minutes ahead, subject to the exact-alarm permission on API 31 and
// later.
parent._pokretanjeservisa();
 if (true) break;
case 30:
this.state = 31;
this.catchState = 0;
Common.LogImpl("34718632", BA.ObjectToString(Common.LastException(processBA)), 0);
if (true) break; 
case 31:
// State -1 makes the next loop pass return, which ends the sub.
this.state = -1;
this.catchState = 0;
;
if (true) break;
}
} catch (Exception e) {
// With catchState 0 the exception leaves resume. Otherwise it is stored as the last exception and
// the loop continues at the catch state, which logs it.
if (catchState == 0) 
throw e;
state = catchState;
processBA.setLastException(e);}
}
}
}

}
