package com.ibm.nex.informix.control.internal;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Onconfig {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";
	
	private Map<String, Object> map;
	
	public Onconfig() {
		super();
		this.map = new HashMap<String, Object>();
	}
	
	public void load(Reader reader) throws IOException {
		// Loading and reading lock the same map, so readers never see a half-loaded file.
		synchronized (map) {
			load0(new BufferedReader(reader));
		}
	}

	public String getValue(String key) {
		if (key == null)
			throw new IllegalArgumentException("The argument 'key' is null");
		synchronized (map) {
			Object value = map.get(key);
			if (value instanceof List<?>) {
				// If the value is a list then always return the first in
				// the list.
				List<String> list = (List<String>) value;
				// Repeated keys return their first value; use getValues for all of them.
				return list.get(0);
			} else if (value instanceof String) {
				return (String) value;
			}
			return null;
		}
	}
	
	public List<String> getValues(String key) {
		if (key == null)
			throw new IllegalArgumentException("The argument 'key' is null");
		List<String> values = new ArrayList<String>();
		synchronized (map) {
			Object value = map.get(key);
			if (value instanceof List<?>) {
				// If the value is a list then return all of its entries.
				List<String> list = (List<String>) value;
				values.addAll(list);
			} else if (value instanceof String) {
				values.add((String) value);
			}
		}
		return values;
	}
	
	public Integer getValueAsInteger(String key) {
		String value = getValue(key);
		if (value == null)
			return null;
		// Throws NumberFormatException for a non-numeric value; a key with no value yields "" and
		// also throws.
		return Integer.parseInt(value);
	}
	
	public File getValueAsFile(String key) {
		String value = getValue(key);
		if (value == null)
			return null;
		return new File(value);
	}
	
	public List<String> getValueAsList(String key) {
		String value = getValue(key);
		if (value == null)
			return null;
		
		// Split the value by the delimiter.
		String [] elements = value.split(",");
		
		// Build the list of elements.
		List<String> list = new ArrayList<String>(elements.length);
		for (String element : elements) {
			list.add(element);
		}
		
		return list;
	}
	
	public Map<String, String> getValueAsMap(String key) {
		String value = getValue(key);
		if (value == null)
			return null;
		
		// Split the value by the delimiter.
		String [] elements = value.split(",");
		
		// Build the map of elements. The entry is handled as a simple key or a key=value.
		Map<String, String> map = new HashMap<String, String>();
		for (String element : elements) {
			int index = element.indexOf('=');
			if (index == -1) {
				// A bare element maps to null, so containsKey, not get, tells whether it was
				// present.
				map.put(element, null);
			} else {
				// Splits on the first '=', so "k=a=b" maps k to "a=b".
				map.put(element.substring(0, index), element.substring(index + 1));
			}
		}
		
		return map;
	}
	
	private void load0(BufferedReader reader) throws IOException {
		// Each load replaces all earlier contents rather than merging.
		map.clear();
		
		for (;;) {
			String line = reader.readLine();
			if (line == null)
				return;
			line = line.trim();
			if (line.isEmpty())
				continue;
			if (line.startsWith("#")) {
				// Skip comment lines.
				continue;
			}
			
			// A value in the onconfig file is a key followed by a value, separated
			// by a space or a tab. A line without a separator is a key with an
			// empty value. Repeated keys collect their values in a list.
			
			String key;
			String value;
			
			// A space at index 0 cannot occur after trimming; index < 1 means no space, so a tab
			// is tried. The earlier of the first space and the first tab wins.
			int index = line.indexOf(' ');
			int tabIndex = line.indexOf('\t');
			if (index < 1 || (tabIndex >= 1 && tabIndex < index)) {
				index = tabIndex;
			}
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
	
	private void addValue0(String key, String value) {
		Object oldValue = map.get(key);
		// A key's value is a String after one occurrence and becomes a List from the second
		// occurrence on.
		if (oldValue instanceof List<?>) {
			// Add the value to the existing list.
			List<String> list = (List<String>) oldValue;
			list.add(value);
		} else if (oldValue instanceof String) {
			// Need to create and populate a new list.
			List<String> list = new ArrayList<String>();
			list.add((String) oldValue);
			list.add(value);
			map.put(key, list);
		} else {
			// This is the first update to the key.
			map.put(key, value);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(getClass().getSimpleName());
		builder.append("[map=");
		builder.append(map);
		builder.append("]");
		return builder.toString();
	}
}
