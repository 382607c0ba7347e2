/*
 * Lays out a screen at runtime. It first scales all views, then picks a toolbar height from the
 * screen size and orientation, then spreads four buttons across the width in equal columns. Every
 * step reads views by name from objectViewPairs, so a missing key fails with a
 * NullPointerException.
 */
package simple.batttery.alarm.designerscripts;

import android.view.View;

import java.util.Map;

public class LS_bat1
{

public static void LS_general(anywheresoftware.b4a.BA ba,View rootPanel,anywheresoftware.b4a.keywords.LayoutValues LV, Map additionalData, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> objectViewPairs, int width, int height, float scale) throws Exception{
// The scale rate is set before scaleAll resizes every view, and the explicit sizes below then
// overwrite what scaling gave those views.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(objectViewPairs);
double _column = 0;
double _gap = 0;
double _m = 0;
// A screen size above 6.5 gets a 64dip toolbar; otherwise portrait gets 56dip and landscape 48dip.
_m = anywheresoftware.b4a.keywords.LayoutBuilder.getScreenSize();
if (_m>6.5) { 
((anywheresoftware.b4a.objects.ViewWrapper<android.view.View>)objectViewPairs.get("actoolbarlight1").vw).setHeight((int) (scale*64.0));
 }else if(anywheresoftware.b4a.BA.ObjectToBoolean(String.valueOf(anywheresoftware.b4a.keywords.LayoutBuilder.isPortrait()))) { 
((anywheresoftware.b4a.objects.ViewWrapper<android.view.View>)objectViewPairs.get("actoolbarlight1").vw).setHeight((int) (scale*56.0));
 }else {
((anywheresoftware.b4a.objects.ViewWrapper<android.view.View>)objectViewPairs.get("actoolbarlight1").vw).setHeight((int) (scale*48.0));
 };
// full width of the layout
_m = width*1.0;
// column: a quarter of the width less 5dip, at most 120dip; gap: what is left, split in four
_column = Math.min(_m/4-scale*5.0, 120.0*scale);
// With width 1080 and scale 3, 1080/4-15=255 is below 360, so column is 255 and gap is
// (1080-1020)/4=15.
_gap = (_m-4*_column)/4;
_column = Math.min(_m/4-scale*5.0, 120.0*scale);
_gap = (_m-4*_column)/4;
((anywheresoftware.b4a.objects.ViewWrapper<android.view.View>)objectViewPairs.get("btnbat").vw).setLeft((int) ((0+0.5)*_gap+0*_column));
((anywheresoftware.b4a.objects.ViewWrapper<android.view.View>)objectViewPairs.get("btnbat").vw).setWidth((int) ((0+0.5)*_gap+(0+1.0)*_column-((0+0.5)*_gap+0*_column)));
((anywheresoftware.b4a.objects.ViewWrapper<android.view.View>)objectViewPairs.get("btninfo").vw).setLeft((int) ((1+0.5)*_gap+1*_column));
((anywheresoftware.b4a.objects.ViewWrapper<android.view.View>)objectViewPairs.get("btninfo").vw).setWidth((int) ((1+0.5)*_gap+(1+1.0)*_column-((1+0.5)*_gap+1*_column)));
((anywheresoftware.b4a.objects.ViewWrapper<android.view.View>)objectViewPairs.get("btnexit").vw).setLeft((int) ((2+0.5)*_gap+2*_column));
((anywheresoftware.b4a.objects.ViewWrapper<android.view.View>)objectViewPairs.get("btnexit").vw).setWidth((int) ((2+0.5)*_gap+(2+1.0)*_column-((2+0.5)*_gap+2*_column)));
((anywheresoftware.b4a.objects.ViewWrapper<android.view.View>)objectViewPairs.get("btnminimise").vw).setLeft((int) ((3+0.5)*_gap+3*_column));
((anywheresoftware.b4a.objects.ViewWrapper<android.view.View>)objectViewPairs.get("btnminimise").vw).setWidth((int) ((3+0.5)*_gap+(3+1.0)*_column-((3+0.5)*_gap+3*_column)));
}
}
