/*
 * Checks the attach rules of MDSInstance, whose native library must be on java.library.path. Each
 * test works in a new temporary folder. Only one attached instance may hold a location, even when
 * another path names the same directory. Detach is refused while a session is connected, and force
 * closes the session.
 */
package com.ibm.nex.xdsref.jmr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The attach rules of MDSInstance, run on the stand-in of the nexr0100 library
 * (312_jmr/src/main/c), which must be on java.library.path.
 */
public class MDSInstanceTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void aLocationServesOneAttachedInstanceAtATimeHoweverItIsSpelled() throws Exception {
		File dir = folder.newFolder("mds");
		MDSInstance first = new MDSInstance();
		first.setLocation(dir);
		first.create();
		MDSInstance second = new MDSInstance();
		// dir/../mds names the same directory by another path, and create is expected to refuse it
		// while the first instance holds it.
		second.setLocation(new File(dir, "../mds"));
		try {
			second.create();
			fail("a second instance attached an active location");
		} catch (IllegalArgumentException expected) {
			second.checkDetached();
		}
		first.detach();
		// Once the first instance detaches, the location accepts a new attach.
		second.create();
		second.detach();
	}

	@Test
	public void detachIsRefusedWhileASessionIsOpenAndForceClosesIt() throws Exception {
		File dir = folder.newFolder("mds");
		MDSInstance mds = new MDSInstance();
		mds.setLocation(dir);
		mds.create();
		MDSSession session = mds.acqSession();
		session.setCtnName("CTN");
		session.connect();
		try {
			mds.detach();
			fail("detached with an open session");
		} catch (IllegalStateException expected) {
			mds.checkAttached();
		}
		// Force is expected to close the session, leaving its handle at 0 and the location free
		// for a new instance.
		mds.force();
		assertEquals(0, session.getSesHdl());
		MDSInstance again = new MDSInstance();
		again.setLocation(dir);
		again.create();
		again.detach();
	}
}
