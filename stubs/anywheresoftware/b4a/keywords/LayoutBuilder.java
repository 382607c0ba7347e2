// Stand-in for the B4A core runtime's LayoutBuilder: only what the designer scripts of this app call.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

public class LayoutBuilder {
	private static double scaleRate;

	/** A view of a layout, as the scripts get it. */
	public static class ViewWrapperAndAnchor {
		public ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Auto-scale against a 320x480 dip screen: position and size times 1 + rate * (ratio - 1). */
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
		DisplayMetrics dm = metrics();
		double dips = (dm.widthPixels + dm.heightPixels) / dm.density;
		double f = 1 + scaleRate * (dips / (320 + 480) - 1);
		// Text sizes stay unscaled, unlike B4A's AutoScale, which scales them too.
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewWrapper<?> w = v.vw;
			w.setLeft((int) Math.round(w.getLeft() * f));
			w.setTop((int) Math.round(w.getTop() * f));
			// MATCH_PARENT / WRAP_CONTENT (negative) stay as they are
			if (w.getWidth() >= 0)
				w.setWidth((int) Math.round(w.getWidth() * f));
			if (w.getHeight() >= 0)
				w.setHeight((int) Math.round(w.getHeight() * f));
		}
	}

	/** Screen diagonal in inches. */
	public static double getScreenSize() {
		DisplayMetrics dm = metrics();
		double w = dm.widthPixels / dm.xdpi, h = dm.heightPixels / dm.ydpi;
		return Math.sqrt(w * w + h * h);
	}

	public static boolean isPortrait() {
		DisplayMetrics dm = metrics();
		return dm.heightPixels > dm.widthPixels;
	}

	private static DisplayMetrics metrics() {
		return BA.applicationContext.getResources().getDisplayMetrics();
	}
}
