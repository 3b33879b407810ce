package com.ibm.nex.core.ui.wizard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.test.XvfbDisplay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

/**
 * The ordered list page moves the selected item up or down. Without a display it starts Xvfb and
 * runs the checks in a JVM that uses it.
 */
public class OrderedListPageUITest {

	@Test
	public void aListShrunkToOneItemWhileHiddenCannotBeMoved() throws Exception {
		XvfbDisplay.run(InDisplay.class, InDisplay::check);
	}

	public static class InDisplay {

		@Test
		public void checks() {
			check();
		}

		static void check() {
			Display display = Display.getDefault();
			try {
				List<String> list = new ArrayList<String>(Arrays.asList("A", "B"));
				OrderedListPage<String> page = new OrderedListPage<String>("order");
				// The page works on this list itself, so a change the caller makes while the page
				// is hidden shows when it is shown again.
				page.setList(list);
				page.createControl(new Shell(display));
				page.setVisible(true);
				page.setSelected("B");
				// B is second, so it can move up.
				assertTrue(page.panel.getUpButton().isEnabled());

				page.setVisible(false);
				list.remove("A");
				// Showing the page again must recompute the buttons for the single item left.
				page.setVisible(true);

				assertFalse(page.panel.getUpButton().isEnabled());
				assertFalse(page.panel.getDownButton().isEnabled());
			} finally {
				display.dispose();
			}
		}
	}
}
