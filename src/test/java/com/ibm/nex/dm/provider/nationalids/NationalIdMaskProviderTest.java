package com.ibm.nex.dm.provider.nationalids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import com.ibm.nex.datamask.AbstractDataMaskProvider;
import com.ibm.nex.datamask.id.InvalidIdException;
import com.ibm.nex.dm.provider.nationalids.fr.DefaultINSEEMaskProvider;
import com.ibm.nex.dm.provider.nationalids.it.FiscalCode;

/**
 * The UK and Italian phone masks and the French INSEE mask, each loaded by
 * class name as the executor's mask actions load it and initialised: a value
 * is masked to a valid value of its kind, and one that the reference tables
 * (area codes; departments and their communes) do not hold is refused.
 */
public class NationalIdMaskProviderTest {

	/**
	 * The provider is loaded by class name and initialised before masking, as the executor does.
	 * The kind argument is a regex the masked value must match.
	 */
	private static void assertMasksAndRefuses(String providerClass, String value, String kind, String invalid) throws Exception {
		AbstractDataMaskProvider provider = (AbstractDataMaskProvider) Class.forName("com.ibm.nex.dm.provider.nationalids." + providerClass).newInstance();
		provider.init();
		String masked = provider.mask(value, null);
		assertNotEquals(value, masked);
		assertTrue(masked, masked.matches(kind));
		assertTrue(masked, provider.validate(masked, null));
		// The invalid value must raise InvalidIdException; any other exception fails the test.
		try {
			provider.mask(invalid, null);
			fail(invalid + " is masked");
		} catch (InvalidIdException e) {
			// refused
		}
	}

	@Test
	public void masksAUkPhoneNumberInItsAreaAndRefusesAnUnknownAreaCode() throws Exception {
		assertMasksAndRefuses("ukphone.UKPhoneMaskProvider", "0161 496 0123", "0161 \\d{3} \\d{4}", "0169 496 0123");
	}

	@Test
	public void masksAnItalianPhoneNumberInItsAreaAndRefusesAnUnknownAreaCode() throws Exception {
		assertMasksAndRefuses("itphone.ITPhoneMaskProvider", "06 4881 2345", "06 \\d{4} \\d{4}", "18 1234 5678");
	}

	@Test
	public void masksAnInseeCodeInItsDepartmentAndRefusesACommuneBeyondIt() throws Exception {
		// The pattern keeps department 78 at the sixth and seventh characters and allows only 1,
		// 2, 7 or 8 as the first digit.
		assertMasksAndRefuses("fr.DefaultINSEEMaskProvider", "185057800608491", "[1278]\\d{4}78\\d{8}", "185057599900150");
	}

	@Test
	public void validatesAnInseeCodeBornInCorsica() throws Exception {
		// Corsican departments 2A and 2B put a letter where other codes have digits.
		assertTrue(new DefaultINSEEMaskProvider().validateINSEE("185052A00412356"));
	}

	@Test
	public void fiscalCodeNameCodeSkipsTheSpacesOfCompoundNames() {
		// Surname consonants are D, L, C. The first name has four consonants, N, N, M, R, so the
		// first, third and fourth give NMR.
		assertEquals("DLCNMR", FiscalCode.generateNameCode("De Luca", "Anna Maria"));
	}
}
