package simple.batttery.alarm;
import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.audio.SoundPoolWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PhoneEvents;
import anywheresoftware.b4j.object.JavaObject;

import de.amberhome.locale.AHLocale;

/**
 * Android service built on the B4A runtime. Its state lives in static fields, so every instance
 * and call shares it; mostCurrent must be set before any _service_* method runs.
 */
public class startservisb extends Service {
    static startservisb mostCurrent;
	public static BA processBA;

	public static String _service_create() throws Exception{
		mostCurrent.mainModule.isUnlocked = false;
		// All icons are scaled to 24x24 dip; for example at density 2.0 DipToCurrent(24) is 48
		// pixels.
		appIconBitmap = Common.LoadBitmapResize(File.getDirAssets(),"bicon.png",Common.DipToCurrent(24),Common.DipToCurrent(24),false);
		 sleepIconBitmap = Common.LoadBitmapResize(File.getDirAssets(),"iconsleep.png",Common.DipToCurrent(24),Common.DipToCurrent(24),false);
         emptyIconBitmap = Common.LoadBitmapResize(File.getDirAssets(),"praznaikona.png",Common.DipToCurrent(24),Common.DipToCurrent(24),false);
     
         currentIconBitmap  = appIconBitmap;

        // Each loop bound must match the asset set: 101 percent and battery icons (0..100), 11 "g"
        // icons, 21 "p" and 21 "f" icons. The arrays must already be allocated at least that
        // large, or the loop throws.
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
	
		batteryUtilities._initialize(processBA); 
		intervalOptions = batteryUtilities.getIntervalOptions();
		
		locale.Initialize();
		ringtoneManager.InitializeStatic("android.media.RingtoneManager");
	    context.InitializeContext(processBA);
	    startMode = 1;
	    
	     // Guarded so a repeated create does not re-initialize a timer that is already running; it
	     // ticks every 1000 ms and raises "brojac" events.
	     if (alarmTimer.IsInitialized()== false)
	        alarmTimer.Initialize(processBA, "brojac",(long) (1000));
	    settingsMap.Initialize();
	    // A level of 0 means no reading has been taken yet, so it starts at 100 to avoid looking
	    // like an empty battery before the first update.
	    if (batteryLevel == 0) {
	        batteryLevel = 100;
	    }
	    phoneEvents.Initialize(processBA, "Pe");
	    // A pool of 2 lets at most two sounds play at once. Load returns a numeric id, which is
	    // stored as text.
	    soundPool.Initialize(2);
		
		alarmSoundId=BA.NumberToString( soundPool.Load(File.getDirAssets(), "obicanzvuk.mp3"));
		batteryManager.InitializeContext(processBA);
	    // InitializeNewInstance replaces the context wrapper with a new BatteryManager object; the
	    // context initialization before it is what makes the context available.
	    batteryManager = batteryManager.InitializeNewInstance("android.os.BatteryManager", null);

	    // Settings persist as a B4A map in the app's internal directory. Only a missing file
	    // triggers the defaults, so a file that exists but lacks a key yields null from Get for
	    // that key.
	    if (File.Exists(File.getDirInternal(), "Map.txt")== true) {
	        settingsMap = File.ReadMap(File.getDirInternal(), "Map.txt");
	    }else {
	        // first start: write the default settings
	        settingsMap.Put("kapac",true);
	        settingsMap.Put("prog",false);
	        settingsMap.Put("maxBatM",(int) (99));
	        settingsMap.Put("minBatM",(int) (15));
	        settingsMap.Put("voiceM",true);
	        settingsMap.Put("soundM",false);
	        settingsMap.Put("kontM",true);
	        settingsMap.Put("stopM",false);
	        settingsMap.Put("chkNotifM",true);
	        settingsMap.Put("odlM",(int) (30));
	        settingsMap.Put("ikonaM","vi");
	        settingsMap.Put("notifUcestalost","high");
            settingsMap.Put("slikaSmajl","With face");
	        settingsMap.Put("glasM",false);
	        
	        settingsMap.Put("wcC",true);
	        settingsMap.Put("wcF",true);
	        settingsMap.Put("wcP",true);
	        settingsMap.Put("wcV",true);
	        settingsMap.Put("wslika",true);
	        settingsMap.Put("wbtxt",Colors.Green);
	        settingsMap.Put("sleep",true);
	        settingsMap.Put("vremeOD","22:00:00"); 
	        settingsMap.Put("vremeDO","06:00:00"); 
	       
	        File.WriteMap(File.getDirInternal(), "Map.txt", settingsMap);
	    }
	   
	    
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
    mostCurrent.mainModule.iconName =BA.ObjectToString( settingsMap.Get("ikonaM"));
    mostCurrent.mainModule.notifFrequency =BA.ObjectToString( settingsMap.Get("notifUcestalost"));
     mostCurrent.mainModule.smileyImage =BA.ObjectToString( settingsMap.Get("slikaSmajl")); 
  mostCurrent.mainModule.glasEnabled =BA.ObjectToBoolean(settingsMap.Get("glasM")); 
  // "jezM", "oZvukM" and "oZvukMax" are never written by the defaults above, so on a first start
  // these reads return null and the fields take whatever ObjectToString gives for null.
  mostCurrent.mainModule.sirenName  = BA.ObjectToString(settingsMap.Get("jezM")); 
     alarmSoundPath =BA.ObjectToString( settingsMap.Get("oZvukM"));
    alarmMessage  =BA.ObjectToString(settingsMap.Get("oZvukMax"));
     sirenName   = BA.ObjectToString(settingsMap.Get("jezM")); 
    
    
   mostCurrent.mainModule.wcCEnabled  =BA.ObjectToBoolean(settingsMap.Get("wcC"));
  mostCurrent.mainModule.wcFEnabled  =BA.ObjectToBoolean(settingsMap.Get("wcF"));
  mostCurrent.mainModule.wcPEnabled  =BA.ObjectToBoolean(settingsMap.Get("wcP"));
  mostCurrent.mainModule.wcVEnabled  =BA.ObjectToBoolean(settingsMap.Get("wcV"));
   mostCurrent.mainModule.wslikaEnabled  =BA.ObjectToBoolean(settingsMap.Get("wslika"));
   // wbtxt is stored as a Colors int (Colors.Green by default) but read here as a string, so these
   // fields hold the number's text form, not a color name.
   mostCurrent.mainModule.watermarkTextColor     = BA.ObjectToString(settingsMap.Get("wbtxt"));
    lastStatusLabel = BA.ObjectToString(settingsMap.Get("wbtxt"));
     
     
  
  mostCurrent.mainModule.sleepEnabled   = BA.ObjectToBoolean(settingsMap.Get("sleep"));
  mostCurrent.mainModule.sleepStart    = BA.ObjectToString( settingsMap.Get("vremeOD")); 
    mostCurrent.mainModule.sleepEnd      = BA.ObjectToString(settingsMap.Get("vremeDO")); 
    
	    } catch (Exception e) {
			processBA.setLastException(e);
            Common.LogImpl("34653169", BA.ObjectToString(Common.LastException(processBA)), 0);

        }
     
     
	    // These helpers run only after the settings fields are populated, since they may read
	    // them.
	    _jezservis();
	    try {
	        // "odlM" is read a second time into checkIntervalMinutes, separately from
	        // selectedIntervalSeconds, so a bad value there is caught and logged on its own.
	        checkIntervalMinutes = (int) BA.ObjectToNumber(settingsMap.Get("odlM"));
	    } catch (Exception e) {
			processBA.setLastException(e);
            Common.LogImpl("34653175", BA.ObjectToString(Common.LastException(processBA)), 0);

        }
	    
