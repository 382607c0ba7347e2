/*
 * Tests the monitor service on Host's simulated phone. Each test starts from reset statics at noon
 * and opens main, which loads or writes Map.txt and starts startservisb. It then sends battery
 * broadcasts or calls service methods directly. It checks the statics, notifications, toasts,
 * played sounds and the scheduled restart. Tests that call service methods directly set main's
 * settings first, since results depend on those shared statics.
 */
package simple.batttery.alarm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.provider.Settings;

import anywheresoftware.b4a.keywords.DateTime;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class ServiceTest {
	/**
	 * The notification texts for the default limits of 99 and 15 with a 30 s repeat.
	 */
	static final String MAX = "MAX alarm at 99% repeats 30s", MIN = "MIN alarm at 15% repeats 30s";

	@Before
	public void newProcess() throws Exception {
		Host.newProcess();
		// Noon is outside the default quiet window of 22:00 to 06:00.
		Host.clockTo(12, 0);
	}

	static ShadowAlarmManager.ScheduledAlarm restart() {
		return shadowOf((AlarmManager) Host.app().getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
	}

	@Test
	public void openingTheAppWritesTheDefaultsAndStartsTheService() throws Exception {
		Host.open();
		assertNotNull(startservisb.mostCurrent);
		String saved = Files.readString(Host.map().toPath());
		// There is no Map.txt yet, so opening writes the defaults and loads them back.
		assertTrue(saved, saved.contains("maxBatM=99") && saved.contains("ikonaM=vi") && saved.contains("notifUcestalost=high"));
		assertEquals(99, main.maxBatteryLevel);
		assertEquals(15, main.minBatteryLevel);
		assertEquals("vi", main.iconStyle);
		assertTrue(main.sleepEnabled && main.voiceEnabled && !main.soundEnabled && main.continuousMode);
		assertFalse(main.isUnlocked);
	}

	@Test
	public void savedSettingsAreLoadedAsTheyWereWritten() throws Exception {
		Host.openWith("maxBatM=90", "ikonaM=vb", "kontM=false", "odlM=60");
		assertEquals(90, main.maxBatteryLevel);
		assertEquals("vb", main.iconStyle);
		assertFalse(main.continuousMode);
		// odlM=60 seconds is labelled 1m. The text null appears because the saved settings have no
		// language entry.
		assertEquals("1m", startservisb.intervalLabel);
		assertEquals("null", main.languageSetting);
	}

	@Test
	public void theStartShowsTheIconNotificationAndSchedulesARestart() throws Exception {
		Host.open();
		// Before any broadcast the level reads 100 and the text is the MIN line.
		assertEquals(Arrays.asList(" 100%  | " + MIN), Host.notifications());
		ShadowAlarmManager.ScheduledAlarm a = restart();
		// The restart is booked 20 minutes ahead, within a second, and aimed at the service's
		// receiver.
		assertEquals(20 * 60 * 1000L, a.getTriggerAtMs() - DateTime.getNow(), 1000);
		assertEquals(new ComponentName(Host.app(), startservisb.startservisb_BR.class), shadowOf(a.operation).getSavedIntent().getComponent());
	}

	@Test
	public void bootAndScheduledRestartsStartTheService() throws Exception {
		Host.grant();
		Host.app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setClass(Host.app(), startservisb.startservisb_BR.class));
		Host.idle();
		Intent start = shadowOf(Host.app()).peekNextStartedService();
		// The receiver passes the boot intent on, inside the service's start intent.
		assertEquals(Intent.ACTION_BOOT_COMPLETED, ((Intent) start.getParcelableExtra("b4a_internal_intent")).getAction());
		Host.startServices();
		assertEquals(Arrays.asList(" 100%  | " + MIN), Host.notifications());
		// Firing the booked alarm must start the service again.
		restart().operation.send();
		Host.idle();
		assertEquals(new ComponentName(Host.app(), startservisb.class), shadowOf(Host.app()).getNextStartedService().getComponent());
	}

	@Test
	public void aBatteryChangeUpdatesLevelReadingsIconAndWidgetText() throws Exception {
		Host.open();
		// The meter is set before the broadcast, so this change reads 2,450,000 µAh and 1,200,000
		// µA, both shown divided by 1000.
		Host.meter(2450000, 1200000);
		Host.battery(57, "usb");
		assertEquals(57, startservisb.batteryLevel);
		assertTrue(startservisb.plugged);
		assertEquals("2450mAh", startservisb.chargeCounterText);
		assertEquals("1200mA", startservisb.currentNowText);
		// In style vi the index matches level / 5 rounded: 57 gives 11, 15 gives 3 and 99 gives
		// 20.
		assertSame(startservisb.pIcons[11], startservisb.notificationIcon);
		// 4123 mV shows as 4.12V, and 305 tenths of a degree show as 30 °C and 86 ℉.
		assertEquals(" 57% \n 4.12V \n 86\u2109 \n 30\u00b0C\n", startservisb.widgetText);
		assertEquals(Arrays.asList(" 57%  | " + MAX), Host.notifications());
	}

	@Test
	public void chargeAndCurrentTexts() throws Exception {
		Host.open();
		// A counter of 2,450,000 is divided by 1000 but 15000 is kept as it is. A current of -900
		// shows as 900, and a current of 5 leaves the previous 250mA in place.
		int[][] cases = { { 15000, -250000 }, { 2450000, 5 }, { 2450000, -900 } };
		String[] texts = { "15000mAh 250mA", "2450mAh 250mA", "2450mAh 900mA" };
		for (int i = 0; i < cases.length; i++) {
			Host.meter(cases[i][0], cases[i][1]);
			Host.battery(50, "none");
			assertEquals(texts[i], startservisb.chargeCounterText + " " + startservisb.currentNowText);
		}
	}

	@Test
	public void theIconFollowsStyleLevelAndPlug() throws Exception {
		Host.open();
		// Style vb uses percentIcons when unplugged and batteryIcons when plugged, both indexed by
		// level; style ni uses percentIcons either way.
		Object[][] cases = { { "vi", 15, false, startservisb.fIcons[3] }, { "vi", 15, true, startservisb.pIcons[4] },
				{ "vi", 99, false, startservisb.fIcons[20] }, { "vb", 42, false, startservisb.percentIcons[42] },
				{ "vb", 42, true, startservisb.batteryIcons[42] }, { "ni", 42, true, startservisb.percentIcons[42] } };
		for (Object[] c : cases) {
			main.iconStyle = (String) c[0];
			startservisb.batteryLevel = (Integer) c[1];
			startservisb.plugged = (Boolean) c[2];
			startservisb._bat_ikone();
			assertSame(Arrays.toString(c), c[3], startservisb.notificationIcon);
		}
		// Once the alarm is done, the sleep icon is used whatever the style.
		startservisb.alarmDone = true;
		startservisb._bat_ikone();
		assertSame(startservisb.sleepIconBitmap, startservisb.notificationIcon);
	}

	@Test
	public void theWidgetTextShowsTheChosenUnits() throws Exception {
		Host.open();
		Host.battery(57, "none");
		// Each unit has its own line, and turning all four off leaves an empty text.
		main.showPercent = main.showFahrenheit = false;
		startservisb._bat_ikone();
		assertEquals(" 4.12V \n 30\u00b0C\n", startservisb.widgetText);
		main.showVoltage = main.showCelsius = false;
		startservisb._bat_ikone();
		assertEquals("", startservisb.widgetText);
	}

	@Test
	public void theFullAlarmRingsAtMaxWhileChargingRepeatsAndStops() throws Exception {
		Host.open();
		Host.battery(98, "ac");
		// 98 is below the maximum, so nothing rings.
		assertNull(Host.toast());
		Host.battery(99, "ac");
		assertEquals("Max Alarm", Host.toast());
		// During an alarm the notification has one space after the percent instead of two.
		assertEquals(Arrays.asList(" 99% | " + MAX), Host.notifications());
		NotificationManager nm = (NotificationManager) Host.app().getSystemService(Context.NOTIFICATION_SERVICE);
		// The alarm notification uses channel default, named Battery Full.
		assertEquals("Battery Full", nm.getNotificationChannel("default").getName());
		assertEquals(1, Host.played("EngFullZ1.mp3"));
		assertEquals(String.valueOf(android.graphics.Color.RED), startservisb.labelColor);
		// 31 s is past the 30 s repeat, so the voice plays a second time.
		Host.pass(31000);
		assertEquals(2, Host.played("EngFullZ1.mp3"));
		Host.battery(90, "ac");
		// Falling below the maximum stops the repeat timer and brings back the colour from the
		// settings.
		assertFalse(startservisb.alarmTimer.getEnabled());
		assertEquals(main.widgetTextColor, startservisb.labelColor);
		Host.pass(31000);
		assertEquals(2, Host.played("EngFullZ1.mp3"));
	}

	@Test
	public void theLowAlarmRingsAtMinOnBatteryAndStops() throws Exception {
		Host.open();
		Host.battery(16, "none");
		assertNull(Host.toast());
		Host.battery(15, "none");
		assertEquals("Min Alarm", Host.toast());
		assertEquals(Arrays.asList(" 15% | " + MIN), Host.notifications());
		assertEquals(1, Host.played("EngLowZ1.mp3"));
		// Going back above the minimum stops the repeat.
		Host.battery(16, "none");
		assertFalse(startservisb.alarmTimer.getEnabled());
	}

	@Test
	public void theAlarmSoundPlaysWhenVoiceIsOff() throws Exception {
		// With voice off, sound on and no ringtone chosen, the bundled sound asset plays instead.
		Host.openWith("voiceM=false", "soundM=true", "oZvukMax=");
		Host.battery(99, "ac");
		assertEquals(0, Host.played("EngFullZ1.mp3"));
		assertEquals(1, Host.played("obicanzvuk.mp3"));
	}

	@Test
	public void theChosenRingtonesPlayForTheFullAndLowAlarmsAndStop() throws Exception {
		Host.openWith("voiceM=false", "soundM=true", "oZvukMax=" + Settings.System.DEFAULT_ALARM_ALERT_URI,
				"oZvukM=" + Settings.System.DEFAULT_NOTIFICATION_URI);
		Host.battery(99, "ac");
		Ringtone full = (Ringtone) startservisb.ringtone.getObject();
		assertEquals(Settings.System.DEFAULT_ALARM_ALERT_URI, full.getUri());
		assertTrue(full.isPlaying());
		assertEquals("Max Alarm", Host.toast());
		Host.battery(90, "ac");
		// Dropping to 90 stops the full alarm's ringtone.
		assertFalse(full.isPlaying());
		Host.battery(15, "none");
		Ringtone low = (Ringtone) startservisb.ringtone.getObject();
		assertEquals(Settings.System.DEFAULT_NOTIFICATION_URI, low.getUri());
		assertTrue(low.isPlaying());
		assertEquals("Min Alarm", Host.toast());
		// With ringtones chosen, the bundled sound never plays.
		assertEquals(0, Host.played("obicanzvuk.mp3"));
	}

	@Test
	public void quietHoursKeepTheAlarmsSilentAndShowTheSleepIcon() throws Exception {
		Host.clockTo(23, 0);
		Host.open();
		Host.battery(99, "ac");
		// A second reading at the limit stays silent too.
		Host.battery(99, "ac");
		assertNull(Host.toast());
		assertEquals(0, Host.played("EngFullZ1.mp3"));
		assertTrue(startservisb.alarmDone);
		assertSame(startservisb.sleepIconBitmap, startservisb.notificationIcon);
		// In the quiet window the MAX text shows the window, with the seconds dropped.
		assertEquals("22:00 < --- > 06:00", startservisb.maxNotifyText);
	}

	/**
	 * clockTo only moves forward, so each call lands on the next such hour, a day later if needed.
	 * The result is alarmDone after the window check.
	 */
	static boolean quietAt(int hour, String from, String to) throws Exception {
		Host.clockTo(hour, 0);
		main.sleepStart = from;
		main.sleepEnd = to;
		startservisb.checkAlarmWindow();
		return startservisb.alarmDone;
	}

	@Test
	public void theQuietWindowWrapsPastMidnight() throws Exception {
		Host.open();
		// A window whose start is after its end wraps past midnight: 23 and 5 are inside 22 to 6,
		// and 12 is not.
		assertFalse(quietAt(12, "22:00:00", "06:00:00"));
		assertTrue(quietAt(23, "22:00:00", "06:00:00"));
		assertTrue(quietAt(5, "22:00:00", "06:00:00"));
		assertTrue(quietAt(14, "13:00:00", "15:00:00"));
		assertFalse(quietAt(16, "13:00:00", "15:00:00"));
		main.sleepEnabled = false;
		// With quiet hours turned off, no hour counts as quiet.
		assertFalse(quietAt(23, "22:00:00", "06:00:00"));
	}

	@Test
	public void notificationFrequencyHighMediumLow() throws Exception {
		Host.openWith("notifUcestalost=medium");
		Host.battery(57, "usb");
		// Under medium, the notification shows after a level change from 100 to 57.
		assertEquals(Arrays.asList(" 57%  | " + MAX), Host.notifications());
		Host.battery(57, "none");
		// At the same level, a change of plug alone leaves no notification on show.
		assertEquals(Arrays.asList(), Host.notifications());
		Host.battery(58, "none");
		assertEquals(Arrays.asList(" 58%  | " + MIN), Host.notifications());
		main.notifFrequency = "low";
		Host.battery(59, "usb");
		// Under low, even a level change leaves none.
		assertEquals(Arrays.asList(), Host.notifications());
	}

	@Test
	public void notificationTexts() throws Exception {
		Host.open();
		// A limit of 0 turns that alarm's text into NOT active, and both at 0 give the general
		// text.
		int[][] limits = { { 0, 15 }, { 99, 0 }, { 0, 0 } };
		String[][] texts = { { "The MAX alarm is NOT active", MIN }, { MAX, "The MIN alarm is NOT active" },
				{ "The alarm is NOT active", "The alarm is NOT active" } };
		for (int i = 0; i < limits.length; i++) {
			main.maxBatteryLevel = limits[i][0];
			main.minBatteryLevel = limits[i][1];
			startservisb._textnotif();
			assertEquals(Arrays.asList(texts[i]), Arrays.asList(startservisb.maxNotifyText, startservisb.minNotifyText));
		}
		main.maxBatteryLevel = 99;
		// With check, voice and sound all off, even a set maximum reads NOT active.
		main.checkNotifEnabled = main.voiceEnabled = main.soundEnabled = false;
		startservisb._textnotif();
		assertEquals("The alarm is NOT active", startservisb.maxNotifyText);
	}

	@Test
	public void intervalsAndTheCountdown() throws Exception {
		Host.open();
		// Each row holds the interval in seconds, the expected offset of alarmTime in seconds and
		// the label. 7 is not one of these intervals and falls back to 12h.
		Object[][] cases = { { 5, 6, "5s" }, { 60, 61, "1m" }, { 600, 611, "10m" }, { 43200, 43201, "12h" }, { 7, 43201, "12h" } };
		for (Object[] c : cases) {
			startservisb.checkIntervalSeconds = (Integer) c[0];
			startservisb._pozicija();
			assertEquals(c[2], startservisb.intervalLabel);
			// The 50 ms tolerance covers the time between the call and getNow.
			assertEquals(Arrays.toString(c), (Integer) c[1] * 1000L, startservisb.alarmTime - DateTime.getNow(), 50);
		}
		// 5,430,000 ms is 1 h 30 min 30 s.
		startservisb.alarmTime = DateTime.getNow() + 5430000;
		main.selectedIntervalSeconds = 10800;
		startservisb._brojac_tick();
		assertEquals("1:30:30", startservisb.nextAlarmText);
		main.selectedIntervalSeconds = 1800;
		startservisb._brojac_tick();
		// With a 30-minute interval the hours are left out.
		assertEquals("30:30", startservisb.nextAlarmText);
	}

	@Test
	public void theLanguageCodeComesFromTheChosenOrTheDeviceLanguage() throws Exception {
		Host.open();
		List<String[]> cases = Arrays.asList(new String[] { "Deutsch", "de" }, new String[] { "\u0441\u0440\u043f\u0441\u043a\u0438", "sr" },
				new String[] { "", "en" }, new String[] { "Klingon", "en" });
		for (String[] c : cases) {
			main.languageSetting = c[0];
			startservisb._jezservis();
			assertEquals(c[0], c[1], startservisb.languageCode);
		}
		// The last case leaves en, where the text comes back as given.
		assertEquals("Max Alarm", startservisb.translator.GetText("Max Alarm"));
	}
}
