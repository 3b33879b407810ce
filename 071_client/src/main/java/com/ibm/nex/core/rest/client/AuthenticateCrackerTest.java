/*
 * Feeds authentication challenge header values to AuthenticateCracker and checks the parsed
 * fields. The first token becomes the challenge scheme, and quoted name=value pairs fill realm,
 * qop, nonce and opaque.
 */
package com.ibm.nex.core.rest.client;

import junit.framework.TestCase;

public class AuthenticateCrackerTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright Example Works 2011"; //$NON-NLS-1$
	
	public void testCrackBasic() {
		AuthenticateCracker ac = new AuthenticateCracker("Basic realm=\"localhost\""); //$NON-NLS-1$
		assertEquals("Basic", ac.getChallenge()); //$NON-NLS-1$
		assertEquals("localhost", ac.getRealm()); //$NON-NLS-1$
		// Fields that are absent from the header come back as null, not as empty strings.
		assertNull(ac.getQop());
		assertNull(ac.getNonce());
		assertNull(ac.getOpaque());
	}

	public void testCrackDigest() {
		// Quoted values may contain commas, as qop does here, and the whole quoted text is kept as
		// one value.
		AuthenticateCracker ac = new AuthenticateCracker("Digest realm=\"localhost\",qop=\"auth,auth-int\",nonce=\"dcd98b7102dd2f0e8b11d0f600bfb0c093\",opaque=\"5ccc069c403ebaf9f0171e9517f40e41\""); //$NON-NLS-1$
		assertEquals("Digest", ac.getChallenge()); //$NON-NLS-1$
		assertEquals("localhost", ac.getRealm()); //$NON-NLS-1$
		assertEquals("auth,auth-int", ac.getQop()); //$NON-NLS-1$
		assertEquals("dcd98b7102dd2f0e8b11d0f600bfb0c093", ac.getNonce()); //$NON-NLS-1$
		assertEquals("5ccc069c403ebaf9f0171e9517f40e41", ac.getOpaque()); //$NON-NLS-1$
	}

}
