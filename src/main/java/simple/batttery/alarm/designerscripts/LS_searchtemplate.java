/*
 * Scales the template's views: the 0.3 rate is set first so that scaleAll uses it on every entry
 * of objectViewPairs, with no sizes set afterwards.
 */
package simple.batttery.alarm.designerscripts;

import android.view.View;

import java.util.Map;

public class LS_searchtemplate {

public static void LS_general(anywheresoftware.b4a.BA ba,View rootPanel,anywheresoftware.b4a.keywords.LayoutValues LV, Map additionalData, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> objectViewPairs, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(objectViewPairs);
}
}
