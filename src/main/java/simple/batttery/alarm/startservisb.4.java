package simple.batttery.alarm;
import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.Timer;

public class startservisb extends  Service 
{
	  public static NotificationWrapper notification;
	  public static String labelColor = "";
      public static int batteryLevel, batteryLevelThreshold;
      public static boolean charging, alarmDone;
	  public static Timer alarmTimer;
    static startservisb mostCurrent;
	public static BA processBA;
	public main _main = null;
	public widgetservice _widgetservice = null;

	  /**
	   * Re-evaluates alarm state from the static batteryLevel and charging fields, so those must
	   * be current before this runs. Always returns an empty string.
	   */
	  public static String _baterija() throws Exception{
		_bat_ikone();
		  
		  // In "low" notification mode, notification id 1 is cancelled on every call, before any
		  // alarm checks.
		  if (mostCurrent._main.notificationMode.equals("low"))
			  {
			  notification.Cancel(1);
			  }
		  
		  // restore the default label color while the level is outside the alarm range
		  if (charging) 
		  { if (batteryLevel < mostCurrent._main.highLevel) 
			  {labelColor = mostCurrent._main.defaultColor;
			  }  
		  }
		  else 
		  { if (batteryLevel > mostCurrent._main.lowLevel) 
			  {labelColor = mostCurrent._main.defaultColor;
			  }  
		  }

		  	// no monitoring option enabled: stop the alarm and the service
		  	if (mostCurrent._main.runInBackground)
		  	{ 
		  	}
		  	else
		  	{
		  		// With background running off, the alarm and service are stopped only when neither
		  		// the full nor the low alarm is enabled.
		  		if (mostCurrent._main.alarmOnFull == true ||mostCurrent._main.alarmOnLow == true)
				 { 
		  		}
		  		else
		  		{   
		  			notification.Cancel(1);
		  			  Common.CallSubNew(processBA, alarmStopComponent(), BA.NumberToString(batteryLevel));
		  			  alarmTimer.setEnabled(false);
		  			  labelColor = mostCurrent._main.defaultColor;
		  			  // Records the level at which the alarm was stopped.
		  			  batteryLevelThreshold = batteryLevel;

		  			try {
				  		_stop();
			
		  			} catch (Exception e) {
		  			// A failure in _stop is logged and does not abort the remaining checks.
		  			processBA.setLastException(e);
					  Common.LogImpl("35308438", BA.ObjectToString(Common.LastException(processBA)), 0);
			}
			  		}
			  		}
			
		  	// While charging, a highLevel of 0 counts as outside the range, so the alarm is
		  	// stopped even at full charge.
		  	if (charging) { 	if (batteryLevel >= mostCurrent._main.highLevel && mostCurrent._main.highLevel != 0) 
		  	{}
			else{notification.Cancel(1);
			 Common.CallSubNew(processBA, alarmStopComponent(), BA.NumberToString(batteryLevel));
  alarmTimer.setEnabled(false);
  labelColor = mostCurrent._main.defaultColor;
  batteryLevelThreshold = batteryLevel;

  	try {
  		_stop();

			} catch (Exception e) {
			 processBA.setLastException(e);
			  Common.LogImpl("35308451", BA.ObjectToString(Common.LastException(processBA)), 0);
	}
  	}
	 }
	  		// On battery, any level strictly above lowLevel stops the alarm; a level equal to
	  		// lowLevel stays in range.
	  		if (!charging) { if (batteryLevel > mostCurrent._main.lowLevel) 
	  		{notification.Cancel(1);
			 Common.CallSubNew(processBA, alarmStopComponent(), BA.NumberToString(batteryLevel));
  alarmTimer.setEnabled(false);
  labelColor = mostCurrent._main.defaultColor;
  batteryLevelThreshold = batteryLevel;

  	try {
  		_stop();

			} catch (Exception e) {
			 processBA.setLastException(e);
			  Common.LogImpl("35308464", BA.ObjectToString(Common.LastException(processBA)), 0);
	}
  	}
	  	}
	  		
	  		checkAlarmWindow();

	  		// With the timer off, the label still turns red inside the range in continuous mode,
	  		// even when alarmDone blocks a restart.
	  		if  (!alarmTimer.getEnabled())
		  	{
	  			if (charging) { if (batteryLevel >= mostCurrent._main.highLevel && mostCurrent._main.highLevel > 0 && mostCurrent._main.continuousMode)
			  	{
			  	labelColor = BA.NumberToString(Colors.Red);
			  	}
	  		}
		  }	
	  		
	  		if  (!alarmTimer.getEnabled())
		  	{
	  			if (!charging) { if (batteryLevel <= mostCurrent._main.lowLevel && mostCurrent._main.continuousMode)
			  	{
			  	labelColor = BA.NumberToString(Colors.Red);
			  }
	  		}
	  		}
	  						
	  		try {
	  	
	  	// Once alarmDone is set, each call sends the stop notice and never restarts the alarm.
	  	if (alarmDone)
		  	{
		  		 Common.CallSubNew(processBA, alarmStopComponent(), BA.NumberToString(batteryLevel)); 		  	
		  	}
	  	
	else { 
	  		
	  		// start the alarm once the level enters the alarm range
	  		if  (!alarmTimer.getEnabled())
		  	{	
	  			if (charging) { if (batteryLevel >= mostCurrent._main.highLevel && mostCurrent._main.highLevel > 0 && mostCurrent._main.continuousMode)
			  	{
	  				_pozicija();
	  				
	  				Common.CallSubNew(processBA, alarmStartComponent(), BA.NumberToString(batteryLevel)); 
	  				 // The timer is enabled only after the start call is sent, so an exception
	  				 // there leaves it off for the next call.
	  				 alarmTimer.setEnabled(true);
	  				 labelColor = BA.NumberToString(Colors.Red);
	  			}
	  		}
		  }	
	  		
	  		if  (!alarmTimer.getEnabled())
		  	{
	  			if (!charging) { if (batteryLevel <= mostCurrent._main.lowLevel && mostCurrent._main.continuousMode)
			  	{
	  				_pozicija();
	  				
	  				 Common.CallSubNew(processBA, alarmStartComponent(), BA.NumberToString(batteryLevel)); 
	  				 alarmTimer.setEnabled(true);
	  				 labelColor = BA.NumberToString(Colors.Red);
			  } 	
		  	} 
	
	  		}
	
	}
	  	} catch (Exception e) {
			 processBA.setLastException(e);
			  Common.LogImpl("35308500", BA.ObjectToString(Common.LastException(processBA)), 0);
	}

  	try {
  		// The widget refresh runs on every call, whatever happened above.
  		Common.CallSubNew(processBA, mostCurrent._widgetservice.getObject(), "rv_RequestUpdate");
	} catch (Exception e) {
	processBA.setLastException(e);
  Common.LogImpl("35308507", BA.ObjectToString(Common.LastException(processBA)), 0);
	}
  	
  	return "";
	}
}
