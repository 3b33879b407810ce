/*
 * Parses one key/value pair per line into a map and offers typed lookups over it. load clears the
 * map and refills it while holding the map's lock, and every getter takes the same lock, so a read
 * never sees a half-loaded map. A key seen once maps to a String and a repeated key to a List of
 * its values in file order. The single-value getters all go through getValue, which returns the
 * first value.
 */
package com.ibm.nex.installer.cp.informix.control.internal;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Onconfig {

	public static final String COPYRIGHT =
		"\ufffd Copyright Example Vendor 2011";

	/**
	 * Holds either a String or a List<String> per key; addValue0 stores nothing else.
	 */
	private Map<String, Object> map;

	public Onconfig() {
		map = new HashMap<>();
	}

	public void load(Reader reader) throws IOException {

		synchronized (map) {
			load0(new BufferedReader(reader));
		}
	}

	/**
	 * Returns null for a key that was not in the loaded input.
	 */
	public String getValue(String key) {

		if (key == null)
			throw new IllegalArgumentException("The argument 'key' is null");

		synchronized (map) {
			Object value = map.get(key);

			if (value instanceof List) {
				@SuppressWarnings("unchecked")
				List<String> list = (List<String>) value;

				return list.get(0);
			} else if (value instanceof String) {
				return (String) value;
			} else {
				return null;
			}
		}
	}

	public List<String> getValues(String key) {

		if (key == null)
			throw new IllegalArgumentException("The argument 'key' is null");

		List<String> values = new ArrayList<>();

		synchronized (map) {
			Object value = map.get(key);

			if (value instanceof List) {
				@SuppressWarnings({ "unchecked", "rawtypes" })
				List<String> list = (List) value;

				values.addAll(list);
			} else if (value instanceof String) {

				values.add((String) value);
			}
		}

		return values;
	}

	/**
	 * Throws NumberFormatException when the first value is not a decimal integer.
	 */
	public Integer getValueAsInteger(String key) {

		String value = getValue(key);

		if (value == null)
			return null;
		
		return Integer.parseInt(value);
	}
	
	public File getValueAsFile(String key) {

		String value = getValue(key);

		if (value == null) {
			return null;
		}

		return new File(value);
	}

	public List<String> getValueAsList(String key) {
		
		String value = getValue(key);

		if (value == null)
			return null;

		// For example, "a,b,,c" yields [a, b, , c]. String.split drops trailing empty strings, so
		// "a,b," yields [a, b].
		String[] elements = value.split(",");

		List<String> list = new ArrayList<>(elements.length);

		for (String element : elements)
			list.add(element);

		return list;
	}

	public Map<String, String> getValueAsMap(String key) {

		String value = getValue(key);

		if (value == null)
			return null;

		String[] elements = value.split(",");

		// This local map shadows the field. An element without '=' maps to null, and a repeated
		// name keeps its last value: "x=1,y,x=2" gives {x=2, y=null}.
		Map<String, String> map = new HashMap<>();

		for (String element : elements) {

			int index = element.indexOf('=');

			if (index == -1) {
				map.put(element, null);
			} else {
				map.put(element.substring(0, index), element.substring(index + 1));
			}
		}

		return map;
	}

	private void load0(BufferedReader reader) throws IOException {

		map.clear();

		String line = null;
		while ((line = reader.readLine()) != null) {

			line = line.trim();

			// skip empty line or comment
			if (line.isEmpty() || line.startsWith("#"))
				continue;

			// A line is split at its first space or its first tab, whichever comes first after
			// the first character.
			int index = line.indexOf(' ');														// space
			// Falls back to the tab when there is no space after the first character or when a tab
			// comes earlier. For "KEY\tv a", the space is at 5 and the tab at 3, so the split is
			// at 3, giving key "KEY" and value "v a".
			if (index < 1 || (line.indexOf('\t') > 0 && line.indexOf('\t') < index))
				index = line.indexOf('\t'); 															// tab

			String key = null;
			String value = null;
			
			// A line with no separator after its first character, such as "FLAG", is stored with
			// an empty value.
			if (index < 1) {
				key = line;
				value = "";
			} else {
				key = line.substring(0, index).trim();
				value = line.substring(index + 1).trim();
			}

			addValue0(key, value);
		}
	}

	private void addValue0(String key,
			String value) {

		// A key's second occurrence turns its String into a list holding both values, and later
		// occurrences append to that list.
		Object oldValue = map.get(key);

		if (oldValue instanceof List) {
			@SuppressWarnings({ "unchecked", "rawtypes" })
			List<String> list = (List) oldValue;
			list.add(value);
		} else if (oldValue instanceof String) {
			List<String> list = new ArrayList<>();

			list.add((String) oldValue);
			list.add(value);

			map.put(key, list);
		} else {
			map.put(key, value);
		}
	}

	@Override
	public String toString() {

		StringBuilder builder = new StringBuilder();

		builder.append(getClass().getSimpleName()).append('[');
		builder.append("map=").append(map);
		builder.append(']');

		return builder.toString();
	}
}
