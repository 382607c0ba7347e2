package simple.batttery.alarm;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ContentResolverWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4j.object.JavaObject;
import de.amberhome.locale.AHTranslator;

import igolub.permissionmanager.b4a.PermissionsManager;
import igolub.permissionmanager.b4a.PermissionsManagerConstants;

public class startservisb extends Service {
public static String _statustext = "";
public static PermissionsManager _permissionsmanager;
public static JavaObject _context;
public static String _batterystatus = "";
public static JavaObject _batterymanager;
public static JavaObject _batteryjavahandle;
public static JavaObject _ringtonemanager;
public static ContentResolverWrapper.UriWrapper _defaultsounduri;
public static AHTranslator _translator;
public static int _batterylevel;
public static boolean _alarmenabled2;
public static String _intervallabel = "";
public static int _checkintervalminutes;
public static int _sdkint;
static startservisb mostCurrent;
public static BA processBA;
public PermissionsManagerConstants _permissionsconstants = null;
public widgetservice _widgetservice = null;
/**
 * Battery-change handler: stores level and plug state, refreshes the widget, updates the readings
 * on API 22+, then runs _baterija. Each step has its own try block, so one failure is logged and
 * the later steps still run.
 */
public static String  _pe_batterychanged(int _level,int _scale,boolean _isplugged,IntentWrapper _intent) throws Exception{
_batterylevel = _level;
// _alarmenabled2 mirrors the plug state on every battery event, so it cannot keep a separate value
// between events.
_alarmenabled2 = _isplugged;
// The widget update is queued with CallSubDelayed instead of being called directly. It therefore
// runs after this handler returns.
try { anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._widgetservice.getObject()),"rv_RequestUpdate");
 } 
       catch (Exception e5) {
			processBA.setLastException(e5); anywheresoftware.b4a.keywords.Common.LogImpl("35177351",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
// The BatteryManager properties are read only above API 21. On older versions the previous text
// values stay as they were.
if (_sdkint>21) { 
 // BatteryManager property 1 is the charge counter, property 2 the current now
try { _statustext = BA.NumberToString((int) ((anywheresoftware.b4a.BA.ObjectToNumber(_batterymanager.RunMethod("getIntProperty",new Object[]{(Object)(1)}))/(double)1000)<(double)(20)?(anywheresoftware.b4a.BA.ObjectToNumber(_batterymanager.RunMethod("getIntProperty",new Object[]{(Object)(1)}))):(anywheresoftware.b4a.BA.ObjectToNumber(_batterymanager.RunMethod("getIntProperty",new Object[]{(Object)(1)}))/(double)1000)))+"mAh";
 } 
       catch (Exception e13) {
			processBA.setLastException(e13); anywheresoftware.b4a.keywords.Common.LogImpl("35177366",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
try { double _bc = anywheresoftware.b4a.BA.ObjectToNumber(_batterymanager.RunMethod("getIntProperty",new Object[]{(Object)(2)}));
// Readings of 10 or less in magnitude leave _batterystatus unchanged, so the last shown current
// stays.
if (anywheresoftware.b4a.keywords.Common.Abs(_bc)>10) { 
// Magnitudes above 100,000 are taken as µA and rounded to mA, so -250,000 becomes 250mA. The sign
// is always dropped, so charging and discharging look the same.
if (anywheresoftware.b4a.keywords.Common.Abs(_bc)>100000) { 
_batterystatus = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Abs(anywheresoftware.b4a.keywords.Common.Round(_bc/(double)1000)))+"mA";
 }else {
_batterystatus = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Abs(_bc))+"mA";
 };
 };
 } 
       catch (Exception e22) {
			processBA.setLastException(e22); anywheresoftware.b4a.keywords.Common.LogImpl("35177380",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
 };
// _baterija runs last so it sees the level, plug state and texts set above.
try { _baterija();
 } 
       catch (Exception e30) {
			processBA.setLastException(e30); anywheresoftware.b4a.keywords.Common.LogImpl("35177388",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
public static String  _playalarmsound() throws Exception{
// If _loadringtone failed or never ran, this call throws and the user gets the "not supported"
// toast instead.
try { _batteryjavahandle.RunMethod("play",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
 } 
       catch (Exception e4) {
			processBA.setLastException(e4); anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_translator.GetText("Sound Warning")+" This option is not supported on this phone"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("35832709",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
public static String  _loadringtone(String _su) throws Exception{
// If parsing or getRingtone throws, _batteryjavahandle keeps its previous ringtone.
try { _defaultsounduri.Parse(_su);
_batteryjavahandle = _ringtonemanager.RunMethodJO("getRingtone",new Object[]{(Object)(_context.getObject()),(Object)(_defaultsounduri.getObject())});
 } 
       catch (Exception e3) {
			processBA.setLastException(e3); anywheresoftware.b4a.keywords.Common.LogImpl("35767173",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
public static String  _pokretanjeservisa() throws Exception{
 // Restarts this service in 20 minutes; from API 31 only with the exact alarm permission
if (_sdkint>=31) { 
if (_permissionsmanager.CheckPermission("android.permission.SCHEDULE_EXACT_ALARM")) { 
anywheresoftware.b4a.keywords.Common.StartServiceAtExact(processBA,startservisb.getObject(),anywheresoftware.b4a.keywords.Common.DateTime.getNow()+60*1000*20,anywheresoftware.b4a.keywords.Common.True);
 };
 };
if (_sdkint<31) { 
anywheresoftware.b4a.keywords.Common.StartServiceAtExact(processBA,startservisb.getObject(),anywheresoftware.b4a.keywords.Common.DateTime.getNow()+60*1000*20,anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _pozicija() throws Exception{
 // Applies the selected check interval (in seconds) to the timer and its label
try { switch (BA.switchObjectToInt(_checkintervalminutes,(int) (5),(int) (10),(int) (15),(int) (30),(int) (60),(int) (180),(int) (300),(int) (600),(int) (900),(int) (1800),(int) (3600),(int) (10800),(int) (21600),(int) (43200))) {
case 0: {
mostCurrent._main._selectedintervalseconds = (int) (5);
// The timer arguments appear to be hours, minutes and seconds, with one second added past the
// interval. For example, 5s gives 0,0,6 and 1m gives 0,1,1.
_inicia_brojac((int) (0),(int) (0),(int) (6));
_intervallabel = "5s";
 break; }
case 1: {
mostCurrent._main._selectedintervalseconds = (int) (10);
_inicia_brojac((int) (0),(int) (0),(int) (11));
_intervallabel = "10s";
 break; }
case 2: {
mostCurrent._main._selectedintervalseconds = (int) (15);
_inicia_brojac((int) (0),(int) (0),(int) (16));
_intervallabel = "15s";
 break; }
case 3: {
mostCurrent._main._selectedintervalseconds = (int) (30);
_inicia_brojac((int) (0),(int) (0),(int) (31));
_intervallabel = "30s";
 break; }
case 4: {
mostCurrent._main._selectedintervalseconds = (int) (60);
_inicia_brojac((int) (0),(int) (1),(int) (1));
_intervallabel = "1m";
 break; }
case 5: {
mostCurrent._main._selectedintervalseconds = (int) (180);
_inicia_brojac((int) (0),(int) (3),(int) (1));
_intervallabel = "3m";
 break; }
case 6: {
mostCurrent._main._selectedintervalseconds = (int) (300);
_inicia_brojac((int) (0),(int) (5),(int) (1));
_intervallabel = "5m";
 break; }
case 7: {
mostCurrent._main._selectedintervalseconds = (int) (600);
_inicia_brojac((int) (0),(int) (10),(int) (11));
_intervallabel = "10m";
 break; }
case 8: {
mostCurrent._main._selectedintervalseconds = (int) (900);
_inicia_brojac((int) (0),(int) (15),(int) (1));
_intervallabel = "15m";
 break; }
case 9: {
mostCurrent._main._selectedintervalseconds = (int) (1800);
_inicia_brojac((int) (0),(int) (30),(int) (1));
_intervallabel = "30m";
 break; }
case 10: {
mostCurrent._main._selectedintervalseconds = (int) (3600);
_inicia_brojac((int) (1),(int) (0),(int) (1));
_intervallabel = "1h";
 break; }
case 11: {
mostCurrent._main._selectedintervalseconds = (int) (10800);
_inicia_brojac((int) (3),(int) (0),(int) (1));
_intervallabel = "3h";
 break; }
case 12: {
mostCurrent._main._selectedintervalseconds = (int) (21600);
_inicia_brojac((int) (6),(int) (0),(int) (1));
_intervallabel = "6h";
 break; }
case 13: {
mostCurrent._main._selectedintervalseconds = (int) (43200);
_inicia_brojac((int) (12),(int) (0),(int) (1));
_intervallabel = "12h";
 break; }
}
;
 } 
       catch (Exception e51) {
			processBA.setLastException(e51); anywheresoftware.b4a.keywords.Common.LogImpl("35636157",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
}
