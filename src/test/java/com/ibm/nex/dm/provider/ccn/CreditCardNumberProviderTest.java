/*
 * Checks the VISA credit card number masking provider and the generic mask it builds on. A masked
 * number keeps the issuer prefix and still passes the Luhn check digit test, unless issuer masking
 * is asked for, which changes the fifth and sixth digits. Numbers of another brand, numbers that
 * fail the Luhn check and contexts of another brand are rejected with DataMaskException. The last
 * two tests cover replacing the number inside surrounding text and a static mask call that an
 * earlier call with an issuer-masking context does not change.
 */
package com.ibm.nex.dm.provider.ccn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import com.ibm.nex.datamask.DataMaskException;
import com.ibm.nex.datamask.MaskWithDataResult;
import com.ibm.nex.dm.provider.ccn.generic.CCNMask;
import com.ibm.nex.dm.provider.ccn.mastercard.MCCCNMaskContext;
import com.ibm.nex.dm.provider.ccn.visa.VISADataMaskCCNProvider;
import com.ibm.nex.dm.provider.ccn.visa.VisaCCNMaskContext;

public class CreditCardNumberProviderTest {

	@Test
	public void maskKeepsIssuerPrefixAndLuhnCheck() throws Exception {
		// The first six digits are kept and the masked number must still pass the Luhn check.
		String masked = new VISADataMaskCCNProvider().mask("4111111111111111", new VisaCCNMaskContext());
		assertEquals("411111", masked.substring(0, 6));
		assertTrue(AbstractCCNMaskContext.performLuhnValidation(masked));
		// The same digits with spaces around them give the same masked number, so the mask depends
		// only on the digits and gives the same result each time.
		assertEquals(masked, new VISADataMaskCCNProvider().mask(" 4111111111111111 ", new VisaCCNMaskContext()));
	}

	@Test
	public void maskIssuerChangesIssuerDigits() throws Exception {
		VisaCCNMaskContext context = new VisaCCNMaskContext();
		// With the issuer masked, only the first four digits are kept; digits five and six become
		// neither "10" nor "11".
		context.setMaskIssuer(true);
		String masked = new VISADataMaskCCNProvider().mask("4111111111111111", context);
		assertEquals("4111", masked.substring(0, 4));
		assertFalse("10".equals(masked.substring(4, 6)) || "11".equals(masked.substring(4, 6)));
	}

	@Test
	public void rejectsNumbersOfOtherBrandsAndBadCheckDigits() throws Exception {
		VISADataMaskCCNProvider provider = new VISADataMaskCCNProvider();
		try {
			provider.mask("5555555555554444", new VisaCCNMaskContext());
			fail("a MasterCard number was masked as VISA");
		} catch (DataMaskException e) {
			// The rejection of another brand's number names the VISA provider in its message.
			assertTrue(e.getMessage(), e.getMessage().contains(VISADataMaskCCNProvider.PROVIDER_NAME));
		}
		try {
			provider.mask("4111111111111112", new VisaCCNMaskContext());
			fail("a bad check digit passed");
		} catch (DataMaskException e) {
			// The last digit changed by one fails the Luhn check, and the message repeats the
			// number that failed.
			assertEquals("CCN did not pass Luhn validation: 4111111111111112", e.getMessage());
		}
		try {
			provider.mask("4111111111111111", new MCCCNMaskContext());
			fail("a context of another brand was accepted");
		} catch (DataMaskException e) {
			// the MasterCard pattern does not match a VISA number
		}
	}

	@Test
	public void maskWithDataReplacesTheValueInTheData() throws Exception {
		VISADataMaskCCNProvider provider = new VISADataMaskCCNProvider();
		String masked = provider.mask("4111111111111111", new VisaCCNMaskContext());
		MaskWithDataResult result = provider.mask("4111111111111111", "card 4111111111111111 paid", new VisaCCNMaskContext());
		// Masking with data gives the same replacement as masking the number alone, and puts it in
		// place of the number inside the text.
		assertEquals(masked, result.getReplacementValue());
		assertEquals("card " + masked + " paid", result.getReplacedData());
	}

	@Test
	public void genericMaskWithoutContextIsNotChangedByAnEarlierIssuerContext() throws Exception {
		// The static mask with no context is taken first, to compare against after a call that
		// masks the issuer.
		String masked = CCNMask.maskCCN("4111111111111111");
		VisaCCNMaskContext issuer = new VisaCCNMaskContext();
		issuer.setMaskIssuer(true);
		assertNotEquals(masked, new CCNMask().mask("4111111111111111", issuer));
		// After the issuer-masking call, the static mask still gives its earlier result, so that
		// setting does not carry over to later calls without a context.
		assertEquals(masked, CCNMask.maskCCN("4111111111111111"));
	}
}
