package simple.batttery.alarm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher activity. It holds the settings that startservisb loads from Map.txt, and on create
 * starts the monitor service.
 */
public class main extends Activity {

	public static int maxBatteryLevel, minBatteryLevel, selectedIntervalSeconds;
	public static boolean checkNotifEnabled, voiceEnabled, soundEnabled, continuousMode, glasEnabled, progressEnabled,
			showCelsius, showFahrenheit, showPercent, showVoltage, showPictures, sleepEnabled, capacityEnabled, isUnlocked;
	public static String iconStyle = "", notifFrequency = "", smileyImage = "", languageSetting = "", widgetTextColor = "",
			sleepStart = "", sleepEnd = "";

	private static boolean processGlobalsInitialized;

	public static Class<?> getObject() {
		return main.class;
	}

	/** Runs each module's _process_globals once per process. */
	public static void initializeProcessGlobals() {
		if (processGlobalsInitialized)
			return;
		// The flag is set before the calls, so if one of them throws, the exception propagates and
		// later calls still return early; no module's globals run a second time.
		processGlobalsInitialized = true;
		try {
			startservisb._process_globals();
			widgetservice._process_globals();
			fonthelper._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** The obfuscator's string hook: nothing is encoded here, so the bytes stay as they are. */
	public static String decodeString(byte[] bytes, int key) {
		// The key is ignored, and the bytes are always read as UTF-8.
		return new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This runs before startService, so the modules' statics are set by the time the service
		// is created.
		initializeProcessGlobals();
		startService(new Intent(this, startservisb.class));
	}
}
