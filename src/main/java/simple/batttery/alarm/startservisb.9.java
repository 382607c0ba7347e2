package simple.batttery.alarm;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.audio.SoundPoolWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ContentResolverWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.phone.PhoneEvents;
import anywheresoftware.b4a.phone.RingtoneManagerWrapper;
import anywheresoftware.b4j.object.JavaObject;

import de.amberhome.locale.AHLocale;
import de.amberhome.locale.AHTranslator;

import igolub.permissionmanager.b4a.PermissionsManager;

public class startservisb extends Service {
    public static String currentText = "";
    public static PermissionsManager permissionsManager;
    public static boolean serviceEnabled;
    public static Phone phone;
    public static JavaObject powerObject;
    public static String statusText = "";
    public static JavaObject serviceObject;
    public static NotificationWrapper notification;
    public static String notificationText = "";
    public static String textColor = "";
    public static JavaObject contextObject;
    public static JavaObject managerObject;
    public static AHLocale locale;
    public static ContentResolverWrapper.UriWrapper alarmUri;
    public static CSBuilder styledText;
    public static ContentResolverWrapper.UriWrapper notifyUri;
    public static RingtoneManagerWrapper ringtoneManager;
    public static String alarmToneName = "";
    public static String notifyToneName = "";
    public static AHTranslator translator;
    public static CanvasWrapper.BitmapWrapper largeIconBitmap;
    public static int batteryLevel;
    public static Map settings;
    public static int minLevel;
    public static int maxLevel;
    public static boolean charging;
    public static PhoneEvents phoneEvents;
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

    /**
     * Resets the process-wide globals of the service and groups the bitmaps into their lookup arrays.
     */
    public static String _process_globals() throws Exception {
        permissionsManager = new PermissionsManager();
        serviceEnabled = false;
        phone = new Phone();
        currentText = "";
        statusText = "";
        serviceObject = new JavaObject();
        notificationCounter = 0;
        notification = new NotificationWrapper();
        notificationText = "";
        Colors colors = Common.Colors;
        textColor = BA.NumberToString(-16711936);
        stepValues = new int[11];
        batteryUtils = new batteryutilities();
        contextObject = new JavaObject();
        managerObject = new JavaObject();
        powerObject = new JavaObject();
        alarmUri = new ContentResolverWrapper.UriWrapper();
        styledText = new CSBuilder();
        notifyUri = new ContentResolverWrapper.UriWrapper();
        ringtoneManager = new RingtoneManagerWrapper();
        alarmToneName = "";
        notifyToneName = "";
        translator = new AHTranslator();
        locale = new AHLocale();
        batteryLevel = 0;
        settings = new Map();
        minLevel = 0;
        maxLevel = 0;
        charging = false;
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
        int length = (levelBitmaps = new CanvasWrapper.BitmapWrapper[0]).length;
        for (int i = 0; i < length; i++) {
            levelBitmaps[i] = new CanvasWrapper.BitmapWrapper();
        }
        levelBitmaps = new CanvasWrapper.BitmapWrapper[]{levelBitmap0, levelBitmap1, levelBitmap2, levelBitmap3,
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
        int length1 = (tenthBitmaps = new CanvasWrapper.BitmapWrapper[0]).length;
        for (int i = 0; i < length1; i++) {
            tenthBitmaps[i] = new CanvasWrapper.BitmapWrapper();
        }
        tenthBitmaps = new CanvasWrapper.BitmapWrapper[]{tenthBitmap0, tenthBitmap1,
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
        int length2 = (stepBitmaps = new CanvasWrapper.BitmapWrapper[0]).length;
        for (int i = 0; i < length2; i++) {
            stepBitmaps[i] = new CanvasWrapper.BitmapWrapper();
        }
        stepBitmaps = new CanvasWrapper.BitmapWrapper[]{stepBitmap0, stepBitmap1,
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
        int length3 = (altStepBitmaps = new CanvasWrapper.BitmapWrapper[0]).length;
        for (int i = 0; i < length3; i++) {
            altStepBitmaps[i] = new CanvasWrapper.BitmapWrapper();
        }
        int length4 = (altStepBitmaps = new CanvasWrapper.BitmapWrapper[0]).length;
        for (int i = 0; i < length4; i++) {
            altStepBitmaps[i] = new CanvasWrapper.BitmapWrapper();
        }
        altStepBitmaps = new CanvasWrapper.BitmapWrapper[]{altStepBitmap0,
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
        int length5 = (altLevelBitmaps = new CanvasWrapper.BitmapWrapper[0]).length;
        for (int i = 0; i < length5; i++) {
            altLevelBitmaps[i] = new CanvasWrapper.BitmapWrapper();
        }
        altLevelBitmaps = new CanvasWrapper.BitmapWrapper[]{altLevelBitmap0,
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
        alarmTimer = new Timer();
        lastAlarmTime = 0L;
        lastAlarmText = "";
        alarmRepeatCount = 0;
        lastNotifyText = "";
        lastLevelText = "";
        return "";
    }
}
