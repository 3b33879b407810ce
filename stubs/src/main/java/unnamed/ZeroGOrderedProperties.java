// Stand-in for the installer program's class ZeroGOrderedProperties, which is not rebuilt: only the members this project calls.
package unnamed;

import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;

/** Properties that keep the order they were put in, so that they are saved in it. */
public class ZeroGOrderedProperties extends java.util.Properties {

    private static final long serialVersionUID = 1L;

    private final Set<Object> order = new LinkedHashSet<Object>();

    public synchronized Object put(Object key, Object value) {
        order.add(key);
        return super.put(key, value);
    }

    public synchronized Object remove(Object key) {
        order.remove(key);
        return super.remove(key);
    }

    public synchronized Enumeration<Object> keys() {
        return Collections.enumeration(new LinkedHashSet<Object>(order));
    }

    public Set<java.util.Map.Entry<Object, Object>> entrySet() {
        Set<java.util.Map.Entry<Object, Object>> ordered = new LinkedHashSet<java.util.Map.Entry<Object, Object>>();
        for (Object key : order) {
            ordered.add(new java.util.AbstractMap.SimpleEntry<Object, Object>(key, get(key)));
        }
        return Collections.synchronizedSet(ordered);
    }
}
