/*
 * Reads battery state from Android and hands it to B4A code as an int array or a string.
 * _initialize sets up the runtime and wraps this instance in a JavaObject. The two _...fromjava
 * methods then call getBatteryInformation and getBatteryTechnology by name through that wrapper.
 * Both read methods pull the sticky ACTION_BATTERY_CHANGED broadcast, and getBatteryInformation
 * also queries BatteryManager directly. The ba context must be set before either read method runs.
 */
package simple.batttery.alarm;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import igolub.permissionmanager.b4a.PermissionsManagerConstants;
import igolub.permissionmanager.b4a.PermissionsManagerFileProvider;

import java.lang.reflect.Method;
import java.util.HashMap;

public class batteryutilities extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table, filled by the first instance's reflection scan and reused by every later
     * instance.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only once per instance; a second call keeps it but still reruns the
        // globals below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "simple.batttery.alarm.batteryutilities");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals run by reflection on _class_globals; otherwise the runtime
        // raises the class_globals event.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", simple.batttery.alarm.batteryutilities.class).invoke(this, new Object[] {null});
		}
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 //JavaObject
 public JavaObject  _javabridge = null;
public PermissionsManagerFileProvider _permissionsfileprovider = null;
public Common __c = null;
public PermissionsManagerConstants _permissionsconstants = null;
public dateutils _dateutils = null;
public simple.batttery.alarm.main _main = null;
public simple.batttery.alarm.startservisb _startservisb = null;
public simple.batttery.alarm.starter _starter = null;
public simple.batttery.alarm.widgetservice _widgetservice = null;
public simple.batttery.alarm.startatbootreceiver _startatbootreceiver = null;
public simple.batttery.alarm.fonthelper _fonthelper = null;
public simple.batttery.alarm.xuiviewsutils _xuiviewsutils = null;
public String  _class_globals() throws Exception{
_javabridge = new JavaObject();
return "";
}
public int[]  _getbatteryinformationfromjava() throws Exception{
// Expects 11 slots: level, scale, health, small icon, plug type, status, temperature, voltage,
// charging-or-full flag, USB flag and AC flag.
return (int[])(_javabridge.RunMethod("getBatteryInformation",(Object[])(Common.Null)));
}
public String  _getbatterytechnologyfromjava() throws Exception{
return BA.ObjectToString(_javabridge.RunMethod("getBatteryTechnology",(Object[])(Common.Null)));
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
// Runs after innerInitialize, so it replaces the empty JavaObject made by _class_globals; the
// wrapper holds this instance, so RunMethod reaches the public methods below by name.
_javabridge = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// No sub is dispatched here; the sender is stored and the runtime is told the sub was not found.
return BA.SubDelegator.SubNotFound;
}
public int[] getBatteryInformation(){
    // -1 marks each value not read, and unset flags are reported as 0.
    int level = -1;
    int voltage=-1;
    int temp=-1;
    boolean usbPlugged=false;
    boolean chargingOrFull=false;
    boolean acPlugged=false;
    int health=-1;
    int smallIcon=-1;
    int status=-1;
    int scale = -1;
    
    BatteryManager bm = (BatteryManager) ba.context.getSystemService(Context.BATTERY_SERVICE);
    
    // Capacity percent comes from BatteryManager rather than the broadcast, so it is filled even
    // when no broadcast is returned.
    level = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);

    // Registering a null receiver only returns the latest sticky broadcast and leaves nothing
    // registered.
    Intent batteryStatus = ba.context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

    if (batteryStatus==null) { //no sticky battery broadcast available
        // Slots 4 and 8 both hold bm.isCharging() as 1 or 0; every other slot except the level
        // keeps its -1 or false default.
        return new int[] { level, scale, health, smallIcon, bm.isCharging() ? 1 : 0, status, temp, voltage, bm.isCharging() ? 1 : 0, usbPlugged ? 1 : 0, acPlugged ? 1 : 0};
    }
        
    scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
    health = batteryStatus.getIntExtra(BatteryManager.EXTRA_HEALTH, -1);
    smallIcon = batteryStatus.getIntExtra(BatteryManager.EXTRA_ICON_SMALL, -1);
    int pl = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
    status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
    temp = batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
    voltage = batteryStatus.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);
    chargingOrFull = (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL);

    // With no plug extra, a battery that is not charging gets 0 (unplugged); otherwise the source
    // is guessed from the current in microamperes.
    if (pl==-1) {
        if (!bm.isCharging()) {
            pl=0;
        } else {
            // estimate the power source from the charging current
            int current = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
            // Example: 2000000 µA (2 A) picks AC, 500000 µA picks USB, and 50000 µA picks
            // wireless.
            if (current>1500000) {
                pl = BatteryManager.BATTERY_PLUGGED_AC; //1
            } else if (current>100000) {
                pl = BatteryManager.BATTERY_PLUGGED_USB; //2
            } else {
                pl = BatteryManager.BATTERY_PLUGGED_WIRELESS; //4
            }
        }
    }

    usbPlugged = (pl == BatteryManager.BATTERY_PLUGGED_USB);               
    acPlugged = (pl == BatteryManager.BATTERY_PLUGGED_AC);
    
    // Temperature stays in tenths of a degree Celsius and voltage in millivolts, as the broadcast
    // gives them; a set USB flag is written as 2 and a set AC flag as 1.
    return new int[] { level, scale, health, smallIcon, pl, status, temp, voltage, chargingOrFull ? 1 : 0, usbPlugged ? 2 : 0, acPlugged ? 1 : 0};
    }
public String  getBatteryTechnology(){
    Intent iBattery = ba.context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    
    // Without a sticky broadcast the result is Unknown, the same default used when the technology
    // extra is missing.
    if (iBattery==null) //no sticky battery broadcast available
        return "Unknown";
    
    Bundle bundle = iBattery.getExtras();
    
    return bundle.getString(BatteryManager.EXTRA_TECHNOLOGY,"Unknown");
    }
}
