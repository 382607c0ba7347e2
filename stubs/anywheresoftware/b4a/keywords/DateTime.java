// Stand-in for the B4A core runtime's DateTime keyword: only getNow and TimeParse, which this app calls.
package anywheresoftware.b4a.keywords;

import android.os.SystemClock;

import java.util.Calendar;

public class DateTime {
	// Wall time follows the elapsed-time clock from class load on (on a device this is wall-clock
	// time; under Robolectric it moves with the emulated clock).
	private static final long WALL_AT_LOAD = System.currentTimeMillis();
	private static final long ELAPSED_AT_LOAD = SystemClock.elapsedRealtime();

	public static long getNow() {
		// Ignores wall-clock changes after load, unlike B4A, which returns
		// System.currentTimeMillis().
		return WALL_AT_LOAD + (SystemClock.elapsedRealtime() - ELAPSED_AT_LOAD);
	}

	/** "HH:mm:ss" (or "HH:mm") as that time today, local time, in ms. */
	public static long TimeParse(String time) {
		String[] p = time.trim().split(":");
		if (p.length < 2 || p.length > 3)
			throw new RuntimeException("Unparseable time: " + time);
		int h = Integer.parseInt(p[0].trim()), m = Integer.parseInt(p[1].trim());
		int s = p.length == 3 ? Integer.parseInt(p[2].trim()) : 0;
		if (h > 23 || m > 59 || s > 59 || h < 0 || m < 0 || s < 0)
			throw new RuntimeException("Unparseable time: " + time);
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(getNow());
		c.set(Calendar.HOUR_OF_DAY, h);
		c.set(Calendar.MINUTE, m);
		c.set(Calendar.SECOND, s);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis();
	}
}
