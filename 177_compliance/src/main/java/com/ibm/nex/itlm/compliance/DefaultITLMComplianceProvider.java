package com.ibm.nex.itlm.compliance;

import com.ibm.it.rome.xslm.Exceptions.ITLMException;
import com.ibm.it.rome.xslm.Exceptions.ITLMInternalError;
import com.ibm.it.rome.xslm.Exceptions.ITLMInvalidParameterException;
import com.ibm.it.rome.xslm.Exceptions.ITLMNoValidLicenseException;
import com.ibm.it.rome.xslm.Exceptions.ITLMNotEnoughCapacityException;
import com.ibm.it.rome.xslm.Exceptions.ITLMServerNotRespondingException;
import com.ibm.it.rome.xslm.ITLMApplicationLicense;
import com.ibm.it.rome.xslm.ITLMApplicationToolkit;
import com.ibm.nex.core.util.logging.AbstractLoggable;

public class DefaultITLMComplianceProvider extends AbstractLoggable implements
		ITLMComplianceProvider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	/**
	 * Holds only the most recent request; a second request replaces it, so release acts on that
	 * last one alone.
	 */
	private ITLMApplicationLicense license;

	// Publisher id, as a hex string.
	private static final String IBM_PUBLISHER_UUID = "8FD69FEC6156029254B17F0000000000";

	// Product id, as a hex string.
	private static final String PRODUCT_ID = "F5F7F2F4E4F9F840";

	// Version id, as a hex string.
	private static final String VERSION_ID = "F24BF24040404040";

	// Feature id, as a hex string.
	private static final String FEATURE_ID = "F0F8C8E3E3C6C8E7";

	/**
	 * This method takes a string of hex characters and converts them to a byte
	 * array.
	 * 
	 * @param s the hex string
	 * @return byte[] constructed from the hex string.
	 */
	private byte[] hexStringToByteArray(String s) {
		// Expects an even-length string of hex digits; an odd length throws
		// StringIndexOutOfBoundsException on the last pair.
		int len = s.length();
		byte[] data = new byte[len / 2];
		for (int i = 0; i < len; i += 2) {
			// High nibble shifted left by four plus low nibble, so "F5" gives 0xF5. A non-hex
			// character yields -1 from Character.digit and corrupts the byte instead of failing.
			data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4) + Character
					.digit(s.charAt(i + 1), 16));
		}
		return data;
	}

	/**
	 * Request an ITLM license using the Default ITLM toolkit.
	 */
	@Override
	public ITLMStatus requestITLMLicense() {
		byte[] publisherID = hexStringToByteArray(IBM_PUBLISHER_UUID);
		byte[] productID = hexStringToByteArray(PRODUCT_ID);
		byte[] versionID = hexStringToByteArray(VERSION_ID);
		byte[] featureID = hexStringToByteArray(FEATURE_ID);

		// Every failure, including unchecked exceptions, is logged and falls through to
		// ITLM_UNKNOWN, so callers never see a thrown exception.
		try {
			// Request license.
			license = getITLMApplicationToolkit().requestBasicLicense(
					publisherID, productID, versionID, featureID,
					null);

			if (license == null) {
				error("Unable to obtain license. Request to obtain license returned null");
				return ITLMStatus.ITLM_UNKNOWN;
			} else {
				// Requested license, based on status, check if can continue or
				// not.

				if ((license.getStatus() == 0)
						|| (license.getStatus() == 65539)) {
					// Status codes 0 and 65539 are the only ones treated as approved.
					info("License status code is {0}.", license.getStatus());
					return ITLMStatus.ITLM_APPROVED;
				}
				// These codes are refused but logged only as warnings.
				if ((license.getStatus() == 65541)
						|| (license.getStatus() == 65538)
						|| (license.getStatus() == 65537)
						|| (license.getStatus() == 65547)) {
					warn("License status code is {0}.", license.getStatus());
					return ITLMStatus.ITLM_NOT_APPROVED;
				}
				// These codes are refused and logged as errors.
				if ((license.getStatus() == 65542)
						|| (license.getStatus() == 65540)
						|| (license.getStatus() == 65545)
						|| (license.getStatus() == 65543)) {
					error("License status code is {0}.", license.getStatus());
					return ITLMStatus.ITLM_NOT_APPROVED;
				}

			}
		} catch (ITLMInvalidParameterException e) {
			error("Invalid parameters have been passed.", e);
		} catch (ITLMNoValidLicenseException e) {
			error("No valid license is found.", e);
		} catch (ITLMNotEnoughCapacityException e) {
			error("There is not enough capacity for the license.", e);
		} catch (ITLMServerNotRespondingException e) {
			error("Server is not responding.", e);
		} catch (ITLMInternalError e) {
			error("There was an internal error in the Tivoli License Manager.",
					e);
		} catch (ITLMException e) {
			error("There was an unknown error.", e);
		} catch (Exception e) {
			error("There was an unknown and unexpected problem. ", e);
		}
		// A status code matching none of the listed values also ends here as ITLM_UNKNOWN rather
		// than approved or refused.
		return ITLMStatus.ITLM_UNKNOWN;
	}

	/**
	 * If the DefaultITLMComplianceProvider has a license, then release it.
	 */
	@Override
	public void releaseITLMLicense() {
		// Safe to call before any request or after a failed one; it does nothing then.
		if (license != null) {
			// Release the license.
			license.release();
		}

	}

	/**
	 * Public so the toolkit source can be replaced; every request fetches it again.
	 */
	public ITLMApplicationToolkit getITLMApplicationToolkit()
			throws ITLMInternalError, ITLMInvalidParameterException {
		return ITLMApplicationToolkit.getInstance("itlm.trace", "itlm.log",
				3000);
	}

}
