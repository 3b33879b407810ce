/*
 * Tests the lifecycle of a model runnable through a mock subclass that records whether its pre,
 * post and success hooks ran and can be told to fail. Each run test wraps a mock build context,
 * checks the untouched state, runs against a mock progress monitor or null, and then checks the
 * hook flags, the result status and what the monitor received. A successful run must report all
 * three units of work and mark the monitor done. A failing run, by declared or runtime exception,
 * stops after one unit, leaves the monitor not done and yields a non-OK result.
 */
package com.ibm.nex.core.models;

import junit.framework.TestCase;

import org.eclipse.core.runtime.IStatus;

/**
 * Acceptance tests for {@link AbstractModelRunnableWithProgress}.
 * 
 */
public class ModelRunnableWithProgressTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	
	/**
	 * Before any run, the result already exists and is OK, so callers can read it without running
	 * first.
	 */
	public void testInitialValues() {
		MockModelRunnableWithProgress runnable = new MockModelRunnableWithProgress();
		
		IStatus result = runnable.getResult();
		assertNotNull(result);
		assertTrue(result.isOK());
	}

	public void testArgumentValidation() {
		/*
		 * Rejects a null build context.
		 */
		try {
			// The empty catch is the passing path. Reaching fail means the constructor accepted a
			// null context.
			new MockModelRunnableWithProgress(null);
			fail("AbstractModelRunnableWithProgress failed to reject null build context");
		} catch (IllegalArgumentException e) {
		}
	}
	
	public void testSuccessfulBuildSemantics() throws Exception {
		MockBuildContext buildContext = new MockBuildContext();
		MockModelRunnableWithProgress runnable = new MockModelRunnableWithProgress(buildContext);
		
		assertSame(buildContext, runnable.getBuildContext());
		
		assertTrue(runnable.getResult().isOK());
		assertFalse(runnable.wasPreInvoked());
		assertFalse(runnable.wasPostInvoked());
		assertFalse(runnable.wasSuccessful());
		
		MockProgressMonitor monitor = new MockProgressMonitor();
		runnable.run(monitor);

		assertTrue(runnable.getResult().isOK());
		assertTrue(runnable.wasPreInvoked());
		assertTrue(runnable.wasPostInvoked());
		assertTrue(runnable.wasSuccessful());
		
		assertEquals("test", monitor.getName());
		assertEquals(3, monitor.getTotalWork());
		// Boxing both values makes assertEquals compare them through Double.equals, which is an
		// exact match with no tolerance.
		assertEquals(Double.valueOf(3.0D), Double.valueOf(monitor.getWorked()));
		assertFalse(monitor.isCanceled());
		assertTrue(monitor.isDone());
	}
	
	public void testSuccessfulBuildSemanticsWithNullProgressMonitor() throws Exception {
		MockBuildContext buildContext = new MockBuildContext();
		MockModelRunnableWithProgress runnable = new MockModelRunnableWithProgress(buildContext);
		
		assertSame(buildContext, runnable.getBuildContext());
		
		assertTrue(runnable.getResult().isOK());
		assertFalse(runnable.wasPreInvoked());
		assertFalse(runnable.wasPostInvoked());
		assertFalse(runnable.wasSuccessful());

		// A null monitor must be tolerated: the hooks still run and the result stays OK. No
		// monitor checks follow because no monitor was passed.
		runnable.run(null);

		assertTrue(runnable.getResult().isOK());
		assertTrue(runnable.wasPreInvoked());
		assertTrue(runnable.wasPostInvoked());
		assertTrue(runnable.wasSuccessful());
	}
	
	public void testUnsuccessfulBuildWithDeclaredExceptionSemantics() throws Exception {
		MockBuildContext buildContext = new MockBuildContext();
		MockModelRunnableWithProgress runnable = new MockModelRunnableWithProgress(buildContext);
		
		assertSame(buildContext, runnable.getBuildContext());
		
		assertTrue(runnable.getResult().isOK());
		assertFalse(runnable.wasPreInvoked());
		assertFalse(runnable.wasPostInvoked());
		assertFalse(runnable.wasSuccessful());

		runnable.setFail(true);
		
		MockProgressMonitor monitor = new MockProgressMonitor();
		runnable.run(monitor);

		// The post hook still runs after a failure, but the success hook does not, and the result
		// becomes non-OK.
		assertFalse(runnable.getResult().isOK());
		assertTrue(runnable.wasPreInvoked());
		assertTrue(runnable.wasPostInvoked());
		assertFalse(runnable.wasSuccessful());
		
		assertEquals("test", monitor.getName());
		assertEquals(3, monitor.getTotalWork());
		// Only one of the three units is reported before the failure, and the monitor is left not
		// done.
		assertEquals(Double.valueOf(1.0D), Double.valueOf(monitor.getWorked()));
		assertFalse(monitor.isCanceled());
		assertFalse(monitor.isDone());
	}
	
	public void testUnsuccessfulBuildWithRuntimeExceptionSemantics() throws Exception {
		MockBuildContext buildContext = new MockBuildContext();
		MockModelRunnableWithProgress runnable = new MockModelRunnableWithProgress(buildContext);
		
		assertSame(buildContext, runnable.getBuildContext());
		
		assertTrue(runnable.getResult().isOK());
		assertFalse(runnable.wasPreInvoked());
		assertFalse(runnable.wasPostInvoked());
		assertFalse(runnable.wasSuccessful());

		runnable.setFail(true);
		// With both flags set, the test expects the same end state as the declared-exception case:
		// run returns normally, the result is non-OK and the post hook still ran.
		runnable.setFailUnexpectedly(true);
		
		MockProgressMonitor monitor = new MockProgressMonitor();
		runnable.run(monitor);
		
		assertFalse(runnable.getResult().isOK());
		assertTrue(runnable.wasPreInvoked());
		assertTrue(runnable.wasPostInvoked());
		assertFalse(runnable.wasSuccessful());
		
		assertEquals("test", monitor.getName());
		assertEquals(3, monitor.getTotalWork());
		assertEquals(Double.valueOf(1.0D), Double.valueOf(monitor.getWorked()));
		assertFalse(monitor.isCanceled());
		assertFalse(monitor.isDone());
	}
}
