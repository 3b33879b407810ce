/*
 * Checks the expiry logic of ServiceInformation, which combines a TTL with a capture time in
 * milliseconds to say whether it has expired or will expire within a given window.
 */
package com.ibm.nex.core.mdns;

import junit.framework.TestCase;

public class ServiceInformationTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
	
	public void testIsAboutToTimeOut() {
		ServiceInformation serviceInformation = new ServiceInformation();
		
		serviceInformation.setTTL(5);
		
		serviceInformation.setMillis(System.currentTimeMillis());
		
		assertFalse(serviceInformation.isAboutToTimeOut(1000L));
		
		assertTrue(serviceInformation.isAboutToTimeOut(10000L));
	}
	
	public void testTestHasTimedOut() {
		ServiceInformation serviceInformation = new ServiceInformation();
		
		serviceInformation.setTTL(5);
		
		serviceInformation.setMillis(System.currentTimeMillis() - 1000L);
		
		assertFalse(serviceInformation.hasTimedOut());
		
		// On the same timestamp from one second ago, a zero TTL must turn hasTimedOut true.
		serviceInformation.setTTL(0);
		
		assertTrue(serviceInformation.hasTimedOut());
	}
	
}
