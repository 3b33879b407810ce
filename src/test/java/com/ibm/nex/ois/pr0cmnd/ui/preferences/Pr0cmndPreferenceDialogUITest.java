package com.ibm.nex.ois.pr0cmnd.ui.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.core.ui.ServerPreference;
import com.ibm.nex.ois.pr0cmnd.ui.util.Messages;
import com.ibm.nex.test.XvfbDisplay;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

/**
 * Opens the server dialog of the command processor preferences and types the server name: an
 * empty or taken name keeps OK disabled, a new name is what OK hands back. Without a display it
 * starts Xvfb and runs the checks in a JVM that uses it (as RequestPanelsUITest does).
 */
public class Pr0cmndPreferenceDialogUITest {

	@Test
	public void serverNameMustBeGivenAndUnique() throws Exception {
		// Per the class comment, without a display this starts Xvfb and runs InDisplay in a JVM
		// that uses it.
		XvfbDisplay.run(InDisplay.class, InDisplay::check);
	}

	/**
	 * checks() gives that JVM a JUnit test to run, and the method reference passes the same check.
	 */
	public static class InDisplay {

		@Test
		public void checks() {
			check();
		}

		static void check() {
			Display display = Display.getDefault();
			try {
				List<ServerPreference> servers = new ArrayList<ServerPreference>();
				servers.add(new ServerPreference("SERVER1", "first"));
				Pr0cmndPreferenceDialog dialog = new Pr0cmndPreferenceDialog(new Shell(display));
				dialog.setServerPreferences(servers);
				// Without blocking, open returns at once, so this thread can drive the dialog.
				dialog.setBlockOnOpen(false);
				dialog.open();
				Text name = findText(dialog.getShell());
				Button ok = findButton(dialog.getShell(), IDialogConstants.OK_LABEL);
				// The name starts empty, so OK is disabled and the required-name message shows.
				assertFalse(ok.isEnabled());
				assertEquals(Messages.Pr0cmndPreferenceDialog_ServerNameRequired, dialog.getErrorMessage());

				name.setText("SERVER1");
				assertFalse(ok.isEnabled());
				assertEquals(Messages.Pr0cmndPreferenceDialog_ServerNameNotUnique, dialog.getErrorMessage());

				// The surrounding spaces are trimmed, so this counts as a new name and SERVER2 is
				// what OK hands back.
				name.setText(" SERVER2 ");
				assertTrue(ok.isEnabled());
				assertNull(dialog.getErrorMessage());
				ok.notifyListeners(SWT.Selection, null);
				assertEquals("SERVER2", dialog.getServerPreference().getServerName());
			} finally {
				// Runs even when an assertion fails, so the display is never left open.
				display.dispose();
			}
		}

		/** The first text field of the dialog area is the server name. */
		private static Text findText(Composite parent) {
			// Depth-first, so a bordered editable Text in an earlier composite wins over later
			// siblings. Returns null if there is none.
			for (Control child : parent.getChildren()) {
				if (child instanceof Text && (child.getStyle() & SWT.BORDER) != 0 && ((Text) child).getEditable()) {
					return (Text) child;
				}
				if (child instanceof Composite) {
					Text text = findText((Composite) child);
					if (text != null) {
						return text;
					}
				}
			}
			return null;
		}

		/**
		 * Depth-first search for the exact label, where the first match wins and null means none.
		 */
		private static Button findButton(Composite parent, String text) {
			for (Control child : parent.getChildren()) {
				if (child instanceof Button && text.equals(((Button) child).getText())) {
					return (Button) child;
				}
				if (child instanceof Composite) {
					Button button = findButton((Composite) child, text);
					if (button != null) {
						return button;
					}
				}
			}
			return null;
		}
	}
}
