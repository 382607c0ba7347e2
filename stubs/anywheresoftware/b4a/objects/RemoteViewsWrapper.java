// Stand-in for the B4A core runtime's RemoteViewsWrapper (home-screen widgets): only the members this app calls.
package anywheresoftware.b4a.objects;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** Views are named by their ids (lower case). A tap broadcasts CLICK_ACTION with the view name in VIEW_EXTRA. */
public class RemoteViewsWrapper extends AbsObjectWrapper<RemoteViews> {
	public static final String CLICK_ACTION = "anywheresoftware.b4a.objects.RemoteViewsWrapper.CLICK";
	public static final String VIEW_EXTRA = "b4a_view";
	private String eventName;

	public static RemoteViewsWrapper createRemoteViews(BA ba, int layoutId, String layoutName, String eventName) {
		Context ctx = BA.applicationContext;
		RemoteViewsWrapper rv = new RemoteViewsWrapper();
		rv.eventName = eventName.toLowerCase();
		RemoteViews views = new RemoteViews(ctx.getPackageName(), layoutId);
		Class<?> receiver = receiverClass(ba);
		for (String sub : ba.htSubs.keySet()) {
			if (!sub.endsWith("_click"))
				continue;
			String view = sub.substring(0, sub.length() - "_click".length());
			int id = ctx.getResources().getIdentifier(view, "id", ctx.getPackageName());
			if (id == 0)
				continue;
			Intent click = new Intent(ctx, receiver).setAction(CLICK_ACTION).putExtra(VIEW_EXTRA, view);
			views.setOnClickPendingIntent(id, PendingIntent.getBroadcast(ctx, id, click,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		}
		rv.setObject(views);
		return rv;
	}

	/** Raises <event>_requestupdate, <event>_disabled or <view>_click; false for other intents. */
	public boolean HandleWidgetEvents(BA ba, Intent intent) {
		String action = intent == null ? null : intent.getAction();
		if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action))
			ba.raiseEvent(this, eventName + "_requestupdate");
		else if (AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(action))
			ba.raiseEvent(this, eventName + "_disabled");
		else if (CLICK_ACTION.equals(action) && intent.getStringExtra(VIEW_EXTRA) != null)
			ba.raiseEvent(this, intent.getStringExtra(VIEW_EXTRA) + "_click");
		else
			return false;
		return true;
	}

	public void SetImage(BA ba, String view, Bitmap image) {
		obj().setImageViewBitmap(id(view), image);
	}

	/** Hidden views keep their place (INVISIBLE). */
	public void SetVisible(BA ba, String view, boolean visible) {
		obj().setViewVisibility(id(view), visible ? View.VISIBLE : View.INVISIBLE);
	}

	/** Size in sp. */
	public void SetTextSize(BA ba, String view, float size) {
		obj().setTextViewTextSize(id(view), TypedValue.COMPLEX_UNIT_SP, size);
	}

	public void SetTextColor(BA ba, String view, int color) {
		obj().setTextColor(id(view), color);
	}

	public void SetText(BA ba, String view, CharSequence text) {
		obj().setTextViewText(id(view), text);
	}

	/** Pushes the views to every widget of the module's receiver. */
	public void UpdateWidget(BA ba) {
		Context ctx = BA.applicationContext;
		AppWidgetManager awm = AppWidgetManager.getInstance(ctx);
		awm.updateAppWidget(awm.getAppWidgetIds(new ComponentName(ctx, receiverClass(ba))), obj());
	}

	private static int id(String view) {
		Context ctx = BA.applicationContext;
		int id = ctx.getResources().getIdentifier(view.toLowerCase(), "id", ctx.getPackageName());
		if (id == 0)
			throw new RuntimeException("View not found: " + view);
		return id;
	}

	private static Class<?> receiverClass(BA ba) {
		try {
			return Class.forName(ba.className);
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}
}
