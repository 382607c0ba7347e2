/*
 * Runs a home-screen widget that shows battery state, driven by broadcasts delivered to this
 * receiver. On the first broadcast in a process, onReceive builds the shared runtime, initialises
 * process globals and registers this class's handlers. It then raises receiver_receive, which
 * builds the RemoteViews once and passes each intent to HandleWidgetEvents, which raises the
 * matching rv_ handler. A request for an update goes to _updatewidget. That method reads battery
 * level, charging state, label text and colour from startservisb, and display settings from main,
 * then sets images, visibility and the label. Its last step pushes the result to the widget. The
 * static _rv, processBA, mostCurrent and firstTime are shared across broadcasts.
 */
package simple.batttery.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ReceiverHelper;
import anywheresoftware.b4a.objects.RemoteViewsWrapper;

import b4a.example.dateutils;

import igolub.permissionmanager.b4a.PermissionsManagerConstants;
import igolub.permissionmanager.b4a.PermissionsManagerFileProvider;

public class widgetservice extends BroadcastReceiver {

	/**
	 * Shared RemoteViews for the widget layout. Every rv_ handler and _updatewidget uses it, so a
	 * receive with firstTime true must create it before they run.
	 */
	public static RemoteViewsWrapper _rv;

	 private ReceiverHelper receiver;

	/**
	 * Static, so it survives across the separate receiver instances the system creates for each
	 * broadcast. It only becomes true again when the process restarts.
	 */
	private static boolean firstTime = true;
 public static BA processBA;
	 public static Class<?> getObject() {
	   return widgetservice.class;
	 }
	 /**
	  * Replaced on every onReceive; _updatewidget reads module references such as startServiceRef
	  * and mainActivity through it.
	  */
	 static widgetservice mostCurrent;

