/*
 * Checks at xhdpi that the label text size fonthelper sets does not depend on the system font
 * scale, and that fonthelper records the size the label reports.
 */
package simple.batttery.alarm;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import anywheresoftware.b4a.objects.LabelWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class FonthelperTest {
	/** 20 at font scale 1.25 is set as 16 sp (density, 2 here, cancels out); _lasttextsize keeps what the label reports. */
	@Test
	public void fontScaleIsDividedOut() throws Exception {
		RuntimeEnvironment.setFontScale(1.25f);
		// Runs after setFontScale, as Example also does.
		fonthelper._process_globals();
		LabelWrapper label = new LabelWrapper();
		label.setObject(new TextView(LibraryHost.app()));
		fonthelper._setlabeltextsize(LibraryHost.ba(), label, 20f);
		assertEquals(16f, label.getTextSize(), 1e-3);
		// Zero tolerance, because the stored value must be exactly the label's.
		assertEquals(label.getTextSize(), fonthelper._lasttextsize, 0f);
	}
}
