/*
 * Three levels, declared from REQUIRED to NOT_REQUIRED, with no fields or methods.
 */
package com.ibm.nex.mod.metadata;

public enum Enforcement {
	REQUIRED,
	BEST_PRACTICE,
	NOT_REQUIRED;
}
