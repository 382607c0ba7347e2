package simple.batttery.alarm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4j.object.JavaObject;

public class startservisb extends Service {
	public static class startservisb_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (startservisb) OnReceive **");
			// The received intent is forwarded under "b4a_internal_intent" so the service can see
			// what triggered it.
			android.content.Intent in = new android.content.Intent(context, startservisb.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
		}

	}
    static startservisb mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static int batteryLevel = 0;
	public static String minNotifyText = "";
	public static anywheresoftware.b4a.objects.NotificationWrapper notification;
	public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper appIconBitmap;
	public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper notificationIcon;
	public static int sdkVersion = 0;
	public main mainModule = null;

    // State machine of the resumable Service_Start sub.
    public static class ResumableSub_Service_Start extends BA.ResumableSub {
		public ResumableSub_Service_Start(startservisb parent, anywheresoftware.b4a.objects.IntentWrapper _startingintent) {
		this.parent = parent;
		this._startingintent = _startingintent;
		}
		startservisb parent;
		anywheresoftware.b4a.objects.IntentWrapper _startingintent;
anywheresoftware.b4j.object.JavaObject sdkProbe = null;
simple.batttery.alarm.nb6 notificationBuilder = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {
switch (state) {
case -1:
return;

case 0:
state = 1;
// Sleep(0) suspends the sub and re-enters resume at state 32 later, so the rest of startup runs
// after Service_Start has returned.
anywheresoftware.b4a.keywords.Common.Sleep(processBA, this, 0);
this.state = 32;
return;
case 32:
this.state = 1;
parent.sdkVersion = (int) BA.ObjectToNumber((sdkProbe = new JavaObject()).InitializeStatic("android.os.Build$VERSION").GetField("SDK_INT"));
 if (true) break;

case 1:
this.state = 6;
// catchState 5 wraps only the StopAutomaticForeground call; a failure there is logged and startup
// continues at state 6.
this.catchState = 5;
this.state = 3;
 if (true) break;
case 3:
this.state = 6;
this.catchState = 5;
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
// The app icon bitmap is the fallback whenever no notification icon has been set yet.
if (parent.notificationIcon == null) {
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
parent.notificationIcon = parent.appIconBitmap;
 if (true) break;

case 12:
this.state = 15;
parent._bat_ikone();
 if (true) break;
case 14:
this.state = 15;
this.catchState = 0;
Common.LogImpl("34718610", BA.ObjectToString(Common.LastException(processBA)), 0);
if (true) break; 
case 15:
// Steps from here to state 19 have no catch state, so a failure while building the notification
// propagates to the caller.
this.state = 16;
this.catchState = 0;
notificationBuilder = new simple.batttery.alarm.nb6();
notificationBuilder._initialize(processBA, "default", "Icon", "MIN")._seticon(parent.notificationIcon);
notificationBuilder._setnumber(parent.batteryLevel);
notificationBuilder._setdefaults(false,false,false);
notificationBuilder._setonlyalertonce(true);
 if (true) break;

case 16:
this.state = 19;
// The channel description is applied only on API 26 and later, matching the sdkVersion read from
// Build.VERSION.SDK_INT.
if (parent.sdkVersion>=26) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
notificationBuilder._setchanneldescription("App is running in the foreground service. It must be muted!");
 if (true) break;

case 19:
this.state = 20;
// Any scheduled start of this service is cancelled before it enters the foreground.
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
// The "low" mode shows the alarm title and then cancels notification id 1, the same id used by
// StartForeground.
if (main.alarmMode.equals("low")) { 
this.state = 25;
}else {
this.state = 27;
}if (true) break;

case 25:
this.state = 28;
// With batteryLevel 42 the title reads " 42% Battery Alarm PRO".
parent.mostCurrent._service.StartForeground((int) (1),(android.app.Notification)(notificationBuilder._build(" "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.2",(Object)(parent.batteryLevel))+"% Battery Alarm PRO","","tag",main.getObject()).getObject()));
parent.notification.Cancel((int) (1));
 if (true) break;

case 27:
this.state = 28;
parent.mostCurrent._service.StartForeground((int) (1),(android.app.Notification)(notificationBuilder._build(" "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.2",(Object)(parent.batteryLevel))+"% ",parent.minNotifyText,"tag",main.getObject()).getObject()));
 if (true) break;

case 28:
this.state = 31;
parent._pokretanjeservisa();
 if (true) break;
case 30:
this.state = 31;
this.catchState = 0;
Common.LogImpl("34718632", BA.ObjectToString(Common.LastException(processBA)), 0);
if (true) break; 
case 31:
this.state = -1;
this.catchState = 0;
;
if (true) break;
}
} catch (Exception e) {
// Any exception thrown while catchState is 0 propagates out of resume; otherwise control jumps to
// the recorded catch state on the next loop pass.
if (catchState == 0) 
throw e;
// The exception is stored so the catch state can read it back through Common.LastException.
state = catchState;
processBA.setLastException(e);}
}
}
}
   
}
