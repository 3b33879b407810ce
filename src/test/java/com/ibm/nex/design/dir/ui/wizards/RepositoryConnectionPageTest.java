/*
 * Checks the validation of the repository connection page without a display, on a page whose list
 * of existing connection names is fixed at "PROD" and "TEST". A helper fills every field with a
 * value that passes, and each test then clears or changes one or more of them to see which message
 * validatePage() reports. The tests show the order in which fields are checked and when a password
 * may be left empty.
 */
package com.ibm.nex.design.dir.ui.wizards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.Arrays;
import java.util.Collection;

import org.junit.Test;

public class RepositoryConnectionPageTest {

	/**
	 * Fills every field with a passing value, so a test changes only what it checks; the name may
	 * be null.
	 */
	private static RepositoryConnectionPage page(String name) {
		RepositoryConnectionPage page = new RepositoryConnectionPage("test") {
			@Override
			protected Collection<String> getExistingConnectionNames() {
				return Arrays.asList("PROD", "TEST");
			}
		};
		page.setConnectionName(name);
		page.setHost("localhost");
		page.setPort(50000);
		page.setDatabaseName("OPTIMDIR");
		page.setServer("db2inst1");
		page.setUserName("optim");
		page.setPassword("secret");
		return page;
	}

	@Test
	public void completeConnectionIsValid() {
		RepositoryConnectionPage page = page("NEW");
		assertTrue(page.validatePage());
		assertNull(page.getErrorMessage());
		assertEquals(50000, page.getPort());
	}

	@Test
	public void editedConnectionKeepsItsOwnName() {
		// A name already among the existing connections still passes here.
		assertTrue(page("PROD").validatePage());
		RepositoryConnectionPage unnamed = page(null);
		// A null name fails with the message that no connection name was given.
		assertFalse(unnamed.validatePage());
		assertEquals(Messages.RepositoryConnectionPage_NoConnectionNameMessage, unnamed.getErrorMessage());
	}

	@Test
	public void firstMissingOrWrongValueIsTold() {
		RepositoryConnectionPage page = page("NEW");
		// Both host and database name are empty, but only the host message is told, because host
		// is checked first.
		page.setHost("");
		page.setDatabaseName("");
		assertFalse(page.validatePage());
		assertEquals(Messages.RepositoryConnectionPage_NoHostMessage, page.getErrorMessage());
		page.setHost("localhost");
		// With the host back, a port of 70000 is rejected while 50000 passes, showing port is
		// checked before database name.
		page.setPort(70000);
		assertFalse(page.validatePage());
		assertEquals(Messages.RepositoryConnectionPage_InvalidPortMessage, page.getErrorMessage());
		page.setPort(50000);
		// Only the empty database name is left, so its message comes last.
		assertFalse(page.validatePage());
		assertEquals(Messages.RepositoryConnectionPage_NoDatabaseNameMessage, page.getErrorMessage());
	}

	@Test
	public void passwordIsNeededOnlyWhenNotAskedEachTime() {
		RepositoryConnectionPage page = page("NEW");
		page.setPassword("");
		assertFalse(page.validatePage());
		assertEquals(Messages.RepositoryConnectionPage_NoPasswordMessage, page.getErrorMessage());
		// Once the password is to be asked at every connection, an empty stored password passes.
		page.setAlwaysAskPassword(true);
		assertTrue(page.validatePage());
	}
}
