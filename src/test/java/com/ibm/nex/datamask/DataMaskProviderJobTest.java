/*
 * Loads each masking provider and its context by class name through reflection, casts them to
 * DataMaskProvider and DataMaskContext, and masks a sample. The table cases build an ID context on
 * the sample itself and require a result of the same length that differs from the input. The
 * e-mail, date and scramble contexts are set up by calling their setters reflectively, and the
 * numeric hash factor case pins one exact output.
 */
package com.ibm.nex.datamask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/**
 * The masking job of the data mask providers: each provider and its context are
 * loaded by class name, as the executor's mask actions load them, and mask a value.
 */
public class DataMaskProviderJobTest {

	private static String mask(String providerClass, DataMaskContext context, String value) throws Exception {
		// Class.newInstance needs a public no-argument constructor; the instanceof check names the
		// class that fails before the cast could throw.
		Object object = Class.forName(providerClass).newInstance();
		assertTrue(providerClass, object instanceof DataMaskProvider);
		return ((DataMaskProvider) object).mask(value, context);
	}

	private static DataMaskContext context(String contextClass) throws Exception {
		// For contexts with a no-argument constructor that are configured afterwards.
		return (DataMaskContext) Class.forName(contextClass).newInstance();
	}

	/** An ID context built on the value, as the ID mask provider switch builds it. */
	private static DataMaskContext context(String contextClass, String value) throws Exception {
		return (DataMaskContext) Class.forName(contextClass).getConstructor(String.class).newInstance(value);
	}

	@Test
	public void masksWithEachProviderLoadedByName() throws Exception {
		// Each row holds provider and context class names relative to com.ibm.nex.dm.provider, and
		// a sample that is both masked and passed to the context's String constructor.
		String[][] cases = {
				{ "ccn.visa.VISADataMaskCCNProvider", "ccn.visa.VisaCCNMaskContext", "4111111111111111" },
				{ "ccn.mastercard.MCDataMaskCCNProvider", "ccn.mastercard.MCCCNMaskContext", "5555555555554444" },
				{ "ccn.amex.AMEXDataMaskCCNProvider", "ccn.amex.AMEXCCNMaskContext", "378282246310005" },
				{ "ccn.discover.DiscoverDataMaskCCNProvider", "ccn.discover.DiscoverCCNMaskContext", "6011111111111117" },
				{ "ccn.jcb.JCBDataMaskCCNProvider", "ccn.jcb.JCBCCNMaskContext", "3530111333300000" },
				{ "ccn.dinersclub.DCDataMaskCCNProvider", "ccn.dinersclub.DCCCNMaskContext", "30569309025904" },
				{ "ccn.generic.CCNMask", "ccn.generic.GenericCCNMaskContext", "4111111111111111" },
				{ "nationalids.ca.DefaultSINMaskProvider", "nationalids.ca.SocialInsuranceNumber", "046454286" },
				{ "nationalids.uk.DefaultNINOMaskProvider", "nationalids.uk.NationalInsuranceNumber", "AB123456C" },
				{ "nationalids.es.DefaultNIFMaskProvider", "nationalids.es.FiscalIdentificationNumber", "1234567L" },
				{ "nationalids.naphone.NAPhoneMaskProvider", "nationalids.naphone.NAPhoneNumber", "2125551234" }, };
		for (String[] c : cases) {
			String masked = mask("com.ibm.nex.dm.provider." + c[0], context("com.ibm.nex.dm.provider." + c[1], c[2]), c[2]);
			assertNotNull(c[0], masked);
			// Masking must keep the length, e.g. 16 digits for the Visa sample and 15 for the Amex
			// one, while changing the value.
			assertEquals(c[0], c[2].length(), masked.length());
			assertNotEquals(c[0], c[2], masked);
		}

		DataMaskContext email = context("com.ibm.nex.dm.provider.email.EMailMaskContext");
		// The setter is looked up by its exact parameter type List; with the names Jane and Doe
		// the expected address joins them before @example.com.
		email.getClass().getMethod("setNameValueList", java.util.List.class).invoke(email, Arrays.asList("Jane", "Doe"));
		assertEquals("JaneDoe@example.com", mask("com.ibm.nex.dm.provider.email.DefaultEMailMaskProvider", email, "john.smith@example.com"));

		DataMaskContext date = context("com.ibm.nex.dm.provider.deidentification.DateMaskContext");
		// With roundDateToYear and the format yyyy-MM-dd, 2020-05-17 moves to the first day of its
		// year, 2020-01-01.
		date.getClass().getMethod("setMaskType", String.class).invoke(date, "roundDateToYear");
		date.getClass().getMethod("setDateFormat", String.class).invoke(date, "yyyy-MM-dd");
		assertEquals("2020-01-01", mask("com.ibm.nex.dm.provider.deidentification.DateMaskProvider", date, "2020-05-17"));

		DataMaskContext scramble = context("com.ibm.nex.dm.provider.deidentification.ScrambleMaskContext");
		scramble.getClass().getMethod("setMaskType", String.class).invoke(scramble, "scramble");
		String scrambled = mask("com.ibm.nex.dm.provider.deidentification.ScrambleMaskProvider", scramble, "Alice Smith 42");
		// Scrambling keeps all 14 characters of Alice Smith 42, spaces and digits included, but
		// must change the text.
		assertEquals(14, scrambled.length());
		assertNotEquals("Alice Smith 42", scrambled);

		// The hash factor context is used with its defaults, and the test fixes the provider's
		// result for 1234.56 at 135.80.
		String masked = mask("com.ibm.nex.dm.provider.numericmask.MaskNumericByHashFactorProvider",
				context("com.ibm.nex.dm.provider.numericmask.MaskNumericByHashFactorContext"), "1234.56");
		assertEquals("135.80", masked);
	}
}
