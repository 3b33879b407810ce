package com.ibm.nex.core.ui.tree;

import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.junit.Test;

import com.ibm.nex.test.XvfbDisplay;

/**
 * The key nodes of the tree show the child image and the value nodes the grandchild image. Images
 * need a display, so without one the check runs in a JVM that uses Xvfb.
 */
public class StringToListOfStringsMapTreeRootNodeTest {

	@Test
	public void childrenShowTheImagesSet() throws Exception {
		XvfbDisplay.run(InDisplay.class, InDisplay::run);
	}

	public static class InDisplay {

		@Test
		public void checks() throws Exception {
			run();
		}

		static void run() throws Exception {
			Display display = Display.getDefault();
			Image child = new Image(display, 1, 1);
			Image grandChild = new Image(display, 1, 1);
			try {
				StringToListOfStringsMapTreeRootNode root = new StringToListOfStringsMapTreeRootNode("root",
						Collections.singletonMap("key", Arrays.asList("value")));
				root.setChildImage(child);
				root.setGrandChildImage(grandChild);

				List<TableTreeRootNode> children = root.getChildren();

				assertSame(child, children.get(0).getImage());
				assertSame(grandChild, children.get(0).getChildren().get(0).getImage());
			} finally {
				child.dispose();
				grandChild.dispose();
			}
		}
	}
}
