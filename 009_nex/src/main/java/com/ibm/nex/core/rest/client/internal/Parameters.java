package com.ibm.nex.core.rest.client.internal;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A class that manages a sequence of name value pairs
 * that are the parameters for an HTTP request.
 */
public class Parameters {
	
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	// the sequence of parameter names
	private List<String> sequence = new ArrayList<String>();
	
	// the map of parameter values keyed by names
	private Map<String, Collection<String>> map = new HashMap<String, Collection<String>>();

	/**
	 * Adds a parameter to this instance.
	 * 
	 * @param name the parameter name
	 * @param values the parameter values
	 */
	public void addParameter(String name, String... values) {

		if (values == null) {
			throw new IllegalArgumentException("The argument 'values' is null"); //$NON-NLS-1$
		}
		
		List<String> list = new ArrayList<String>(values.length);
		
		for (String value : values) {
			list.add(value);
		}
		
		addParameter(name, list);
	}

	/**
	 * Adds a parameter to this instance.
	 * 
	 * @param name the parameter name
	 * @param values the parameter values
	 */
	public void addParameter(String name, Collection<String> values) {
		
		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null"); //$NON-NLS-1$
		}
		
		// The name is trimmed before the checks and stored trimmed, so " a" and "a" count as the
		// same parameter.
		name = name.trim();
		
		if (name.length() == 0) {
			throw new IllegalArgumentException("The argument 'name' is empty"); //$NON-NLS-1$
		}
		
		if (values == null) {
			throw new IllegalArgumentException("The argument 'values' is null"); //$NON-NLS-1$
		}
		
		if ( values.isEmpty() ) {
			throw new IllegalArgumentException("The argument 'values' is empty"); //$NON-NLS-1$
		}
		
		for (String value : values) {
			if (value == null) {
				throw new IllegalArgumentException("The argument 'values' contains null element"); //$NON-NLS-1$
			}
		}
		
		// Adding a name twice is refused rather than merged or replaced.
		if (map.containsKey(name)) {
			throw new IllegalStateException(String.format("The parameter '%s' has already been added", name)); //$NON-NLS-1$
		}
		
		sequence.add(name);
		// The caller's collection is stored as is, not copied, so later changes to it alter the
		// query string.
		map.put(name, values);
	}

	/**
	 * Gets whether this instance has parameters.
	 * 
	 * @return whether this instance has parameters.
	 */
	public boolean hasParameters() {
		return !sequence.isEmpty();
	}
	
	/**
	 * Gets the value resulting from the parameters that were added to this object.
	 * The resulting string is URL encoded.
	 * 
	 * @return the query string result
	 */
	public String getQueryString() {

		if (map.isEmpty()) {
			return null;
		}
		
		StringBuilder builder = new StringBuilder();
		
		for (String name : sequence) {
			
			if (builder.length() > 0) {
				builder.append("&"); //$NON-NLS-1$
			}
			
			// Names are written without encoding; only the values go through URLEncoder.
			builder.append(name);			
			builder.append("="); //$NON-NLS-1$
			
			Collection<String> values = map.get(name);
			Iterator<String> iterator = values.iterator();
			
			while (iterator.hasNext()) {
				
				String value = iterator.next();
				String encodedValue = null;
				
				try {
					// Values are UTF-8 form-encoded, so a space becomes "+" and a comma in a value
					// becomes "%2C".
					encodedValue = URLEncoder.encode(value, "UTF-8"); //$NON-NLS-1$
				}
				catch (UnsupportedEncodingException e) {
					// The fallback uses the platform's default encoding.
					encodedValue = URLEncoder.encode(value);
				}
				
				builder.append(encodedValue);
				
				if (iterator.hasNext()) {
					// Several values share one name, joined by commas: a with values x and y z
					// gives "a=x,y+z".
					builder.append(","); //$NON-NLS-1$
				}
			}
		}		
		
		return builder.toString();
	}
}
