package simple.batttery.alarm;
import android.app.Service;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.audio.SoundPoolWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example.dateutils;
import igolub.permissionmanager.b4a.PermissionsManagerConstants;
import igolub.permissionmanager.b4a.PermissionsManagerFileProvider;

import java.lang.reflect.Method;

public class startservisb extends  Service {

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
	 * Holds the battery icon bitmaps as an array; the numbered fields above also hold icon
	 * bitmaps.
	 */
	public static CanvasWrapper.BitmapWrapper[] batteryIcons;
	public static SoundPoolWrapper soundPool;
	public static String statusText = "";
	public static String alarmLabel = "";
	public static String alarmSoundId = "";
	public static String fullSoundId = "";
	public static String lowSoundId = "";
	public static String currentAlarmMessage = "";
	public static String batteryLevel = "";
	public static String chargeState = "";
	public static boolean alarmDone;
	public static int intervalMinutes;
	public static Timer alarmTimer;
	public static long alarmTime;
	public static String lastStatus = "";
	public static  batteryutilities bu;  
	public static int[] intervals;
	public static String selectedSound = "";
	public static int checkIntervalMinutes;
	public static int currentAlarmState;
	public static String soundFile = "";

/**
 * The running instance, set in onCreate and cleared in onDestroy; it is null while the service is
 * not alive.
 */
static startservisb mostCurrent;
public static BA processBA;
private ServiceHelper _service;
public Common __c = null;
public PermissionsManagerFileProvider _filepermission = null;
public PermissionsManagerConstants _permissionsManagerConstants = null;
public dateutils _dateutils = null;
public main _main = null;
public starter _starter = null;
public widgetservice _widgetservice = null;
public startatbootreceiver _startatbootreceiver = null;
public fonthelper _fonthelper = null;
public xuiviewsutils _xuiviewsutils = null;

 public static Class<?> getObject() {
		return startservisb.class;
	}

@Override
public void onCreate() {
	super.onCreate();
	mostCurrent = this;
    // Process-wide setup runs only once per process; later service instances reuse the existing
    // processBA and skip global initialization.
    if (processBA == null) {
		processBA = new BA(this, null, null, "simple.batttery.alarm", "simple.batttery.alarm.startservisb");
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "SHELL", false);
		}
		try {
            // Global initialization is reached by reflection on the package's main class; any
            // failure here is rethrown unchecked, so the service cannot be created without it.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals", new Class<?>[0]).invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
        processBA.loadHtSubs(this.getClass());
        ServiceHelper.init();
    }
    _service = new ServiceHelper(this);
    // The shared BA must point at the live instance before any event is raised, since handlers
    // reach the service through it.
    processBA.service = this;
    
    if (BA.isShellModeRuntimeCheck(processBA)) {
		processBA.raiseEvent2(null, true, "CREATE", true, "simple.batttery.alarm.startservisb", processBA, _service, Common.Density);
		
    }
    // When the starter helper reports that the create must wait, service_create is not raised
    // here; the deferred runnable in onStartCommand raises it instead.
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
	// Legacy start entry point; it forwards to onStartCommand with zero flags and start id so both
	// paths run the same logic.
	onStartCommand(intent, 0, 0);
    }

@Override
public int onStartCommand(final Intent intent, int flags, int startId) {
	// If the starter helper cannot run the start now, the start is queued until layout is ready,
	// and the queued task raises service_create itself before handling the intent, so the create
	// event always comes before the first start event.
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
				// Clears the wait after the deferred create and start have run; dropping this
				// would leave later starts waiting.
				ServiceHelper.StarterHelper.removeWaitForLayout();
			}
		});
	}
	processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
	return Service.START_NOT_STICKY;
}
@Override
public void onTaskRemoved(Intent rootIntent) {
   super.onTaskRemoved(rootIntent);
   
}

private void handleStart(Intent intent) {
	BA.LogInfo("** Service (startservisb) Start **");
    // Looks up a service_start handler; if none is registered, a start request only writes the log
    // line.
    Method startEvent = processBA.htSubs.get("service_start");
    
	if (startEvent != null) {
		// A handler that takes a parameter receives the start intent wrapped; a handler with no
		// parameters is raised without it.
		if (startEvent.getParameterTypes().length > 0) {
			IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
			processBA.raiseEvent(null, "service_start", iw);
		} else {
			processBA.raiseEvent(null, "service_start");
		}
	}
}

/**
 * Forwards the timeout to the service_timeout handler with the start id packed in a map under the
 * key "StartId".
 */
@Override
public void onTimeout(int startId) {
	BA.LogInfo("** Service (startservisb) Timeout **");
	Map m = new Map();
	m.Initialize();
	m.Put("StartId", startId);
    processBA.raiseEvent(null, "service_timeout", m);
}
@Override
public void onDestroy() {
    // The destroy event is raised before the service reference is cleared, so handlers can still
    // reach this instance.
    super.onDestroy();
    BA.LogInfo("** Service (startservisb) Destroy **");
    processBA.raiseEvent(null, "service_destroy");
    // After this point events have no live service; onCreate sets both references again on the
    // next start.
    processBA.service = null;
    mostCurrent = null;
    processBA.setActivityPaused(true);
    processBA.runHook("ondestroy", this, null);
}

}
