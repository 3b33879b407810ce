package com.ibm.nex.itlm.compliance;

/**
 * 
 * This interface contains the basic methods required to adhere to ITLM
 * compliance. These are thin wrappers around the com.ibm.it.rome.xslm.
 * ITLMApplicationToolkit.
 * 
 */
public interface ITLMComplianceProvider {

	/**
	 * Request the compliance license.
	 * 
	 * @return the com.ibm.nex.itlm.compliance.ITLMStatus of the request.
	 */
	ITLMStatus requestITLMLicense();

	/**
	 * Release the compliance license.
	 */
	void releaseITLMLicense();

}
