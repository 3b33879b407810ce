/*
 * Holds a named map; its recorded type is the raw Map class.
 */
package com.ibm.nex.core.properties;

import java.util.Map;

/**
 * Property holding a map.
 */
public class MapProperty<K, V> extends AbstractProperty<Map<K, V>> {

	public MapProperty(String name, Map<K, V> value) {
		super(Map.class, name, value);
	}
}
