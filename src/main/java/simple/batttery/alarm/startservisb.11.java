package simple.batttery.alarm;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4j.object.JavaObject;
import de.amberhome.locale.AHTranslator;

public class startservisb extends Service {

	public static NotificationWrapper _notification;
	public static JavaObject _battery_java_handle;
	public static AHTranslator _translator;
	public static String _interval_label = "";
	public static String _max_notify_text = "";
	public static String _min_notify_text = "";
	public static boolean _alarm_done;
	public static Timer _alarmtimer;
	static startservisb mostCurrent;
	public static BA processBA;

	  // Sets _alarm_done when the current time lies between the two configured times;
	  // a start time later than the end time means the window wraps past midnight.
	  public static String checkAlarmWindow() throws Exception{
		  // When _flag_setting_1 is set the window check is skipped entirely and _alarm_done is
		  // always cleared.
		  if (mostCurrent._main._flag_setting_1){_alarm_done=false;}
		  if (!mostCurrent._main._flag_setting_1){
        // Both times must parse to a positive value; otherwise _alarm_done keeps whatever value it
        // had from the previous call.
        if (anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(mostCurrent._main._v_textsetting_18)>0 && anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(mostCurrent._main._v_textsetting_19)>0){
            // Start later than end means the window wraps past midnight, so being after the start
            // or before the end each count as inside.
            if (anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(mostCurrent._main._v_textsetting_18)>anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(mostCurrent._main._v_textsetting_19)) {
				if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()>anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(mostCurrent._main._v_textsetting_18)) {_alarm_done=true;}
				if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(mostCurrent._main._v_textsetting_19)) {_alarm_done=true;}
				// Between end and start on the same day is outside a wrapped window, which clears
				// the flag set by the two checks above.
				if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(mostCurrent._main._v_textsetting_18)) {
					if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()>anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(mostCurrent._main._v_textsetting_19)) {_alarm_done=false;}
					}
				}
			else {_alarm_done=false;};
				// Non-wrapping window: inside only when strictly after the start and strictly
				// before the end; equal start and end times match neither branch.
				if (anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(mostCurrent._main._v_textsetting_18)<anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(mostCurrent._main._v_textsetting_19)) {
				if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()>anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(mostCurrent._main._v_textsetting_18)) {
					// Returning here keeps the following line from clearing the flag just set.
					if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(mostCurrent._main._v_textsetting_19)) {_alarm_done=true;return "";};};
				_alarm_done=false;
				}
            }
		  }
		  return "";
	}
	  public static String _stop() throws Exception{
        if (_battery_java_handle.IsInitialized()) {
            _battery_java_handle.RunMethod("stop",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
        }
        return "";
    }
	  /**
	   * Builds the two notification texts from the window flag and the two percentage settings;
	   * any exception is logged and an empty string is returned.
	   */
	  public static String _textnotif() throws Exception{
        try{
            if (_alarm_done==anywheresoftware.b4a.keywords.Common.True) {
                // substring(0, 5) needs both time strings to hold at least five characters, or the
                // call throws into the catch below.
                _min_notify_text = mostCurrent._main._v_textsetting_18.substring(0, 5)+_translator.GetText(" < --- > ")+mostCurrent._main._v_textsetting_19.substring(0, 5);
                _max_notify_text = mostCurrent._main._v_textsetting_18.substring(0, 5)+_translator.GetText(" < --- > ")+mostCurrent._main._v_textsetting_19.substring(0, 5);
                // While inside the time window the alarm timer is stopped and notification id 1 is
                // cancelled.
                _alarmtimer.setEnabled(false);
                _notification.Cancel((int) (1));
            }
            else {
                // With all three flags false no alarm is active, whatever the percentage values
                // are.
                if (mostCurrent._main._v_flag_setting_10==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._v_flag_setting_1==anywheresoftware.b4a.keywords.Common.False && mostCurrent._main._v_flag_setting_4==anywheresoftware.b4a.keywords.Common.False) {
                    _max_notify_text = _translator.GetText("The alarm is NOT active");
                    _min_notify_text = _translator.GetText("The alarm is NOT active");
                }
                else {
                    // A percentage of 0 marks that alarm as off; both above zero shows both alarms
                    // with the shared repeat interval label.
                    if (mostCurrent._main._v_setting_0>0 && mostCurrent._main._v_setting_7>0) {
                        _max_notify_text = _translator.GetText("MAX alarm at")+" "+BA.NumberToString(mostCurrent._main._v_setting_0)+"% "+_translator.GetText("repeats")+" "+_interval_label;
                        _min_notify_text = _translator.GetText("MIN alarm at")+" "+BA.NumberToString(mostCurrent._main._v_setting_7)+"% "+_translator.GetText("repeats")+" "+_interval_label;
                    }
                    else {
                        if (mostCurrent._main._v_setting_7>0 && mostCurrent._main._v_setting_0==0) {
                            _min_notify_text = _translator.GetText("MIN alarm at")+" "+BA.NumberToString(mostCurrent._main._v_setting_7)+"% "+_translator.GetText("repeats")+" "+_interval_label;
                            _max_notify_text = _translator.GetText("The MAX alarm is NOT active");
                        }
                        else {
                            if (mostCurrent._main._v_setting_0>0 && mostCurrent._main._v_setting_7==0) {
                                _max_notify_text = _translator.GetText("MAX alarm at")+" "+BA.NumberToString(mostCurrent._main._v_setting_0)+"% "+_translator.GetText("repeats")+" "+_interval_label;
                                _min_notify_text = _translator.GetText("The MIN alarm is NOT active");
                            }
                            else {
                                // Both percentages at 0 also stops the timer and cancels
                                // notification id 1, the same as inside the time window.
                                if (mostCurrent._main._v_setting_0==0 && mostCurrent._main._v_setting_7==0) {
                                    _max_notify_text = _translator.GetText("The alarm is NOT active");
                                    _min_notify_text = _translator.GetText("The alarm is NOT active");
                                    _alarmtimer.setEnabled(false);
                                    _notification.Cancel((int) (1));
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
	/**
	 * Always returns true for any error.
	 */
	public static boolean _application_error(B4AException e, String sub) throws Exception{
        return anywheresoftware.b4a.keywords.Common.True;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
