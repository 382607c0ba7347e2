/*
 * Wraps Android's Notification.Builder in chainable setters. _initialize turns an importance word
 * into a NotificationManager level and picks the builder form for the SDK. The setters write into
 * that one builder, and from API 26 also into the channel. _build registers the channel, adds a
 * tap intent and wraps the result. Builder and channel are shared state, so _initialize must run
 * first, and each later _build carries every setting made so far.
 */
package simple.batttery.alarm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * Notification builder used by startservisb: Android's Notification.Builder, with a
 * NotificationChannel of the given id, name, importance and description from API 26 on.
 */
public class nb6 {
	private BA ba;
	private Notification.Builder builder;
	private NotificationChannel channel;
	private int importance;

	/** Importance is one of "MIN", "LOW", "DEFAULT" or "HIGH". */
	public nb6 _initialize(BA _ba, String _channelid, String _channelname, String _importance) throws Exception {
		ba = _ba;
		// Any word other than MIN, LOW or HIGH, including one in a different case, falls through
		// to IMPORTANCE_DEFAULT.
		importance = _importance.equals("MIN") ? NotificationManager.IMPORTANCE_MIN
				: _importance.equals("LOW") ? NotificationManager.IMPORTANCE_LOW
				: _importance.equals("HIGH") ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_DEFAULT;
		if (Build.VERSION.SDK_INT >= 26) {
			channel = new NotificationChannel(_channelid, _channelname, importance);
			builder = new Notification.Builder(ba.context, _channelid);
		} else {
			builder = new Notification.Builder(ba.context);
			// Below API 26 there are no channels, so the importance becomes a priority: MIN 1
			// gives -2, LOW 2 gives -1, DEFAULT 3 gives 0 and HIGH 4 gives 1, the PRIORITY_MIN to
			// PRIORITY_HIGH values.
			builder.setPriority(importance - 3);
		}
		return this;
	}

	public nb6 _smallicon(CanvasWrapper.BitmapWrapper _icon) throws Exception {
		builder.setSmallIcon(Icon.createWithBitmap(_icon.getObject()));
		return this;
	}

	public nb6 _setongoing(boolean _ongoing) throws Exception {
		builder.setOngoing(_ongoing);
		return this;
	}

	public String _setchanneldescription(String _description) throws Exception {
		channel.setDescription(_description);
		return "";
	}

	public String _setalerts(boolean _sound, boolean _vibrate, boolean _light) throws Exception {
		// Defaults is a bit mask, so sound, vibrate and light combine by OR; all three false gives
		// 0.
		builder.setDefaults((_sound ? Notification.DEFAULT_SOUND : 0) | (_vibrate ? Notification.DEFAULT_VIBRATE : 0)
				| (_light ? Notification.DEFAULT_LIGHTS : 0));
		// The channel settings count only if made before _build registers the channel.
		if (channel != null) {
			if (!_sound)
				channel.setSound(null, null);
			channel.enableVibration(_vibrate);
			channel.enableLights(_light);
		}
		return "";
	}

	public String _setnumber(int _number) throws Exception {
		builder.setNumber(_number);
		return "";
	}

	public String _setonlyalertonce(boolean _once) throws Exception {
		builder.setOnlyAlertOnce(_once);
		return "";
	}

	public String _setprogress(int _progress, int _max, boolean _indeterminate) throws Exception {
		// The builder takes max before progress, so the arguments are swapped here.
		builder.setProgress(_max, _progress, _indeterminate);
		return "";
	}

	/** Builds the notification; a tap on it opens the given activity with the tag as an extra. */
	public NotificationWrapper _build(String _title, String _content, String _tag, Object _activity) throws Exception {
		Context ctx = ba.context;
		if (channel != null)
			((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
		// With request code 0 and FLAG_UPDATE_CURRENT, notifications for the same activity share
		// one PendingIntent, and the latest build replaces its tag extra.
		Intent in = new Intent(ctx, (Class<?>) _activity).putExtra("Notification_Tag", _tag);
		builder.setContentTitle(_title).setContentText(_content).setContentIntent(
				PendingIntent.getActivity(ctx, 0, in, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		NotificationWrapper nw = new NotificationWrapper();
		nw.setObject(builder.build());
		return nw;
	}
}
