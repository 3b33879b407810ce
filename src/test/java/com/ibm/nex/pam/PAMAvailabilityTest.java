package com.ibm.nex.pam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.File;

import org.junit.After;
import org.junit.Test;

/**
 * Authenticating OS users through PAM as the servers start it: the platform helper is chosen
 * from the OSGi ws/os/arch properties, and without the native javapam library PAM reports itself
 * unavailable.
 */
public class PAMAvailabilityTest {

	/**
	 * The tests set system properties, and clearing them keeps one test's platform out of the
	 * next.
	 */
	@After
	public void clearPlatform() {
		System.clearProperty("osgi.ws");
		System.clearProperty("osgi.os");
		System.clearProperty("osgi.arch");
	}

	@Test
	public void helperFollowsThePlatformAndNativeLibraryDecidesAvailability() {
		System.setProperty("osgi.ws", "gtk");
		System.setProperty("osgi.os", "linux");
		System.setProperty("osgi.arch", "x86_64");
		PAM pam = new PAM();
		// On linux the PAM service directory is /etc/pam.d.
		assertEquals(new File("/etc/pam.d"), pam.getPAMServiceDirectory());
		// The helper exists, but without the native library PAM is still unavailable.
		assertFalse("javapam is not installed here", pam.isPAMAvailable());
		assertNull(pam.getService());
	}

	@Test
	public void credentialsWithoutNativeLibraryAreNotAvailable() {
		System.setProperty("osgi.ws", "gtk");
		System.setProperty("osgi.os", "linux");
		System.setProperty("osgi.arch", "x86_64");
		// Checking credentials without the native library reports NOT_AVAILABLE instead of
		// throwing.
		assertEquals(PAMStatus.NOT_AVAILABLE, new PAM().checkUserCredentials("user", "password"));
	}

	@Test
	public void unknownPlatformHasNoHelper() {
		// osgi.ws "none" matches no platform, so there is no helper and getPAMServices is null.
		System.setProperty("osgi.ws", "none");
		PAM pam = new PAM();
		assertFalse(pam.isPAMAvailable());
		assertNull(pam.getPAMServices());
		assertEquals(PAMStatus.NOT_AVAILABLE, pam.checkUserCredentials("user", "password"));
	}
}
