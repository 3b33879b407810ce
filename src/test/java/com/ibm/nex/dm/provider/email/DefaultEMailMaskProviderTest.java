/*
 * Checks how DefaultEMailMaskProvider.mask, given an address and the surrounding data, replaces
 * that address in the data with one built from the context's names joined by a dot.
 */
package com.ibm.nex.dm.provider.email;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class DefaultEMailMaskProviderTest {

	/**
	 * The name list is the given first name then Smith, with '.' as the separator, so
	 * context("John") leads to John.Smith.
	 */
	private static EMailMaskContext context(String firstName) {
		EMailMaskContext context = new EMailMaskContext();
		context.setNameValueList(Arrays.asList(firstName, "Smith"));
		context.setSeparatorChar('.');
		return context;
	}

	@Test
	public void maskWithDataReplacesAnAddressHoldingADotAndAPlusLiterally() throws Exception {
		assertEquals("to: John.Smith@example.com, cc: jXdoe@example.com",
				new DefaultEMailMaskProvider().mask("j.doe+news@example.com",
						"to: j.doe+news@example.com, cc: jXdoe@example.com", context("John")).getReplacedData());
	}

	@Test
	public void maskWithDataPutsAMaskedNameHoldingADollarSignIntoTheData() throws Exception {
		// The dollar sign must appear as written rather than be taken as a group reference in the
		// replacement.
		assertEquals("to: Jo$h.Smith@example.com",
				new DefaultEMailMaskProvider().mask("jd@example.com", "to: jd@example.com", context("Jo$h")).getReplacedData());
	}
}
