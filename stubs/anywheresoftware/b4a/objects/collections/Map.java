// Stand-in for the B4A core runtime's Map collection: only the members this app calls.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.LinkedHashMap;

public class Map extends AbsObjectWrapper<java.util.Map<Object, Object>> {
	public void Initialize() {
		setObject(new LinkedHashMap<Object, Object>());
	}

	public Object Put(Object key, Object value) {
		return obj().put(key, value);
	}

	/** null when the key is missing. */
	public Object Get(Object key) {
		return obj().get(key);
	}
}
