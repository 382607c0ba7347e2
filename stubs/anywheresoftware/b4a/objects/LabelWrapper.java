// Stand-in for the B4A core runtime's LabelWrapper: only the text size, which this app sets and reads.
package anywheresoftware.b4a.objects;

import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

/** Text size in sp, both ways. */
public class LabelWrapper extends ViewWrapper<TextView> {
	public void setTextSize(float sp) {
		obj().setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
	}

	@SuppressWarnings("deprecation")
	public float getTextSize() {
		float px = obj().getTextSize();
		DisplayMetrics dm = obj().getResources().getDisplayMetrics();
		if (Build.VERSION.SDK_INT >= 34)
			return TypedValue.deriveDimension(TypedValue.COMPLEX_UNIT_SP, px, dm);
		return px / dm.scaledDensity;
	}
}
