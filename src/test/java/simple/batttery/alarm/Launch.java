/*
 * Runs the app end to end with native graphics. The clock and settings are optional and come from
 * system properties, then the widget is added. For each battery state it sets a meter reading,
 * sends the broadcast and waits one check interval. After each state it prints the notifications,
 * toast, sounds, ringtone, widget and readings.
 */
package simple.batttery.alarm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Runs the app as a phone would and prints what its user sees:
 * mvn -q test -Dtest=Launch -Dbattery=57:usb,99:ac,14:none [-Dtime=HH:MM] [-Dsettings="key=value;key=value"]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Test
	public void run() throws Exception {
		String time = System.getProperty("time", "");
		// The clock only moves forward, to the next time it reads HH:MM.
		if (!time.isEmpty())
			Host.clockTo(Integer.parseInt(time.split(":")[0]), Integer.parseInt(time.split(":")[1]));
		String settings = System.getProperty("settings", "");
		if (settings.isEmpty())
			Host.open();
		else
			Host.openWith(settings.split(";"));
		Host.addWidget();
		System.out.println("== started: " + Host.notifications());
		for (String state : System.getProperty("battery", "57:usb,99:ac,14:none").split(",")) {
			String[] p = state.split(":");
			// Unplugged gives a negative current of -350 mA. It is set before the broadcast so the
			// change sees it.
			Host.meter(2450000, p[1].equals("none") ? -350000 : 1200000);
			Host.battery(Integer.parseInt(p[0]), p[1]);
			// Waits one full check interval plus a second, so any repeat due in that time has run.
			Host.pass(main.selectedIntervalSeconds * 1000L + 1000);
			System.out.println("== battery " + state);
			System.out.println("notifications: " + Host.notifications());
			System.out.println("latest toast: " + Host.toast());
			for (String s : new String[] { "EngFullZ1.mp3", "EngLowZ1.mp3", "obicanzvuk.mp3" })
				System.out.println("sound " + s + " played " + Host.played(s) + " times so far");
			System.out.println("ringtone: " + Host.ringtone());
			System.out.println("widget text: " + Host.label().getText().toString().replace("\n", "|") + " colour #"
					+ Integer.toHexString(Host.label().getCurrentTextColor()));
			System.out.println("widget pictures: " + Host.pictures());
			System.out.println("readings: " + startservisb.chargeCounterText + " " + startservisb.currentNowText);
		}
	}
}
