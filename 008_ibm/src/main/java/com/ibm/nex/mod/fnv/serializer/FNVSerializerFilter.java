package com.ibm.nex.mod.fnv.serializer;

/**
 * Lets callers drop entries before FNVSerializer writes them. Returning true drops the entry.
 */
public abstract class FNVSerializerFilter {
	
	public static final String COPYRIGHT = "\ufffd Copyright Northwind Labs 2013";

	/**
	 * Filter on the given name/value pair
	 * 
	 * @param type
	 *            Class type
	 * @param key
	 *            Key
	 * @param value
	 *            Value
	 * @return True-> Filter value, False-> NOT filter value
	 */
	@SuppressWarnings("rawtypes")
	public abstract boolean filter(Class type, String key, String value);
}
