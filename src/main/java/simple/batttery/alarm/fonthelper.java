/*
 * Static code module that sets a label's text size compensated for the user's system font scale
 * and remembers the applied size. _process_globals must run first, since it creates the
 * Accessibility2 object and resets the last size to 0.
 */
package simple.batttery.alarm;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.LabelWrapper;

import b4a.example.dateutils;

import igolub.permissionmanager.b4a.PermissionsManagerConstants;
import igolub.permissionmanager.b4a.PermissionsManagerFileProvider;

public class fonthelper {
    private static fonthelper mostCurrent = new fonthelper();        

 public static Object getObject() {
		// A code module has no instance object, so asking for one always throws.
		throw new RuntimeException("Code module does not support this method.");
}
public static Accessibility.Accessibility2  _accessibility = null;
public static float  _lasttextsize = 0f;
public Common __c = null;
public PermissionsManagerFileProvider _permissionsfileprovider = null;
public PermissionsManagerConstants _permissionsconstants = null;
public dateutils _dateutils = null;
public simple.batttery.alarm.main _main = null;
public simple.batttery.alarm.startservisb _startservisb = null;
public simple.batttery.alarm.starter _starter = null;
public simple.batttery.alarm.widgetservice _widgetservice = null;
public simple.batttery.alarm.startatbootreceiver _startatbootreceiver = null;
public simple.batttery.alarm.xuiviewsutils _xuiviewsutils = null;
public static String  _process_globals() throws Exception{
_accessibility = new Accessibility.Accessibility2();
_lasttextsize = 0f;
return "";
}
public static String  _setlabeltextsize(BA _ba,LabelWrapper _lbl,float _mytextsize) throws Exception{
float _accessibilityscale = 0f;
float _density = 0f;
			
						// The scale is read on each call, so a change to the system font setting
						// applies on the next call.
						_accessibilityscale = Accessibility.Accessibility2.GetUserFontScale();
			
			_density = Common.GetDeviceLayoutValues(_ba).Scale;
			
			// Dividing by density and then multiplying by it cancels out, so the size is divided
			// only by the font scale; e.g. 20 at scale 1.25 gives 16.
			_lbl.setTextSize((float)(_mytextsize/(double)_accessibilityscale/(double)_density*(double)_density));
			
			// The size read back from the label is kept as a static shared by every caller.
			_lasttextsize = _lbl.getTextSize();
			
return "";
}
}
