/*
 * Round-trips PreserveFlags through its stored form, which is the flag number, a space and the
 * expression, or the number alone. It also checks that MaskIgnoreFlags parses what
 * getPolicyBindingString writes.
 */
package com.ibm.nex.datatools.policy.ui.editors.wizards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.ibm.nex.datamask.MaskIgnoreFlags;

/**
 * The value preservation flags a policy binding carries: the option number, a space and the
 * regular expression, written by the editors and read by the masking providers.
 */
public class PreserveFlagsTest {

	@Test
	public void bindingStringIsReadBackByTheMaskProviders() {
		PreserveFlags flags = new PreserveFlags("P/m.ldm/R/T/A", IgnoreFlagsConstants.IGNORE_NULL
				| IgnoreFlagsConstants.IGNORE_ZERO | IgnoreFlagsConstants.IGNORE_REGEX, "^X.*");
		MaskIgnoreFlags read = new MaskIgnoreFlags(flags.getPolicyBindingString());
		// 25 is the three flags combined. The second test shows that null plus regex is 17, so the
		// zero flag is 25 − 17 = 8, and the expression is kept because IGNORE_REGEX is set.
		assertEquals(25, read.getIgnoreFlags());
		assertEquals("^X.*", read.getRegularExpression());

		PreserveFlags noRegex = new PreserveFlags("P/m.ldm/R/T/A", IgnoreFlagsConstants.IGNORE_SPACE, "^X.*");
		// Without IGNORE_REGEX, the expression given to the constructor is dropped. That leaves
		// the value 2 and a trailing space, which MaskIgnoreFlags reads as no expression.
		assertEquals("2 ", noRegex.getPolicyBindingString());
		MaskIgnoreFlags readNoRegex = new MaskIgnoreFlags(noRegex.getPolicyBindingString());
		assertEquals(2, readNoRegex.getIgnoreFlags());
		assertNull(readNoRegex.getRegularExpression());
	}

	@Test
	public void storedValuesDecodeWithAndWithoutExpression() {
		// The expression itself contains a space, so only the first space separates the flags from
		// it.
		PreserveFlags withRegex = new PreserveFlags("17 ^A .*");
		assertTrue(withRegex.isIgnoreNull());
		assertTrue(withRegex.isIgnoreRegex());
		assertFalse(withRegex.isIgnoreSpace());
		assertEquals("^A .*", withRegex.getRegularExpression());

		PreserveFlags plain = new PreserveFlags("12");
		assertTrue(plain.isIgnoreZerolen());
		assertTrue(plain.isIgnoreZero());
		assertFalse(plain.isIgnoreRegex());
		assertNull(plain.getRegularExpression());
	}
}
