/*
 * Checks that setting a null installer locale throws MessagesException and leaves no locale set.
 */
package com.ibm.nex.installer.web.common;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

import com.ibm.nex.installer.utils.MessagesException;

public class AbstractMessagesTest {

	@Test
	public void nullLanguageBeforeAnyLocaleIsRefusedWithMessagesException() {
		try {
			AbstractMessages.setInstallerLocale(null);
			fail("a null language is accepted");
		} catch (MessagesException e) {
			// The getter is static, so this relies on no earlier test in the same JVM having set a
			// locale.
			assertNull(AbstractMessages.getInstallerLocale());
		}
	}
}
