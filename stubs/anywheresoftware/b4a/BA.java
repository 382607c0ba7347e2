// Stand-in for the B4A core runtime's BA class: only the members this app calls.
package anywheresoftware.b4a;

import android.app.Service;
import android.content.Context;
import android.util.Log;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.HashMap;

/** One per module: its context, its subs (by lower-case name) and the object its events run on. */
public class BA {
	public static Context applicationContext;
	public static ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();

	public HashMap<String, Method> htSubs;
	public Context context;
	public Service service;
	public final String className;
	public final Object eventsTarget;
	private Exception lastException;

	/** Service or receiver module (the third argument is the package name or the module type). */
	public BA(Context context, Object unused1, Object unused2, Object packageOrType, String className) {
		this.className = className;
		this.eventsTarget = null;
		setContext(context);
	}

	/** Class instance: shares the parent's context; its subs run on target. */
	public BA(BA parent, Object target, HashMap<String, Method> subs, String className) {
		this.className = className;
		this.eventsTarget = target;
		this.htSubs = subs;
		setContext(parent.context);
	}

	private void setContext(Context c) {
		context = c;
		Context app = c == null ? null : c.getApplicationContext();
		applicationContext = app != null ? app : c;
	}

	/** Maps each method named _xxx to "xxx" (lower case). */
	public void loadHtSubs(Class<?> cls) {
		HashMap<String, Method> subs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_")) {
				m.setAccessible(true);
				subs.put(m.getName().substring(1).toLowerCase(), m);
			}
		}
		htSubs = subs;
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** Runs the sub named event (any case); a missing sub gives null. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		Method m = htSubs == null ? null : htSubs.get(event.toLowerCase());
		if (m == null)
			return null;
		senderHolder.set(sender);
		try {
			return m.invoke(eventsTarget, params == null ? new Object[0] : params);
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} finally {
			senderHolder.set(null);
		}
	}

	public void setLastException(Exception e) {
		lastException = e;
	}

	/** Read by Common.LastException. */
	public Exception getLastException() {
		return lastException;
	}

	/** Nothing here holds events back while a module is paused. */
	public void setActivityPaused(boolean paused) {
	}

	/** No hooks are registered here. */
	public boolean runHook(String name, Object target, Object[] args) {
		return false;
	}

	/** There is no debugger shell here. */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void LogInfo(String msg) {
		Log.i("B4A", msg);
	}

	// ---- conversions ----

	public static String ObjectToString(Object o) {
		if (o == null)
			return "null";
		if (o instanceof Double)
			return NumberToString((Double) o);
		if (o instanceof Float) // via its own digits: 0.1f prints "0.1"
			return NumberToString(Double.parseDouble(o.toString()));
		return String.valueOf(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		if (o instanceof String)
			return Double.parseDouble(((String) o).trim());
		throw new NumberFormatException("Not a number: " + o);
	}

	public static boolean ObjectToBoolean(Object o) {
		if (o instanceof Boolean)
			return (Boolean) o;
		return "true".equals(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
	}

	/** Whole numbers without ".0", others in plain (non-exponent) notation. */
	public static String NumberToString(double d) {
		if (Double.isNaN(d) || Double.isInfinite(d))
			return String.valueOf(d);
		if (d == Math.rint(d) && Math.abs(d) < 1e15)
			return Long.toString((long) d);
		return BigDecimal.valueOf(d).toPlainString();
	}

	public static String NumberToString(int i) {
		return Integer.toString(i);
	}

	public static String NumberToString(long l) {
		return Long.toString(l);
	}

	/** Index of the first value equal to test (numbers by value), or -1. */
	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			Object v = values[i];
			if (test instanceof Number && v instanceof Number) {
				if (((Number) test).doubleValue() == ((Number) v).doubleValue())
					return i;
			} else if (test == null ? v == null : test.equals(v))
				return i;
		}
		return -1;
	}

	// ---- nested types ----

	public interface SubDelegator {
		Object SubNotFound = new Object();
		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	/** State of a sub that waits (Sleep) and resumes later. */
	public abstract static class ResumableSub {
		public int state;
		public int catchState;
		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public static class SharedProcessBA {
		public enum ModuleType { ACTIVITY, CLASS, SERVICE, RECEIVER }
	}

	@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
	public @interface Author { String value(); }

	@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
	public @interface ShortName { String value(); }

	@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
	public @interface Version { float value(); }
}
