package com.ibm.nex.odpp.util;

import java.util.LinkedHashMap;

/**
 * A map that keeps its entries in the order they were put, so that a parsed
 * grammar gives its name-value pairs back in the order they were written.
 */
public class SequentialMap<K, V> extends LinkedHashMap<K, V> {

	/**
	 * Kept fixed so that serialized maps stay readable across changes to the class.
	 */
	private static final long serialVersionUID = 3076474271932950624L;
}
