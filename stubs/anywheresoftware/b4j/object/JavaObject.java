// Stand-in for the B4A JavaObject library: reflection on a class or an object, only the members this app calls.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/** Holds an object, or a Class for static members (InitializeStatic). */
public class JavaObject extends AbsObjectWrapper<Object> {
	public JavaObject InitializeStatic(String className) throws Exception {
		setObject(Class.forName(className));
		return this;
	}

	public JavaObject InitializeContext(BA ba) {
		setObject(ba.context);
		return this;
	}

	public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		for (Constructor<?> c : Class.forName(className).getConstructors()) {
			if (fits(c.getParameterTypes(), a)) {
				c.setAccessible(true);
				try {
					setObject(c.newInstance(convert(c.getParameterTypes(), a)));
				} catch (InvocationTargetException e) {
					throw unwrap(e);
				}
				return this;
			}
		}
		throw new NoSuchMethodException(className + " constructor with " + a.length + " arguments");
	}

	/** Calls the method (static when holding a Class) matching name and arguments. */
	public Object RunMethod(String name, Object[] args) throws Exception {
		Object o = obj();
		Class<?> cls = o instanceof Class ? (Class<?>) o : o.getClass();
		Object target = o instanceof Class ? null : o;
		Object[] a = args == null ? new Object[0] : args;
		for (Method m : cls.getMethods()) {
			if (m.getName().equals(name) && fits(m.getParameterTypes(), a)
					&& (target != null || Modifier.isStatic(m.getModifiers()))) {
				m.setAccessible(true);
				try {
					return m.invoke(target, convert(m.getParameterTypes(), a));
				} catch (InvocationTargetException e) {
					throw unwrap(e);
				}
			}
		}
		throw new NoSuchMethodException(cls.getName() + "." + name + " with " + a.length + " arguments");
	}

	public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
		JavaObject jo = new JavaObject();
		jo.setObject(RunMethod(name, args));
		return jo;
	}

	/** A static field when holding a Class, else the object's field. */
	public Object GetField(String name) throws Exception {
		Object o = obj();
		if (o instanceof Class)
			return ((Class<?>) o).getField(name).get(null);
		return o.getClass().getField(name).get(o);
	}

	private static boolean fits(Class<?>[] types, Object[] args) {
		if (types.length != args.length)
			return false;
		for (int i = 0; i < types.length; i++) {
			Class<?> t = types[i];
			Object a = args[i];
			if (a == null) {
				if (t.isPrimitive())
					return false;
			} else if (t.isPrimitive()) {
				if (t == boolean.class ? !(a instanceof Boolean) : t == char.class ? !(a instanceof Character) : !(a instanceof Number))
					return false;
			} else if (!t.isInstance(a))
				return false;
		}
		return true;
	}

	/** Numbers converted to the primitive type each parameter wants. */
	private static Object[] convert(Class<?>[] types, Object[] args) {
		Object[] r = args.clone();
		for (int i = 0; i < types.length; i++) {
			if (!(r[i] instanceof Number))
				continue;
			Number n = (Number) r[i];
			Class<?> t = types[i];
			if (t == int.class) r[i] = n.intValue();
			else if (t == long.class) r[i] = n.longValue();
			else if (t == double.class) r[i] = n.doubleValue();
			else if (t == float.class) r[i] = n.floatValue();
			else if (t == short.class) r[i] = n.shortValue();
			else if (t == byte.class) r[i] = n.byteValue();
		}
		return r;
	}

	private static Exception unwrap(InvocationTargetException e) {
		Throwable t = e.getCause();
		return t instanceof Exception ? (Exception) t : new RuntimeException(t);
	}
}
