package com.ibm.nex.core.osgi;

/**
 * The scope a service is declared for: the test scope is used while JUnit runs.
 */
public enum Scope {

	PRODUCTION,
	TEST;

	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2011";
}
