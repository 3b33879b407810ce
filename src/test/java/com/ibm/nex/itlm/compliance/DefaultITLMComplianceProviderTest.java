package com.ibm.nex.itlm.compliance;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The licence request of the compliance provider: there is no licence server, so the request
 * is refused and never approved.
 */
public class DefaultITLMComplianceProviderTest {

	@Test
	public void theLicenceIsNotApprovedAndReleasingItDoesNothing() {
		DefaultITLMComplianceProvider provider = new DefaultITLMComplianceProvider();
		assertEquals(ITLMStatus.ITLM_UNKNOWN, provider.requestITLMLicense());
		// Releasing a licence that was never granted has no effect, and a second request is still
		// not approved.
		provider.releaseITLMLicense();
		assertEquals(ITLMStatus.ITLM_UNKNOWN, provider.requestITLMLicense());
	}
}
