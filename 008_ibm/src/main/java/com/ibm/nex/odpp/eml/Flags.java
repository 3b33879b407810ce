package com.ibm.nex.odpp.eml;

/**
 * Settings are combined into a int(EML_FLAGS).
 */
public enum Flags {
	/**
	 * Order is significant: each ordinal is the bit position used in the combined flags value.
	 */
	INITIAL,
	LOWER,
	UPPER,
	HASH_ENABLED;
}
