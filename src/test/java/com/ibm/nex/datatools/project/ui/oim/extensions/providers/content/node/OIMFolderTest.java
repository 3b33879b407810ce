package com.ibm.nex.datatools.project.ui.oim.extensions.providers.content.node;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The folder of the interoperability models in the data project explorer, moved to another node
 * (as when its project is renamed).
 */
public class OIMFolderTest {

	/** A folder moved twice shows only under the node it was moved to last. */
	@Test
	public void aFolderMovedTwiceShowsUnderItsLastParentOnly() {
		OIMFolder first = new OIMFolder("first", "First", null);
		OIMFolder second = new OIMFolder("second", "Second", null);
		OIMFolder third = new OIMFolder("third", "Third", null);
		// Created under first, so first's children hold the folder until it is moved.
		OIMFolder folder = new OIMFolder("models", "Models", first);

		// Each move must take the folder out of its previous parent's children. The second move
		// checks this for a parent that was itself only a move target.
		folder.setParent(second);
		folder.setParent(third);

		assertFalse(first.getChildren().contains(folder));
		assertFalse(second.getChildren().contains(folder));
		assertTrue(third.getChildren().contains(folder));
		assertEquals(third, folder.getParent());
	}
}
