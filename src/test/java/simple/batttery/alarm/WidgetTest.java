/*
 * Robolectric tests drive the battery widget through the Host helpers. Each test starts from a new
 * process with the clock at 12:00, the app opened and one widget added. It then feeds in a battery
 * level and charger type and checks the widget's pictures and its label text and colour. Other
 * tests check what hides when options are off, and what a tap and the disabled broadcast start or
 * stop.
 */
package simple.batttery.alarm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.graphics.Color;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetTest {
	@Before
	public void openWithWidget() throws Exception {
		Host.newProcess();
		Host.clockTo(12, 0);
		Host.open();
		Host.addWidget();
	}

	/** The widget's pictures with the faces' variant numbers left out. */
	static List<String> pictures() throws Exception {
		List<String> p = Host.pictures();
		// Removes one digit after a leading face name (l, m or h, then o or u), so "ho3.png"
		// becomes "ho.png". A name such as "b6.png" starts with b and is untouched, so bar
		// pictures keep their number.
		p.replaceAll(s -> s.replaceAll("^([lmh][ou])\\d", "$1"));
		return p;
	}

	@Test
	public void theWidgetShowsLevelFacesBoltAndText() throws Exception {
		Host.battery(57, "usb");
		assertEquals(Arrays.asList("b6.png", "grom.png", "ho.png", "hu.png"), pictures());
		// The label lines are level, voltage, Fahrenheit and Celsius; 30°C × 9/5 + 32 gives the
		// 86°F shown.
		assertEquals(" 57% \n 4.12V \n 86\u2109 \n 30\u00b0C\n", Host.label().getText().toString());
		assertEquals(Color.GREEN, Host.label().getCurrentTextColor());
		Host.battery(99, "ac");
		assertEquals(Color.RED, Host.label().getCurrentTextColor());
	}

	/** A Map.txt without wbtxt gives "null": no colour chosen, so the text shows in green. */
	@Test
	public void withNoChosenColourTheTextShowsInGreen() throws Exception {
		main.widgetTextColor = "null";
		Host.battery(57, "usb");
		assertEquals(" 57% \n 4.12V \n 86\u2109 \n 30\u00b0C\n", Host.label().getText().toString());
		assertEquals(Color.GREEN, Host.label().getCurrentTextColor());
	}

	@Test
	public void picturesByLevelBand() throws Exception {
		// Each row holds a level, its bar picture and two face pictures. In these rows the bar
		// number is the level rounded up to tens, so 60 gives b6, 61 gives b7 and 5 gives b1.
		Object[][] bands = { { 5, "b1.png", "lo.png", "lu.png" }, { 15, "b2.png", "lo.png", "mu.png" }, { 25, "b3.png", "mo.png", "mu.png" },
				{ 45, "b5.png", "ho.png", "mu.png" }, { 60, "b6.png", "ho.png", "hu.png" }, { 61, "b7.png", "ho.png", "hu.png" },
				{ 100, "b10.png", "ho.png", "hu.png" } };
		for (Object[] b : bands) {
			Host.battery((Integer) b[0], "none");
			// The message carries the level, so a failure names the row that broke.
			assertEquals("level " + b[0], Arrays.asList(b[1], b[2], b[3]), pictures());
		}
	}

	@Test
	public void withoutFacesOrPicturesTheyHide() throws Exception {
		main.smileyImage = "Without face";
		Host.battery(57, "none");
		assertEquals(Arrays.asList("b6.png"), pictures());
		main.showPictures = false;
		Host.battery(58, "usb");
		assertEquals(Arrays.asList(), pictures());
	}

	@Test
	public void aTapOpensTheAppAndRemovingTheLastWidgetStopsIt() throws Exception {
		Host.widget().findViewById(R.id.panel1).performClick();
		Host.idle();
		assertEquals(new ComponentName(Host.app(), main.class), shadowOf(Host.app()).getNextStartedActivity().getComponent());
		// ACTION_APPWIDGET_DISABLED is the broadcast Android sends when the last widget of a
		// provider is removed.
		Host.widgetBroadcast(AppWidgetManager.ACTION_APPWIDGET_DISABLED);
		assertEquals(new ComponentName(Host.app(), widgetservice.class), shadowOf(Host.app()).getNextStoppedService().getComponent());
	}
}
