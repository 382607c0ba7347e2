/*
 * Lays out four buttons side by side across the parent's full width, using the parent's width and
 * display scale. A button width is chosen from the width and the scale. The leftover width is
 * split into equal gaps, and each named button in the views map is then moved and sized in turn.
 * Values are held as strings and parsed back to doubles between steps.
 */
package simple.batttery.alarm.designerscripts;

import anywheresoftware.b4a.BA;

import java.util.Map;

public class LS_info{
public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, Map phonesTemplate, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// The 120 cap and the 5 gap are multiplied by scale, so they are in the same units as width.
String _maxbuttonwidth = BA.NumberToString(120.0*scale);
String _spacing = BA.NumberToString(5.0*scale);
String _totalwidth = BA.NumberToString(width*1.0);
String _rowsnumberdouble = "4";
// Each button gets a quarter of the total width minus one gap, capped at the maximum; for example,
// width 1080 and scale 3 give min(270-15, 360) = 255.
String _buttonwidth = BA.NumberToString(Math.min(Double.parseDouble(_totalwidth)/Double.parseDouble(_rowsnumberdouble)-Double.parseDouble(_spacing),Double.parseDouble(_maxbuttonwidth)));
String _w = BA.NumberToString((Double.parseDouble(_totalwidth)-Double.parseDouble(_rowsnumberdouble)*Double.parseDouble(_buttonwidth))/Double.parseDouble(_rowsnumberdouble));
_buttonwidth = BA.NumberToString(Math.min(Double.parseDouble(_totalwidth)/Double.parseDouble(_rowsnumberdouble)-Double.parseDouble(_spacing),Double.parseDouble(_maxbuttonwidth)));
// This is the leftover width per button: in the example, (1080-4*255)/4 = 15, and half of it sits
// at each end of the row.
String _spacein = BA.NumberToString((Double.parseDouble(_totalwidth)-Double.parseDouble(_rowsnumberdouble)*Double.parseDouble(_buttonwidth))/Double.parseDouble(_rowsnumberdouble));
// Four buttons in one row: each gets half a gap on its left, then its width
String _btn1_name = "btnlinkoceni";
// Keys in views are lowercase names, so a name missing from the map returns null and the next line
// throws.
anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor _btn = views.get(_btn1_name.toLowerCase());
// Left is (i+0.5)*gap + i*width, truncated to int; for i=0 in the example, 7.5 becomes 7.
_btn.vw.setLeft((int)((Double.parseDouble("0")+0.5)*Double.parseDouble(_spacein)+Double.parseDouble("0")*Double.parseDouble(_buttonwidth)));
// This is the right edge minus the left edge, which reduces to the button width, 255 in the
// example.
_btn.vw.setWidth((int)((Double.parseDouble("0")+0.5)*Double.parseDouble(_spacein)+(Double.parseDouble("0")+1)*Double.parseDouble(_buttonwidth)-((Double.parseDouble("0")+0.5)*Double.parseDouble(_spacein)+Double.parseDouble("0")*Double.parseDouble(_buttonwidth))));
String _btn2_name = "btlinkkupi";
_btn = views.get(_btn2_name.toLowerCase());
_btn.vw.setLeft((int)((Double.parseDouble("1")+0.5)*Double.parseDouble(_spacein)+Double.parseDouble("1")*Double.parseDouble(_buttonwidth)));
_btn.vw.setWidth((int)((Double.parseDouble("1")+0.5)*Double.parseDouble(_spacein)+(Double.parseDouble("1")+1)*Double.parseDouble(_buttonwidth)-((Double.parseDouble("1")+0.5)*Double.parseDouble(_spacein)+Double.parseDouble("1")*Double.parseDouble(_buttonwidth))));
String _btn3_name = "btnhelp";
_btn = views.get(_btn3_name.toLowerCase());
_btn.vw.setLeft((int)((Double.parseDouble("2")+0.5)*Double.parseDouble(_spacein)+Double.parseDouble("2")*Double.parseDouble(_buttonwidth)));
_btn.vw.setWidth((int)((Double.parseDouble("2")+0.5)*Double.parseDouble(_spacein)+(Double.parseDouble("2")+1)*Double.parseDouble(_buttonwidth)-((Double.parseDouble("2")+0.5)*Double.parseDouble(_spacein)+Double.parseDouble("2")*Double.parseDouble(_buttonwidth))));
String _btn4_name = "btnback";
_btn = views.get(_btn4_name.toLowerCase());
// The last button starts at 3.5*15+3*255 = 817.5, cast to 817, so it ends at 1072 and leaves the
// closing half gap.
_btn.vw.setLeft((int)((Double.parseDouble("3")+0.5)*Double.parseDouble(_spacein)+Double.parseDouble("3")*Double.parseDouble(_buttonwidth)));
_btn.vw.setWidth((int)((Double.parseDouble("3")+0.5)*Double.parseDouble(_spacein)+(Double.parseDouble("3")+1)*Double.parseDouble(_buttonwidth)-((Double.parseDouble("3")+0.5)*Double.parseDouble(_spacein)+Double.parseDouble("3")*Double.parseDouble(_buttonwidth))));
}
}