	    // Reads the API level from Build.VERSION.SDK_INT at runtime.
	    sdkVersion = (int) BA.ObjectToNumber(new JavaObject().InitializeStatic("android.os.Build$VERSION").GetField("SDK_INT"));
	    _pokretanjeservisa();
         
	    _pozicija();
	    		    _textnotif();
	    
	    return "";
	}
	public static String _service_destroy() throws Exception{
		// Clearing the flag is the only cleanup done on destroy; the timer and sound pool are left
		// as they are.
		alarmEnabled = false;
		return "";
	}
	public static void _service_start(IntentWrapper wrapper) throws Exception {
		// Start is run as a resumable sub, so it can wait and continue on later events without
		// blocking the service thread.
		new ResumableSub_Service_Start(null, wrapper).resume(processBA, null);
	}
	public static String _service_taskremoved() throws Exception{
		return "";
	}
	public static boolean alarmEnabled;
	public static AHLocale locale;
	public static JavaObject ringtoneManager;
	public static JavaObject context;
	public static Timer alarmTimer;
	public static Map settingsMap;
	public static int batteryLevel;
	public static int startMode;
	public static CanvasWrapper.BitmapWrapper[] percentIcons;
	public static CanvasWrapper.BitmapWrapper[] gIcons; 
    public static CanvasWrapper.BitmapWrapper[] pIcons;
    public static CanvasWrapper.BitmapWrapper[] fIcons;
    public static CanvasWrapper.BitmapWrapper[] batteryIcons;
    public static CanvasWrapper.BitmapWrapper currentIconBitmap;
	public static JavaObject batteryManager; 
    public static int checkIntervalMinutes;
	public static PhoneEvents phoneEvents;
	public static String alarmMessage = "";
    public static SoundPoolWrapper soundPool;
    public static String alarmSoundId = "";
    public static String alarmSoundPath = "",lastStatusLabel = "";
	public static CanvasWrapper.BitmapWrapper appIconBitmap;
	public static CanvasWrapper.BitmapWrapper sleepIconBitmap;
	public static CanvasWrapper.BitmapWrapper emptyIconBitmap;
	public static int sdkVersion; 
    public static String sirenName="";
    public static batteryutilities batteryUtilities;
    public static int[] intervalOptions;

}
