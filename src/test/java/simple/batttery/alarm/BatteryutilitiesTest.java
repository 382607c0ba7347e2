/*
 * Checks the eleven-slot array that batteryutilities returns from a faked sticky battery
 * broadcast. It also checks how the plug is guessed from BatteryManager's current when the
 * broadcast has no plug extra.
 */
package simple.batttery.alarm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.BatteryManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBatteryManager;

@RunWith(RobolectricTestRunner.class)
public class BatteryutilitiesTest {
	/**
	 * A new instance on each read, so each call reflects the broadcast sent just before it.
	 */
	static int[] read() throws Exception {
		batteryutilities bu = new batteryutilities();
		bu._initialize(LibraryHost.ba());
		return bu._getbatteryinformationfromjava();
	}

	/** level, scale, health, icon, plug, status, temp, voltage, charging-or-full, 2 if USB, 1 if AC. */
	@Test
	public void slots() throws Exception {
		LibraryHost.battery(BatteryManager.BATTERY_PLUGGED_USB, BatteryManager.BATTERY_STATUS_CHARGING);
		// USB charging gives plug 2 and status 2, slot 8 is 1 and the USB slot is 2. The icon slot
		// is -1, and the broadcast carries no icon extra.
		assertArrayEquals(new int[] { 57, 100, 2, -1, 2, 2, 305, 4123, 1, 2, 0 }, read());
		LibraryHost.battery(BatteryManager.BATTERY_PLUGGED_AC, BatteryManager.BATTERY_STATUS_FULL);
		assertArrayEquals(new int[] { 57, 100, 2, -1, 1, 5, 305, 4123, 1, 0, 1 }, read());
		// Unplugged and discharging (status 3): the charging slot and both plug flags are 0.
		LibraryHost.battery(0, BatteryManager.BATTERY_STATUS_DISCHARGING);
		assertArrayEquals(new int[] { 57, 100, 2, -1, 0, 3, 305, 4123, 0, 0, 0 }, read());
	}

	/** No EXTRA_PLUGGED: not charging is 0, else the current gives AC (> 1.5 A), USB (> 0.1 A) or wireless (4). */
	@Test
	public void plugEstimatedWithoutPluggedExtra() throws Exception {
		LibraryHost.battery(null, BatteryManager.BATTERY_STATUS_CHARGING);
		ShadowBatteryManager bm = shadowOf(LibraryHost.batteryManager());
		bm.setIsCharging(false);
		assertEquals(0, read()[4]);
		bm.setIsCharging(true);
		// Each row holds the current in µA, then the plug, the USB flag and the AC flag. 2 A gives
		// AC, 0.5 A gives USB and 0.05 A gives wireless.
		int[][] expected = { { 2000000, 1, 0, 1 }, { 500000, 2, 2, 0 }, { 50000, 4, 0, 0 } };
		for (int[] e : expected) {
			bm.setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, e[0]);
			int[] r = read();
			assertArrayEquals("current " + e[0], new int[] { e[1], e[2], e[3] }, new int[] { r[4], r[9], r[10] });
		}
	}
}
