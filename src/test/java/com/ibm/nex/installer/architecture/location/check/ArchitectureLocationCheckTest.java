/*
 * Runs ArchitectureLocationCheck on win32 profiles of 64 and then 32 bits. A 32-bit profile after
 * a 64-bit one must be an error on each attempt, and a later 64-bit profile must still be
 * accepted.
 */
package com.ibm.nex.installer.architecture.location.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.eclipse.core.runtime.IStatus;
import org.junit.After;
import org.junit.Test;

import com.ibm.cic.agent.core.host.Profile;

public class ArchitectureLocationCheckTest {

	/**
	 * System properties outlive a test in the same JVM, so clearing both after each test keeps one
	 * test's values out of the next.
	 */
	@After
	public void clearRecordedArchitecture() {
		System.clearProperty("user.is32-bit");
		System.clearProperty("user.is64-bit");
	}

	private static IStatus check(String profileId, int bits) {
		// Each profile is placed under /opt/IBM followed by its id, with the given bit count.
		return new ArchitectureLocationCheck().validateProfiles(new Profile(profileId, "/opt/IBM/" + profileId).setOS("win32").setBits(bits));
	}

	/** A 32-bit profile after a 64-bit one fails, and fails again when the check is run once more. */
	@Test
	public void aMismatchStaysAMismatchOnARepeatedCheck() {
		assertTrue(check("Optim64", 64).isOK());
		assertEquals(IStatus.ERROR, check("Optim32", 32).getSeverity());
		assertEquals(IStatus.ERROR, check("Optim32", 32).getSeverity());
		assertTrue(check("Optim64", 64).isOK());
	}
}
