package com.ibm.nex.datatools.project.ui.dir.extensions.explorer;

import static org.junit.Assert.assertNull;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.Test;

import com.ibm.nex.datatools.project.ui.dir.extensions.node.OptimDirectoryNode;

/**
 * The lookup of a directory's type waits for the directory's children to be fetched; when the
 * fetch sets no type (the directory cannot be reached), the user's Cancel ends the wait.
 */
public class GetOptimDirectoryNameRunnableTest {

	/**
	 * The timeout turns a wait that never ends into a failure rather than a hung build.
	 */
	@Test(timeout = 20000)
	public void cancelEndsTheWaitForATypeThatNeverArrives() throws Exception {
		OptimDirectoryNode node = new OptimDirectoryNode("PAYROLL", "Directory", new Object());
		OptimDirectoryContentProvider contentProvider = new OptimDirectoryContentProvider() {
			@Override
			public Object[] getChildren(Object parentElement) {
				// the directory cannot be reached: no children, no type
				return new Object[0];
			}
		};
		final NullProgressMonitor monitor = new NullProgressMonitor();
		// run() waits on the calling thread, so the cancel has to come from another thread after
		// one second. If that thread is interrupted it returns without cancelling.
		Thread cancel = new Thread() {
			@Override
			public void run() {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					return;
				}
				monitor.setCanceled(true);
			}
		};
		cancel.start();

		new GetOptimDirectoryNameRunnable(node, contentProvider).run(monitor);

		// Cancelling the wait sets no type.
		assertNull(node.getType());
	}
}