	 public Common common = null;
	 public ReceiverHelper receiverHelper = null;
	 public PermissionsManagerFileProvider permissionFileProvider = null;
	 public PermissionsManagerConstants permissionConstants = null;
	 public dateutils dateUtils = null;
	 public main mainActivity = null;
	 public startservisb startServiceRef = null;
	 public starter starterModule = null;
	 public startatbootreceiver bootReceiverModule = null;
	 public fonthelper fontHelperModule = null;
	 public xuiviewsutils xuiViewsUtils = null;


@Override
   public void onReceive(Context context, Intent data){
     mostCurrent = this;
    // Setup runs only while processBA is null, which is the first broadcast handled in this
    // process.
    if (processBA == null) {
	    processBA = new BA(context, null, null, BA.SharedProcessBA.ModuleType.RECEIVER, "simple.batttery.alarm.widgetservice");
      
        if (BA.isShellModeRuntimeCheck(processBA))
            processBA.raiseEvent2(null, true,"SHELL", false);
        try {

		    // Looks up the main class by package name and invokes initializeProcessGlobals, so
		    // every module's globals exist before any event. Any failure is rethrown unchecked and
		    // aborts this receive.
		    Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
		    c.getMethod("initializeProcessGlobals").invoke(null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
     
     // Registers this class's subs so raiseEvent can find _receiver_receive and the rv_ handlers
     // by name.
     processBA.loadHtSubs(this.getClass());
	  
		
	 }
   receiver = new ReceiverHelper(this);

   if (BA.isShellModeRuntimeCheck(processBA))
       processBA.raiseEvent2(null, true, "CREATE", true, "simple.batttery.alarm.widgetservice",
	           processBA, receiver, Common.Density);

   // Marks the runtime as active before the receive event is raised.
   processBA.setActivityPaused(false);
   BA.LogInfo("*** Receiver (widgetservice) Receive " + (firstTime ? "(first time)" : "") + " ***");
   IntentWrapper iw = new IntentWrapper();
   iw.setObject(data);
   // The old firstTime value is passed before it is cleared, so only the first broadcast of the
   // process sees true.
   processBA.raiseEvent(null, "receiver_receive", firstTime, iw);
   firstTime = false;
 }

/**
 * Opens the main activity when the widget panel is tapped.
 */
public static String  _panel1_click() throws Exception{
Common.StartActivity(processBA,main.getObject());
return "";
}

public static String  _process_globals() throws Exception{
_rv = new RemoteViewsWrapper();
return "";
}

/**
 * The layout is inflated with event prefix "rv" only on the first receive; later broadcasts reuse
 * _rv. HandleWidgetEvents reads the intent and raises rv_requestupdate or rv_disabled as needed.
 */
public static String  _receiver_receive(boolean _firsttime,IntentWrapper _data) throws Exception{
if (_firsttime) { 
_rv = RemoteViewsWrapper.createRemoteViews(processBA,R.layout.widgetservice_layout,"L1","rv");};
_rv.HandleWidgetEvents(processBA,_data.getObject());
return "";
}

/**
 * Makes the same two calls as _service_destroy, both with an empty service name.
 */
public static String  _rv_disabled() throws Exception{
Common.CancelScheduledService(processBA,"");
Common.StopService(processBA,"");
return "";
}

public static String  _rv_requestupdate() throws Exception{
_updatewidget();
return "";
}

public static String  _service_destroy() throws Exception{
Common.CancelScheduledService(processBA,"");
Common.StopService(processBA,"");
return "";
}

/**
 * Each step sits in its own try block, so a failed image load does not stop the label update, and
 * neither one stops the final UpdateWidget push.
 */
public static String  _updatewidget() throws Exception{
int _rnumber = 0;
int _rnumber1 = 0;
try { 
_rv.SetImage(processBA,"ImageView2",Common.LoadBitmap(Common.File.getDirAssets(),"grom.png").getObject());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("36815748",BA.ObjectToString(Common.LastException(processBA)),0);
 };
// Levels 0 and 101 skip the drawing; the widget is still refreshed at the end
if (mostCurrent.startServiceRef.batteryLevel!=0 && mostCurrent.startServiceRef.batteryLevel!=101) { 
try { 
// Rnd(1,5) returns 1 to 4, so each face image name ends in one of four digits. For example, level
// 45 with draws 2 and 4 loads b5.png, ho2.png and mu4.png.
_rnumber = Common.Rnd(1,5);
_rnumber1 = Common.Rnd(1,5);
// When showPictures is false, every image view is hidden instead of drawn.
if (main.showPictures) { 
_rv.SetVisible(processBA,"ImageView1",Common.True);
 // Battery image and random face images for the current level range
if (mostCurrent.startServiceRef.batteryLevel>=0 && mostCurrent.startServiceRef.batteryLevel<10) { 
_rv.SetImage(processBA,"ImageView1",Common.LoadBitmap(Common.File.getDirAssets(),"b1.png").getObject());
_rv.SetImage(processBA,"ImageView3",Common.LoadBitmap(Common.File.getDirAssets(),"lo"+BA.NumberToString(_rnumber)+".png").getObject());
_rv.SetImage(processBA,"ImageView4",Common.LoadBitmap(Common.File.getDirAssets(),"lu"+BA.NumberToString(_rnumber1)+".png").getObject());
 }else 
{ 
if (mostCurrent.startServiceRef.batteryLevel>=10 && mostCurrent.startServiceRef.batteryLevel<20) { 
_rv.SetImage(processBA,"ImageView1",Common.LoadBitmap(Common.File.getDirAssets(),"b2.png").getObject());
_rv.SetImage(processBA,"ImageView3",Common.LoadBitmap(Common.File.getDirAssets(),"lo"+BA.NumberToString(_rnumber)+".png").getObject());
_rv.SetImage(processBA,"ImageView4",Common.LoadBitmap(Common.File.getDirAssets(),"mu"+BA.NumberToString(_rnumber1)+".png").getObject());
 }else 
{ 
if (mostCurrent.startServiceRef.batteryLevel>=20 && mostCurrent.startServiceRef.batteryLevel<30) { 
_rv.SetImage(processBA,"ImageView3",Common.LoadBitmap(Common.File.getDirAssets(),"mo"+BA.NumberToString(_rnumber)+".png").getObject());
_rv.SetImage(processBA,"ImageView4",Common.LoadBitmap(Common.File.getDirAssets(),"mu"+BA.NumberToString(_rnumber1)+".png").getObject());
_rv.SetImage(processBA,"ImageView1",Common.LoadBitmap(Common.File.getDirAssets(),"b3.png").getObject());
 }else 
{ 
if (mostCurrent.startServiceRef.batteryLevel>=30 && mostCurrent.startServiceRef.batteryLevel<40) { 
_rv.SetImage(processBA,"ImageView1",Common.LoadBitmap(Common.File.getDirAssets(),"b4.png").getObject());
_rv.SetImage(processBA,"ImageView3",Common.LoadBitmap(Common.File.getDirAssets(),"mo"+BA.NumberToString(_rnumber)+".png").getObject());
_rv.SetImage(processBA,"ImageView4",Common.LoadBitmap(Common.File.getDirAssets(),"mu"+BA.NumberToString(_rnumber1)+".png").getObject());
 }else 
{ 
if (mostCurrent.startServiceRef.batteryLevel>=40 && mostCurrent.startServiceRef.batteryLevel<50) { 
_rv.SetImage(processBA,"ImageView1",Common.LoadBitmap(Common.File.getDirAssets(),"b5.png").getObject());
_rv.SetImage(processBA,"ImageView3",Common.LoadBitmap(Common.File.getDirAssets(),"ho"+BA.NumberToString(_rnumber)+".png").getObject());
_rv.SetImage(processBA,"ImageView4",Common.LoadBitmap(Common.File.getDirAssets(),"mu"+BA.NumberToString(_rnumber1)+".png").getObject());
 }else 
{ 
// Level 60 matches this inclusive branch (b6), and 61 falls to the next one (b7). A level below 0
// or above 101 matches no branch, so ImageView1 is shown but keeps its previous image.
if (mostCurrent.startServiceRef.batteryLevel>=50 && mostCurrent.startServiceRef.batteryLevel<=60) { 
_rv.SetImage(processBA,"ImageView3",Common.LoadBitmap(Common.File.getDirAssets(),"ho"+BA.NumberToString(_rnumber)+".png").getObject());
_rv.SetImage(processBA,"ImageView4",Common.LoadBitmap(Common.File.getDirAssets(),"hu"+BA.NumberToString(_rnumber1)+".png").getObject());
_rv.SetImage(processBA,"ImageView1",Common.LoadBitmap(Common.File.getDirAssets(),"b6.png").getObject());
 }else 
{ 
if (mostCurrent.startServiceRef.batteryLevel>60 && mostCurrent.startServiceRef.batteryLevel<70) { 
_rv.SetImage(processBA,"ImageView1",Common.LoadBitmap(Common.File.getDirAssets(),"b7.png").getObject());
_rv.SetImage(processBA,"ImageView3",Common.LoadBitmap(Common.File.getDirAssets(),"ho"+BA.NumberToString(_rnumber)+".png").getObject());
_rv.SetImage(processBA,"ImageView4",Common.LoadBitmap(Common.File.getDirAssets(),"hu"+BA.NumberToString(_rnumber1)+".png").getObject());
 }else 
{ 
if (mostCurrent.startServiceRef.batteryLevel>=70 && mostCurrent.startServiceRef.batteryLevel<80) { 
_rv.SetImage(processBA,"ImageView1",Common.LoadBitmap(Common.File.getDirAssets(),"b8.png").getObject());
_rv.SetImage(processBA,"ImageView3",Common.LoadBitmap(Common.File.getDirAssets(),"ho"+BA.NumberToString(_rnumber)+".png").getObject());
_rv.SetImage(processBA,"ImageView4",Common.LoadBitmap(Common.File.getDirAssets(),"hu"+BA.NumberToString(_rnumber1)+".png").getObject());
 }else 
{ 
if (mostCurrent.startServiceRef.batteryLevel>=80 && mostCurrent.startServiceRef.batteryLevel<90) { 
_rv.SetImage(processBA,"ImageView1",Common.LoadBitmap(Common.File.getDirAssets(),"b9.png").getObject());
_rv.SetImage(processBA,"ImageView3",Common.LoadBitmap(Common.File.getDirAssets(),"ho"+BA.NumberToString(_rnumber)+".png").getObject());
_rv.SetImage(processBA,"ImageView4",Common.LoadBitmap(Common.File.getDirAssets(),"hu"+BA.NumberToString(_rnumber1)+".png").getObject());
 }else 
{ 
if (mostCurrent.startServiceRef.batteryLevel>=90 && mostCurrent.startServiceRef.batteryLevel<=100) { 
_rv.SetImage(processBA,"ImageView1",Common.LoadBitmap(Common.File.getDirAssets(),"b10.png").getObject());
_rv.SetImage(processBA,"ImageView3",Common.LoadBitmap(Common.File.getDirAssets(),"ho"+BA.NumberToString(_rnumber)+".png").getObject());
_rv.SetImage(processBA,"ImageView4",Common.LoadBitmap(Common.File.getDirAssets(),"hu"+BA.NumberToString(_rnumber1)+".png").getObject());
 }}}}}}}}}};
// ImageView2 (the charging bolt) is shown only while the phone is plugged in.
if (mostCurrent.startServiceRef.plugged) { 
_rv.SetVisible(processBA,"ImageView2",Common.True);
 }else {
_rv.SetVisible(processBA,"ImageView2",Common.False);
 };
// Face images are already loaded above; this choice only hides or shows them.
if (mostCurrent.mainActivity.smileyImage.equals("Without face")) { 
_rv.SetVisible(processBA,"ImageView3",Common.False);
_rv.SetVisible(processBA,"ImageView4",Common.False);
 }else {
_rv.SetVisible(processBA,"ImageView3",Common.True);
_rv.SetVisible(processBA,"ImageView4",Common.True);
 };
 }else {
// Hiding all four views leaves whatever images they held in place, ready for a later update with
// pictures enabled.
_rv.SetVisible(processBA,"ImageView1",Common.False);
_rv.SetVisible(processBA,"ImageView2",Common.False);
_rv.SetVisible(processBA,"ImageView3",Common.False);
_rv.SetVisible(processBA,"ImageView4",Common.False);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
// The suffix on this log line tells failures in the picture block apart from those in the label
// block.
Common.LogImpl("36815818",BA.ObjectToString(Common.LastException(processBA))+"  --WIDGET",0);
 };
try { 
// Divides the base size of 18 by the user's font scale. For example, a scale of 1.5 gives 12,
// which cancels the system's enlargement of the label.
_rv.SetTextSize(processBA,"Label1",(float) (18/(double)mostCurrent.fontHelperModule._accessibility.GetUserFontScale()));
// The check is against the literal text "null", not a null reference; only that value gets the
// default green.
if (mostCurrent.mainActivity.widgetTextColor.equals("null")) { 
_rv.SetTextColor(processBA,"Label1",Common.Colors.Green);
 }else {
// labelColor must be numeric text. A non-numeric value throws here, and the catch below then
// skips the text update and the delayed call.
_rv.SetTextColor(processBA,"Label1",(int) (Double.parseDouble(mostCurrent.startServiceRef.labelColor)));
 };
// An empty widgetText clears the label rather than leaving the old text.
if ((mostCurrent.startServiceRef.widgetText).equals("") == false) { 
_rv.SetText(processBA,"Label1",BA.ObjectToCharSequence(mostCurrent.startServiceRef.widgetText));
 }else {
_rv.SetText(processBA,"Label1",BA.ObjectToCharSequence(""));
 };
// Queues pokretanjeservisa on startservisb to run after this method returns; it does not run
// inline.
Common.CallSubDelayed(processBA,mostCurrent.startServiceRef.getObject(),"pokretanjeservisa");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("36815838",BA.ObjectToString(Common.LastException(processBA)),0);
 };
 };
try { 
// The Set calls above only record changes in _rv; nothing reaches the home screen until this call.
// It also runs when the level is 0 or 101.
_rv.UpdateWidget(processBA);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
// A failed push is logged, and the widget keeps its previous look.
Common.LogImpl("36815845",BA.ObjectToString(Common.LastException(processBA))+" Greska postav",0);
 };
return "";
}
}
