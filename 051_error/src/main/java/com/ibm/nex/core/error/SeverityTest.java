/*
 * Checks that Severity.getSeverity maps the single-letter codes I, W, E and F to the INFO,
 * WARNING, ERROR and FATAL constants and returns null for other letters.
 */
package com.ibm.nex.core.error;

import junit.framework.TestCase;

/**
 * <code>SeverityTest</code> tests the class <code>Severity</code>
 * 
 */
public class SeverityTest extends TestCase {
	
public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2014"; //$NON-NLS-1$

	/*
	 * Test method for 'Severity.getSeverity(char)'
	 */
	public void testGetSeverityFromValidChar() {
		assertSame(Severity.INFO, Severity.getSeverity('I'));
		assertSame(Severity.WARNING, Severity.getSeverity('W'));
		assertSame(Severity.ERROR, Severity.getSeverity('E'));
		assertSame(Severity.FATAL, Severity.getSeverity('F'));
	}
	
	/*
	 * Test method for 'Severity.getSeverity(char)'
	 */
	public void testGetSeverityFromInvalidChar() {
		// A and Z are letters outside the four codes; no exception is expected, only null.
		assertNull(Severity.getSeverity('A'));
		assertNull(Severity.getSeverity('Z'));
	}
}
