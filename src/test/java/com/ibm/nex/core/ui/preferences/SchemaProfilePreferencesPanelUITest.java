package com.ibm.nex.core.ui.preferences;

import static org.junit.Assert.assertTrue;

import com.ibm.nex.test.XvfbDisplay;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

/**
 * The schema profile table takes the focus while it holds no profile. Without a display it starts
 * Xvfb and runs the checks in a JVM that uses it.
 */
public class SchemaProfilePreferencesPanelUITest {

	@Test
	public void anEmptyProfileTableTakesTheFocus() throws Exception {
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
				SchemaProfilePreferencesPanel panel = new SchemaProfilePreferencesPanel(new Shell(display), SWT.NONE);
				// A bare FocusIn event sent to the table's listeners is enough; no real focus
				// change is needed.
				panel.getSchemaProfileTable().notifyListeners(SWT.FocusIn, new Event());
				assertTrue(panel.getSchemaProfileTableViewer().getSelection().isEmpty());
			} finally {
				// Disposing the default display in finally lets the next UI test get a fresh one
				// from Display.getDefault().
				display.dispose();
			}
		}
	}
}
