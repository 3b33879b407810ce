/*
 * Builds MaskIgnoreFlags from strings of a number, a space and a regular expression, or from a
 * plain number. It checks the decoded flags and the compiled expression, and which encodings and
 * settings throw IllegalArgumentException.
 */
package com.ibm.nex.datamask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * The value preservation options of the mask actions are read from encoded
 * "flags regex" strings.
 */
public class MaskIgnoreFlagsTest {

	@Test
	public void decodesFlagsAndRegularExpression() {
		// The number 21 must set the null, zero-length and regex flags, and ^N/A$ becomes the
		// compiled expression.
		MaskIgnoreFlags flags = new MaskIgnoreFlags("21 ^N/A$");
		assertTrue(flags.isIgnoreNull());
		assertTrue(flags.isIgnoreZerolen());
		assertTrue(flags.isIgnoreRegex());
		assertFalse(flags.isIgnoreSpace());
		assertFalse(flags.isIgnoreZero());
		assertTrue(flags.getCompiledRegex().matcher("N/A").matches());
		// Zero with an empty expression is accepted but sets nothing.
		assertFalse(new MaskIgnoreFlags("0 ").isSet());
	}

	@Test
	public void rejectsBadEncodings() {
		// Each of these strings, null included, must throw IllegalArgumentException.
		for (String encoded : new String[] { "16", "16 ", "32 x", " x", null }) {
			try {
				new MaskIgnoreFlags(encoded);
				fail("accepted " + encoded);
			} catch (IllegalArgumentException e) {
				// expected
			}
		}
	}

	@Test
	public void rejectedSettingLeavesFlagsUnchanged() {
		MaskIgnoreFlags flags = new MaskIgnoreFlags(2);
		try {
			// The failure message marks 16 as the regex flag, and here there is no regex; the test
			// expects the old value 2 to survive the rejected call.
			flags.setIgnoreFlags(16);
			fail("regex flag without a regex");
		} catch (IllegalArgumentException e) {
			assertEquals(2, flags.getIgnoreFlags());
		}
	}
}
