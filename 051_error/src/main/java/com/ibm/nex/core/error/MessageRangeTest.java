/*
 * Checks MessageRange on its own: constructor argument checks, inclusive membership, overlap
 * between two ranges, and the equals and hashCode contract. Arguments are passed as id, start,
 * end, prefix and a file URL string. Most cases compare against a base range of 42 to 100 with
 * prefix IOQMO.
 */
package com.ibm.nex.core.error;

import junit.framework.TestCase;

/**
 * <code>MessageRangeTest</code> tests the class <code>MessageRange</code>
 * 
 */
public class MessageRangeTest extends TestCase {
	
public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2014"; //$NON-NLS-1$

	/*
	 * Test method for 'MessageRange.<init>(String, int, int, String, String)'
	 */
	public void testArgumentValidation() {
		// Each block expects IllegalArgumentException; if construction succeeds, fail reports
		// which check was skipped.
		try {
			new MessageRange(null, 42, 100, "IOQMO", "file://foo.jar"); //$NON-NLS-1$ //$NON-NLS-2$
			fail("MessageRange failed to reject null id"); //$NON-NLS-1$
		} catch (final IllegalArgumentException e) {
			// expected
		}
		try {
			new MessageRange("com.ibm.nex.mod.component", -42, 100, "IOQMO", "file://foo.jar"); //$NON-NLS-1$ //$NON-NLS-2$
			fail("MessageRange failed to reject negative start value"); //$NON-NLS-1$
		} catch (final IllegalArgumentException e) {
			// expected
		}
		try {
			new MessageRange("com.ibm.nex.mod.component", 42, -100, "IOQMO", "file://foo.jar"); //$NON-NLS-1$ //$NON-NLS-2$
			fail("MessageRange failed to reject negative end value"); //$NON-NLS-1$
		} catch (final IllegalArgumentException e) {
			// expected
		}
		try {
			// Start 100 and end 42 are both non-negative, so this case is rejected only by the
			// rule that end may not be below start.
			new MessageRange("com.ibm.nex.mod.component", 100, 42, "IOQMO", "file://foo.jar"); //$NON-NLS-1$ //$NON-NLS-2$
			fail("MessageRange failed to reject end value less than start value"); //$NON-NLS-1$
		} catch (final IllegalArgumentException e) {
			// expected
		}
		try {
			new MessageRange("com.ibm.nex.mod.component", 42, 100, null, "file://foo.jar"); //$NON-NLS-1$ //$NON-NLS-2$
			fail("MessageRange failed to reject null prefix"); //$NON-NLS-1$
		} catch (final IllegalArgumentException e) {
			// expected
		}
	}

	/*
	 * Test method for 'com.ibm.nex.core.error.MessageRange.isInRange(int)'
	 */
	public void testIsInRange() {
		final MessageRange range = new MessageRange("com.ibm.nex.mod.component", 42, 100, "IOQMO", "file://foo.jar"); //$NON-NLS-1$ //$NON-NLS-2$
		// Both bounds count as inside: 42 and 100 pass, while 13 below and 669 above do not.
		assertFalse(range.isInRange(13));
		assertFalse(range.isInRange(669));
		assertTrue(range.isInRange(42));
		assertTrue(range.isInRange(64));
		assertTrue(range.isInRange(100));
	}

	/*
	 * Test method for 'com.ibm.nex.core.error.MessageRange.overlapsWith(MessageRange)'
	 */
	public void testOverlapsWith() {
		final MessageRange range = new MessageRange("com.ibm.nex.mod.component", 42, 100, "IOQMO", "file://foo.jar"); //$NON-NLS-1$ //$NON-NLS-2$
		// Overlap depends only on the numbers: 1 to 41 and 101 to 142 stay clear of 42 to 100
		// whether the prefix is IOQMK or the same IOQMO, while ranges touching a single bound, 1
		// to 42 or 100 to 142, already count as overlapping.
		assertFalse(range.overlapsWith(new MessageRange("com.ibm.nex.mock.component", 1, 41, "IOQMK", "file://mock.jar"))); //$NON-NLS-1$ //$NON-NLS-2$
		assertFalse(range.overlapsWith(new MessageRange("com.ibm.nex.mock.component", 101, 142, "IOQMK", "file://mock.jar"))); //$NON-NLS-1$ //$NON-NLS-2$
		assertFalse(range.overlapsWith(new MessageRange("com.ibm.nex.mock.component", 1, 41, "IOQMO", "file://mock.jar"))); //$NON-NLS-1$ //$NON-NLS-2$
		assertFalse(range.overlapsWith(new MessageRange("com.ibm.nex.mock.component", 101, 142, "IOQMO", "file://mock.jar"))); //$NON-NLS-1$ //$NON-NLS-2$
		assertTrue(range.overlapsWith(new MessageRange("com.ibm.nex.mock.component", 1, 42, "IOQMO", "file://mock.jar"))); //$NON-NLS-1$ //$NON-NLS-2$
		assertTrue(range.overlapsWith(new MessageRange("com.ibm.nex.mock.component", 100, 142, "IOQMO", "file://mock.jar"))); //$NON-NLS-1$ //$NON-NLS-2$
		// An identical span and a span nested strictly inside, 43 to 99, also overlap.
		assertTrue(range.overlapsWith(new MessageRange("com.ibm.nex.mock.component", 42, 100, "IOQMO", "file://mock.jar"))); //$NON-NLS-1$ //$NON-NLS-2$
		assertTrue(range.overlapsWith(new MessageRange("com.ibm.nex.mock.component", 43, 99, "IOQMO", "file://mock.jar"))); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/*
	 * Test method for 'MessageRange.hashCode()'
	 */
	public void testHashCode() {
		final MessageRange range1 = new MessageRange("com.ibm.nex.mod.component", 42, 100, "IOQMO", "file://ioqmoda.jar"); //$NON-NLS-1$ //$NON-NLS-2$
		// hashCode must be non-zero and must differ for two ranges with the same numbers 42 to 100
		// but a different id, prefix and location.
		assertTrue(range1.hashCode() != 0);
		final MessageRange range2 = new MessageRange("com.ibm.nex.foo.component", 42, 100, "IOQMK", "file://foo.jar"); //$NON-NLS-1$ //$NON-NLS-2$
		assertTrue(range2.hashCode() != 0);
		assertFalse(range1.hashCode() == range2.hashCode());
	}

	/*
	 * Test method for 'MessageRange.equals(Object)'
	 */
	public void testEquals() {
		final MessageRange range1 = new MessageRange("com.ibm.nex.mod.component", 42, 100, "IOQMO", "file://ioqmoda.jar"); //$NON-NLS-1$ //$NON-NLS-2$
		// equals is reflexive and compares values: a second instance built from identical
		// arguments is equal in both directions.
		assertTrue(range1.equals(range1));
		
		final MessageRange range2 = new MessageRange("com.ibm.nex.mod.component", 42, 100, "IOQMO", "file://ioqmoda.jar"); //$NON-NLS-1$ //$NON-NLS-2$
		assertTrue(range1.equals(range2));
		assertTrue(range2.equals(range1));
		
		// Changing id, prefix and location while keeping 42 to 100 makes the ranges unequal both
		// ways.
		final MessageRange range3 = new MessageRange("com.ibm.nex.foo.component", 42, 100, "IOQMK", "file://foo.jar"); //$NON-NLS-1$ //$NON-NLS-2$
		assertFalse(range1.equals(range3));
		assertFalse(range3.equals(range1));
	}

}
