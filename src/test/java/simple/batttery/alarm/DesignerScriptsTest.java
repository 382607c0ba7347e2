package simple.batttery.alarm;

import static org.junit.Assert.assertEquals;

import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import simple.batttery.alarm.designerscripts.LS_bat1;
import simple.batttery.alarm.designerscripts.LS_info;

/** Positions the scripts set after scaleAll are absolute: left and width below, the toolbar's height. */
@RunWith(RobolectricTestRunner.class)
public class DesignerScriptsTest {
	static Map<String, ViewWrapperAndAnchor> bat1(int width) throws Exception {
		Map<String, ViewWrapperAndAnchor> v = LibraryHost.views("actoolbarlight1", "btnbat", "btninfo", "btnexit", "btnminimise");
		// Views start at 10,20 sized 100x40, so any position asserted afterwards is one the script
		// set. Height is 600 and scale 1.
		LS_bat1.LS_general(LibraryHost.ba(), null, null, new HashMap<>(), v, width, 600, 1f);
		return v;
	}

	static String columns(Map<String, ViewWrapperAndAnchor> v, String... names) {
		StringBuilder s = new StringBuilder();
		for (String n : names)
			s.append(v.get(n).vw.getLeft()).append('+').append(v.get(n).vw.getWidth()).append(' ');
		return s.toString().trim();
	}

	/** Width 400, scale 1: column min(400/4 - 5, 120) = 95, gap 5; button i at (i + 0.5) * gap + i * column. */
	@Test
	public void bat1Columns() throws Exception {
		// Column 400/4 - 5 = 95 and gap (400 - 4*95)/4 = 5. Button 0 at 0.5*5 = 2.5 and button 1
		// at 1.5*5 + 95 = 102.5 both truncate, to 2 and 102.
		assertEquals("2+95 102+95 202+95 302+95", columns(bat1(400), "btnbat", "btninfo", "btnexit", "btnminimise"));
	}

	/** Toolbar: 64 above 6.5 inches, else 56 in portrait, 48 in landscape (times scale). */
	@Test
	public void bat1ToolbarHeight() throws Exception {
		assertEquals(56, bat1(400).get("actoolbarlight1").vw.getHeight());
		// "+land" adds landscape to the current configuration and keeps the rest.
		RuntimeEnvironment.setQualifiers("+land");
		assertEquals(48, bat1(400).get("actoolbarlight1").vw.getHeight());
		// 1280x800 dp at 160 dp per inch is 8 by 5 inches, a diagonal of about 9.4, which is above
		// 6.5.
		RuntimeEnvironment.setQualifiers("w1280dp-h800dp");
		assertEquals(64, bat1(400).get("actoolbarlight1").vw.getHeight());
	}

	/** Four buttons a quarter of the width less 5 wide, at most 120; the rest split into four gaps. */
	@Test
	public void infoButtons() throws Exception {
		String[] names = { "btnlinkoceni", "btlinkkupi", "btnhelp", "btnback" };
		// At 480: column 115, gap (480 - 460)/4 = 5, lefts 2, 122 and so on. At 800: 800/4 - 5 =
		// 195 is capped to 120, gap (800 - 480)/4 = 80, lefts 40, 240, 440, 640.
		for (Object[] c : new Object[][] { { 480, "2+115 122+115 242+115 362+115" }, { 800, "40+120 240+120 440+120 640+120" } }) {
			Map<String, ViewWrapperAndAnchor> v = LibraryHost.views(names);
			LS_info.LS_general(LibraryHost.ba(), null, null, new HashMap<>(), v, (Integer) c[0], 600, 1f);
			assertEquals(c[1], columns(v, names));
		}
	}
}
