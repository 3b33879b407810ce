/*
 * Checks that moving a folder node of the data project explorer keeps the parent links consistent,
 * for ServiceFolder, DataAccessPlanFolder and MdsModelFolder. Each case builds three parentless
 * ServiceFolders and creates the folder under the first. It then calls setParent with the second
 * and then the third, and hands the result to one shared assertion.
 */
package com.ibm.nex.datatools.project.ui.svc.extensions.providers.content.node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.VirtualFolderNode;
import com.ibm.nex.datatools.project.ui.mds.extensions.providers.content.node.MdsModelFolder;
import com.ibm.nex.datatools.project.ui.policy.extensions.providers.content.node.DataAccessPlanFolder;

/**
 * A folder node of the data project explorer moved twice, as the content providers move the
 * folders they find under a new node, ends up among the children of its last parent only.
 */
public class ServiceFolderTest {

	private static ServiceFolder folder(String name) {
		// The same string serves as both name arguments and the parent is null, so these folders
		// are roots.
		return new ServiceFolder(name, name, null);
	}

	private static void assertMovedTwice(VirtualFolderNode moved, ServiceFolder first, ServiceFolder second, ServiceFolder third) {
		assertFalse(first.getChildren().contains(moved));
		assertFalse(second.getChildren().contains(moved));
		// A count of exactly one rules out the moved folder being listed twice under its last
		// parent.
		assertEquals(1, third.getChildren().size());
		assertTrue(third.getChildren().contains(moved));
		assertEquals(third, moved.getParent());
	}

	@Test
	public void aServiceFolderMovedTwiceStaysUnderItsLastParentOnly() {
		ServiceFolder first = folder("first"), second = folder("second"), third = folder("third");
		ServiceFolder services = new ServiceFolder("services", "Services", first);
		services.setParent(second);
		services.setParent(third);
		assertMovedTwice(services, first, second, third);
	}

	@Test
	public void aPlanOrModelFolderMovedTwiceStaysUnderItsLastParentOnly() {
		ServiceFolder first = folder("first"), second = folder("second"), third = folder("third");
		DataAccessPlanFolder plans = new DataAccessPlanFolder("plans", "Plans", first);
		// Only this case lists the folder among the first parent's children by hand, so the check
		// also covers removal from a list the folder really was in.
		first.getChildren().add(plans);
		plans.setParent(second);
		plans.setParent(third);
		assertMovedTwice(plans, first, second, third);

		// Fresh parents are needed, since the first three already hold, or held, the plans folder.
		first = folder("first");
		second = folder("second");
		third = folder("third");
		MdsModelFolder models = new MdsModelFolder("models", "Models", first);
		models.setParent(second);
		models.setParent(third);
		assertMovedTwice(models, first, second, third);
	}
}
