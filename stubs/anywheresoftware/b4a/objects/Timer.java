// Stand-in for the B4A core runtime's Timer: ticks on the main looper and raises <name>_tick.
package anywheresoftware.b4a.objects;

import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.BA;

public class Timer {
	private BA ba;
	private String event;
	private long interval;
	private boolean enabled;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable tick = new Runnable() {
		public void run() {
			if (!enabled)
				return;
			handler.postDelayed(this, interval);
			ba.raiseEvent(Timer.this, event);
		}
	};

	public void Initialize(BA ba, String eventName, long intervalMs) {
		this.ba = ba;
		this.event = eventName.toLowerCase() + "_tick";
		this.interval = intervalMs;
		setEnabled(false);
	}

	public boolean IsInitialized() {
		return ba != null;
	}

	public void setEnabled(boolean on) {
		if (on == enabled)
			return;
		if (on && ba == null)
			throw new RuntimeException("Object should first be initialized");
		enabled = on;
		handler.removeCallbacks(tick);
		if (on)
			handler.postDelayed(tick, interval);
	}

	public boolean getEnabled() {
		return enabled;
	}
}
