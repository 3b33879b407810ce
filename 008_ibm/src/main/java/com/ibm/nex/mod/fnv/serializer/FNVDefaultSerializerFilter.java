/*
 * Filter that drops a key/value pair only when its value is null and keeps every other pair.
 */
package com.ibm.nex.mod.fnv.serializer;

public class FNVDefaultSerializerFilter extends FNVSerializerFilter {
	
	public static final String COPYRIGHT = "\ufffd Copyright Northwind Labs 2013";


	@Override
	public boolean filter(Class type, String key, String value) {
		// Returning true makes FNVSerializer.writeField skip the pair, so a null value writes no
		// line at all.
		if(value == null){
			return true;
		}
		else{
			return false;
		}
	}

}
