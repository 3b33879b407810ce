package com.ibm.nex.design.dir.ui.explorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.core.ui.UIUtilities;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.CreateDesignDirectoryNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DefaultOCMNode;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.junit.Test;

/**
 * The explorer's root opens only while the user is signed in to the management console the
 * preferences name; signed in, without a directory connection, it offers to create a directory.
 * The explorer is the one the designer perspective shows as the designer starts.
 */
public class DesignDirectoryExplorerSignInTest {

	/**
	 * The body runs inside a workbench, because the explorer and its content provider exist only
	 * there.
	 */
	@Test
	public void theRootOpensOnlyForTheSignedInManagementConsole() throws Throwable {
		DesignDirectoryContentProviderTest.runInWorkbench(SignIn.class);
	}

	/** Runs in the workbench. */
	public static class SignIn extends DesignDirectoryContentProviderTest.InWorkbench {

		@Override
		protected void test() throws Exception {
			CommonViewer viewer = explorer().getCommonViewer();
			ITreeContentProvider provider = (ITreeContentProvider) viewer.getContentProvider();
			// The first element of the connections input is the console root, and it is empty
			// until someone signs in.
			DefaultOCMNode root = (DefaultOCMNode) provider.getElements(connections)[0];
			assertFalse(provider.hasChildren(root));
			assertEquals(0, provider.getChildren(root).length);

			// The host and port given here must be the ones the preferences name, or signing in
			// would not open the root.
			DesignDirectoryUI.getDefault().setOcmAuthorized(true, "localhost", "9443", "tester", "secret");
			assertTrue(provider.hasChildren(root));
			Object[] children = provider.getChildren(root);
			assertEquals(1, children.length);
			assertTrue(children[0] instanceof CreateDesignDirectoryNode);

			// the sign-in holds for the console it was made to, no longer once another one is chosen
			UIUtilities.setPreferenceValue(DesignDirectoryUI.PLUGIN_ID, "DSIHost", "elsewhere");
			// Changing only the DSIHost preference closes the root again, while the sign-in itself
			// is left as it was.
			assertFalse(provider.hasChildren(root));
		}
	}
}
