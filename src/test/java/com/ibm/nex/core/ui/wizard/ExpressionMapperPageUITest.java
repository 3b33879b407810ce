/*
 * Builds an ExpressionMapperPage on a real shell and drives its panel's widgets as a user would:
 * select a left element, type an expression, press Add. It checks that a mapping made while the
 * check box is checked from code is stored with its flag, and that clearMappings empties both the
 * page's map and the panel's table, so only later mappings remain.
 */
package com.ibm.nex.core.ui.wizard;

import static org.junit.Assert.assertEquals;

import com.ibm.nex.test.XvfbDisplay;

import java.util.ArrayList;
import java.util.Arrays;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

/**
 * The expression mapper page maps left elements to flagged expressions. Without a display it
 * starts Xvfb and runs the checks in a JVM that uses it.
 */
public class ExpressionMapperPageUITest {

	@Test
	public void mappingsFollowClearAndTheCheckBoxSetFromCode() throws Exception {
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
				ExpressionMapperPage page = new ExpressionMapperPage("mapper");
				page.setUseCheckBox(true);
				page.setLeftList(new ArrayList<Object>(Arrays.asList("A", "B")));
				page.createControl(new Shell(display));
				page.setVisible(true);
				// The page's control is the panel itself, so the cast gives access to the widgets
				// to drive.
				ExpressionMapperPanel panel = (ExpressionMapperPanel) page.getControl();

				page.setCheckBoxToChecked(true);
				map(panel, "A", "X");
				// Expression X for A is stored as IX while the box is checked.
				assertEquals("IX", page.getMappings().get("A"));

				page.clearMappings();
				map(panel, "B", "Y");
				// Only B's mapping remains, so the clear reached both the stored map and the table
				// rows.
				assertEquals(1, page.getMappings().size());
				assertEquals(1, panel.getMapListViewer().getTable().getItemCount());
			} finally {
				display.dispose();
			}
		}

		private static void map(ExpressionMapperPanel panel, String left, String expression) {
			panel.getLeftListViewer().setSelection(new StructuredSelection(left));
			panel.getRightTextField().setText(expression);
			// Firing Selection on the Add button runs its listeners without a real click; SWT
			// supplies an event when null is passed.
			panel.getAddButton().notifyListeners(SWT.Selection, null);
		}
	}
}
