/*
 * Exercises RestClientBase construction. A null namespace prefix or URI, a null or empty URL, and
 * a non-HTTP(S) URL must each raise IllegalArgumentException, while accepted arguments come back
 * unchanged from the getters. It also checks that a URL is split into scheme, host and port, and
 * that credentials are reported only when a user name and password are given.
 */
package com.ibm.nex.core.rest.client;

import junit.framework.TestCase;

public class RestClientBaseTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright Example Works 2013"; //$NON-NLS-1$

	public RestClientBaseTest() {
		// do nothing
	}
	
    public void testArgumentValidation() {
    	// null XML namespace prefix
    	try {
    		// The namespace URI here is empty rather than null, so the null prefix is the case
    		// under test.
    		new RestClientBase(null, "", "http://localhost/foo/bar/baz"); //$NON-NLS-1$ //$NON-NLS-2$
    		fail("RestClientBase failed to reject null prefix"); //$NON-NLS-1$
    	} catch (IllegalArgumentException e) {}    	
    	
    	// null XML namespace URI
    	try {
    		new RestClientBase("ns1", null, "http://localhost/foo/bar"); //$NON-NLS-1$ //$NON-NLS-2$
    		fail("RestClientBase failed to reject null namespace URI"); //$NON-NLS-1$
    	} catch (IllegalArgumentException e) {}
    	
    	// null URL
    	try {
    		new RestClientBase(null);
    		fail("RestClientBase failed to reject null URL"); //$NON-NLS-1$
    	} catch (IllegalArgumentException e) {}
    	
    	// empty URL
    	try {
    		new RestClientBase(""); //$NON-NLS-1$
    		fail("RestClientBase failed to reject empty URL"); //$NON-NLS-1$
    	} catch (IllegalArgumentException e) {}
    	
    	// non-HTTP(S) URL
    	try {
    		// A well-formed URL with the file scheme is still rejected; only http and https are
    		// accepted.
    		new RestClientBase("file:/home/optim/dir"); //$NON-NLS-1$
    		fail("RestClientBase failed to reject non-HTTP(S) URL"); //$NON-NLS-1$
    	} catch (IllegalArgumentException e) {}

    }

    public void testArgumentCapture() {
    	RestClientBase clientBase = new RestClientBase("ns1", "http://www.ibm.com/optim/ns/foo", "http://localhost/foo/bar/baz", "optim", "secret"); //$NON-NLS-1$ //$NON-NLS-2$
    	assertEquals("ns1", clientBase.getPrefix()); //$NON-NLS-1$
    	assertEquals("http://www.ibm.com/optim/ns/foo", clientBase.getNamespaceURI()); //$NON-NLS-1$
    	assertEquals("http://localhost/foo/bar/baz", clientBase.getUrl()); //$NON-NLS-1$
    	assertEquals("optim", clientBase.getUserName()); //$NON-NLS-1$
    	assertEquals("secret", clientBase.getPassword()); //$NON-NLS-1$
    			
    }

    public void testURLCracking() {
    	RestClientBase clientBase = new RestClientBase("http://localhost/foo/bar/baz"); //$NON-NLS-1$
    	assertEquals("http", clientBase.getScheme()); //$NON-NLS-1$
    	assertEquals("localhost", clientBase.getHost()); //$NON-NLS-1$
    	// The URL names no port, so the default HTTP port 80 is expected.
    	assertEquals(80, clientBase.getPort());
    }

    public void testCredentials() {
    	RestClientBase clientBase = new RestClientBase("http://localhost/foo/bar/baz"); //$NON-NLS-1$
    	// The single-argument constructor supplies no user name or password.
    	assertFalse(clientBase.hasCredentials());

    	clientBase = new RestClientBase("http://localhost/foo/bar/baz", "optim", "secret"); //$NON-NLS-1$
    	assertTrue(clientBase.hasCredentials());
    }

}
