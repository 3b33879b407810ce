package com.ibm.nex.core.osgi;

/**
 * The scope a service is declared for: the test scope is used while JUnit runs.
 */
public enum Scope {

	/**
	 * A service descriptor always carries one of these, because its constructor rejects a null
	 * scope.
	 */
	PRODUCTION,
	TEST;

}
