/*
 * Stand-in for the licence metering toolkit com.ibm.it.rome.xslm (a client of a licence
 * server), which no registry serves. There is no licence server to ask: every request is
 * refused with ITLMNoValidLicenseException. Only the members the callers in this project use.
 */
package com.ibm.it.rome.xslm;

import com.ibm.it.rome.xslm.Exceptions.ITLMInternalError;
import com.ibm.it.rome.xslm.Exceptions.ITLMInvalidParameterException;
import com.ibm.it.rome.xslm.Exceptions.ITLMNoValidLicenseException;
import com.ibm.it.rome.xslm.Exceptions.ITLMNotEnoughCapacityException;
import com.ibm.it.rome.xslm.Exceptions.ITLMServerNotRespondingException;

public class ITLMApplicationToolkit {

	private ITLMApplicationToolkit() {
	}

	public static ITLMApplicationToolkit getInstance(String traceFile, String logFile, int timeout)
			throws ITLMInternalError, ITLMInvalidParameterException {
		if (timeout < 0) {
			throw new ITLMInvalidParameterException("negative timeout: " + timeout);
		}
		return new ITLMApplicationToolkit();
	}

	public ITLMApplicationLicense requestBasicLicense(byte[] publisherId, byte[] productId,
			byte[] versionId, byte[] featureId, String userInfo) throws ITLMInvalidParameterException,
			ITLMNoValidLicenseException, ITLMNotEnoughCapacityException,
			ITLMServerNotRespondingException, ITLMInternalError {
		if (publisherId == null || productId == null || versionId == null || featureId == null) {
			throw new ITLMInvalidParameterException("missing licence identifier");
		}
		throw new ITLMNoValidLicenseException("no licence server: the licence is refused");
	}
}
