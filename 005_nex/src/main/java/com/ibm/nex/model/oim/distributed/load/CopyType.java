/*
 * Defines the four copy-type constants and three lookups over them: by literal, by name and by int
 * value. Each lookup returns null rather than throwing when nothing matches, so callers must check
 * the result.
 */
package com.ibm.nex.model.oim.distributed.load;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Each constant carries an int value, a name and a literal; the literal is the form the request
 * text uses.
 */
public enum CopyType implements Enumerator {

	NULL(0, "NULL", "NULL"),
	IMAGE(1, "IMAGE", "IMAGE"),
	ADSM(2, "ADSM", "ADSM"),
	NOCOPY(3, "NOCOPY", "NOCOPY");

	public static final int NULL_VALUE = 0;
	public static final int IMAGE_VALUE = 1;
	public static final int ADSM_VALUE = 2;
	public static final int NOCOPY_VALUE = 3;

	/**
	 * The array is in int-value order, so VALUES.get(v) and get(v) give the same constant for any
	 * v from 0 to 3.
	 */
	private static final CopyType[] VALUES_ARRAY =
		new CopyType[] {
			NULL,
			IMAGE,
			ADSM,
			NOCOPY
		};

	public static final List<CopyType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static CopyType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CopyType result = VALUES_ARRAY[i];
			// Matching uses toString, which returns the literal, and is case-sensitive:
			// get("IMAGE") returns IMAGE, while get("image") returns null.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static CopyType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CopyType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static CopyType get(int value) {
		switch (value) {
			case NULL_VALUE: return NULL;
			case IMAGE_VALUE: return IMAGE;
			case ADSM_VALUE: return ADSM;
			case NOCOPY_VALUE: return NOCOPY;
		}
		// Any value outside 0 to 3, such as 4 or -1, falls through the switch and yields null.
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private CopyType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	public int getValue() {
	  return value;
	}

	public String getName() {
	  return name;
	}

	public String getLiteral() {
	  return literal;
	}

	public String toString() {
		return literal;
	}
}
