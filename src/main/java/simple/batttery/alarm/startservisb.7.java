package simple.batttery.alarm;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.audio.SoundPoolWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import de.amberhome.locale.AHTranslator;

/**
 * Service that shows the battery icon notification, the full and low battery alerts and their
 * sounds. All notifications here use id 1, so each new one replaces the previous one.
 */
public class startservisb extends android.app.Service {
    static startservisb mostCurrent;
	public static BA processBA;

public static NotificationWrapper _notification;
public static CSBuilder _cardbuilder;
public static String _alarmsoundpath = "";
public static String _alarmmessage = "";
public static AHTranslator _translator;
public static int _batterylevel;
public static int _batterylevelthreshold;
public static boolean _alarmenabled2;
public static CanvasWrapper.BitmapWrapper _notificationicon;
public static String _fullsoundid = "";
public static SoundPoolWrapper _soundpool;
public static String _lowsoundid = "";
public static String _fullalarmsoundid = "";
public static String _lowalarmsoundid = "";
public static String _alarmsoundid = "";
public static String _maxnotifytext = "";
public static String _minnotifytext = "";
public static Timer _alarmtimer;
public static String _nextalarmtext = "";
public static int _sdkversion;
public static String  _notif_pomocni() throws Exception{
try {
		// A level of 0 is treated as not yet read, so no text or icon is built from it.
		if (_batterylevel!=0) { 
_textnotif();
// _icon_notification runs while this call's arguments are evaluated, so the icon notification is
// rebuilt before CallSubNew runs. Its return value, an empty string, is what gets passed as the
// sub name.
Common.CallSubNew(processBA,_icon_notification(),BA.NumberToString(_batterylevel));
 };
 } 
       catch (Exception e1) {
			processBA.setLastException(e1);
Common.LogImpl("35373959",BA.ObjectToString(Common.LastException(processBA)),0);
 };
return "";
}
public static String  _showbatteryalert() throws Exception{
nb6 nb = null;
_textnotif();
// _stop runs before any new sound is started, so the sounds below come after it rather than
// overlapping whatever it stops.
if (mostCurrent._main._flagsetting4) { 
_stop();
 };
nb = new nb6();
// alarmEnabled2 selects the full-battery alarm, otherwise the low-battery alarm
if (_alarmenabled2==anywheresoftware.b4a.keywords.Common.True) { 
try { 
_cardbuilder.Initialize();
_cardbuilder.Typeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT).Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(_translator.GetText(("Max Alarm")))).PopAll();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_cardbuilder.getObject()),anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("34915215",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
try { 
if (mostCurrent._main._shownotification) { 
nb._initialize(processBA,"default","Battery Full","HIGH")._smallicon(_notificationicon);
// notification channels exist from API 26 on
if (_sdkversion>=26) { 
nb._setchanneldescription("Activated when the battery is charged, you can change the sound.");
 };
nb._setalerts(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
try { 
_notification = nb._build(" "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.2",_batterylevel)+"%",_maxnotifytext,"tag",main.getObject());
// Cancelling id 1 first makes the alert sound and vibrate again even when a notification with that
// id is already showing. That includes the ongoing icon notification, which this alert replaces.
_notification.Cancel((int) (1));
_notification.Notify((int) (1));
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
if (mostCurrent._main._flagsetting1) { 
if (mostCurrent._main._usealarmsound) { 
// The sound id is stored as a string. An empty or non-numeric id makes parseDouble throw, and
// nothing here catches it, so the exception reaches the caller. The arguments are volume 1 on both
// sides, priority 1, loop 0 (play once) and rate 1.
_soundpool.Play((int) (Double.parseDouble(_fullalarmsoundid)),(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 }else {
_soundpool.Play((int) (Double.parseDouble(_fullsoundid)),(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 };
 };
// a chosen ringtone is played, otherwise the default alarm sound unless a sound was already played
if (mostCurrent._main._flagsetting4) { 
// The full branch checks _alarmmessage, while the low branch checks _alarmsoundpath. The default
// alarm sound only plays when flagsetting1 has not already played one.
if ((_alarmmessage.equals("") && mostCurrent._main._flagsetting1==anywheresoftware.b4a.keywords.Common.False)) { 
_soundpool.Play((int) (Double.parseDouble(_alarmsoundid)),(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 };
if ((_alarmmessage.equals("") == false)) { 
_loadringtone(_alarmmessage);
_playringtone();
 };
 };
 }else {
try { 
_cardbuilder.Initialize();
_cardbuilder.Typeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT).Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(_translator.GetText(("Min Alarm")))).PopAll();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_cardbuilder.getObject()),anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e32) {
			processBA.setLastException(e32);
anywheresoftware.b4a.keywords.Common.LogImpl("34915264",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
try { 
if (mostCurrent._main._shownotification) { 
nb._initialize(processBA,"default","Battery Low","HIGH")._smallicon(_notificationicon);
if (_sdkversion>=26) { 
nb._setchanneldescription("Activated when the battery is low, you can change the sound.");
 };
nb._setalerts(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
try { 
_notification = nb._build(" "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.2",_batterylevel)+"%",_minnotifytext,"tag",main.getObject());
_notification.Cancel((int) (1));
_notification.Notify((int) (1));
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
if (mostCurrent._main._flagsetting1) { 
if (mostCurrent._main._usealarmsound) { 
_soundpool.Play((int) (Double.parseDouble(_lowalarmsoundid)),(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 }else {
_soundpool.Play((int) (Double.parseDouble(_lowsoundid)),(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 };
 };
if (mostCurrent._main._flagsetting4) { 
// The low branch follows the same rule, but keyed on _alarmsoundpath.
if ((_alarmsoundpath.equals("") && mostCurrent._main._flagsetting1==anywheresoftware.b4a.keywords.Common.False)) { 
_soundpool.Play((int) (Double.parseDouble(_alarmsoundid)),(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 };
if ((_alarmsoundpath.equals("") == false)) { 
_loadringtone(_alarmsoundpath);
_playringtone();
 };
 };
 };
return "";
}
public static String  _icon_notification() throws Exception{
nb6 nb = null;
nb = new nb6();
try { 
_textnotif();
nb._initialize(processBA,"default","Icon","MIN")._setongoing(anywheresoftware.b4a.keywords.Common.True)._smallicon(_notificationicon);
if (_sdkversion>=26) { 
nb._setchanneldescription("The notification displays an icon and a sound must be muted!");
 };
// Alerts are off and only-alert-once is set, so refreshing the level every time does not make a
// sound.
nb._setalerts(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
nb._setnumber((int) (_batterylevel));
nb._setonlyalertonce(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._main._showprogress) { 
// The progress bar is determinate on a 0 to 100 scale, matching the percent level.
nb._setprogress((int) (_batterylevel),(int) (100),anywheresoftware.b4a.keywords.Common.False);
 };
if (_alarmenabled2==anywheresoftware.b4a.keywords.Common.True) { 
if (_alarmtimer.getEnabled()) { 
// The title reads like " 57%  Next ALARM " followed by _nextalarmtext, and that suffix only
// appears while _alarmtimer is running.
_notification = nb._build(" "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.2",_batterylevel)+"%  Next ALARM "+_nextalarmtext,_maxnotifytext,"tag",main.getObject());
 }else {
_notification = nb._build(" "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.2",_batterylevel)+"% ",_maxnotifytext,"tag",main.getObject());
 };
 }else {
if (_alarmtimer.getEnabled()) { 
_notification = nb._build(" "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.2",_batterylevel)+"%  Next ALARM "+_nextalarmtext,_minnotifytext,"tag",main.getObject());
 }else {
_notification = nb._build(" "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.2",_batterylevel)+"% ",_minnotifytext,"tag",main.getObject());
 };
 };
// "high": always foreground, "medium": only when the level changed, "low": no notification
if ((mostCurrent._main._flagsetting10).equals("high")) { 
// StartForeground with id 1 puts the icon notification in the same slot the alerts use.
mostCurrent._service.StartForeground((int) (1),(android.app.Notification)(_notification.getObject()));
 };
if ((mostCurrent._main._flagsetting10).equals("medium")) { 
// _batterylevelthreshold holds the last level shown in the foreground. For example, 57 followed by
// 57 does not refresh the notification, but 58 does and stores 58.
if (_batterylevel!=_batterylevelthreshold) { 
_batterylevelthreshold = _batterylevel;
mostCurrent._service.StartForeground((int) (1),(android.app.Notification)(_notification.getObject()));
 };
 };
if ((mostCurrent._main._flagsetting10).equals("low")) { 
// With "low", cancelling id 1 also removes any alert notification that is still showing.
_notification.Cancel((int) (1));
 };
 } 
       catch (Exception e54) {
			processBA.setLastException(e54);
anywheresoftware.b4a.keywords.Common.LogImpl("34849707",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
}
