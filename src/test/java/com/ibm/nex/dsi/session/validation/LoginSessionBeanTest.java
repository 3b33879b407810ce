/*
 * Points java.io.tmpdir at a fresh temporary folder, where the bean keeps its audit file, and
 * restores the property after each test. Each call passes a user, an application type and a new
 * time. It returns the time stored before for that pair, 0 when none exists, and stores the new
 * time.
 */
package com.ibm.nex.dsi.session.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The login audit file: each login returns the time of the user's previous login of the same
 * application and records the new one.
 */
public class LoginSessionBeanTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String tmpdir;

	@Before
	public void pointTheAuditFileAtATemporaryFolder() {
		// The old value is kept so restore can put it back; otherwise later tests in the same JVM
		// would use a deleted folder.
		tmpdir = System.getProperty("java.io.tmpdir");
		System.setProperty("java.io.tmpdir", folder.getRoot().getPath());
	}

	@After
	public void restore() {
		System.setProperty("java.io.tmpdir", tmpdir);
	}

	@Test
	public void returnsThePreviousLoginOfTheSameApplication() {
		LoginSessionBean bean = new LoginSessionBean("alice", LoginSessionBean.TYPE_OCM);
		// No earlier entry exists for alice under OCM, so 0 comes back.
		assertEquals(0L, bean.getAndSetLastLoggedInTime("alice", LoginSessionBean.TYPE_OCM, 1000L));
		assertTrue(new File(folder.getRoot(), "oob/AuditOptimLoginUsers.xml").isFile());
		assertEquals(1000L, bean.getAndSetLastLoggedInTime("alice", LoginSessionBean.TYPE_OCM, 2000L));
		assertEquals(2000L, bean.getAndSetLastLoggedInTime("alice", LoginSessionBean.TYPE_OCM, 3000L));
	}

	@Test
	public void keepsUsersAndApplicationsApart() {
		LoginSessionBean bean = new LoginSessionBean("alice", LoginSessionBean.TYPE_OCM);
		bean.getAndSetLastLoggedInTime("alice", LoginSessionBean.TYPE_OCM, 1000L);
		// The same user under another application starts at 0, so entries are keyed by user and
		// type together.
		assertEquals(0L, bean.getAndSetLastLoggedInTime("alice", LoginSessionBean.TYPE_MANAGER, 1500L));
		assertEquals(0L, bean.getAndSetLastLoggedInTime("bob", LoginSessionBean.TYPE_OCM, 1600L));
		// The interleaved calls for other pairs left alice's OCM time at 1000.
		assertEquals(1000L, bean.getAndSetLastLoggedInTime("alice", LoginSessionBean.TYPE_OCM, 2000L));
		assertEquals(1500L, bean.getAndSetLastLoggedInTime("alice", LoginSessionBean.TYPE_MANAGER, 2500L));
	}
}
