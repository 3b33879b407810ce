/*
 * Builds real SWT widgets on one display and checks three request-UI pieces in turn: a one-page
 * wizard around the platform selection page, the command processor preference panel in a bare
 * shell, and the page list of the load request wizard. The JUnit entry passes the nested class and
 * its check method to XvfbDisplay.run, and check does all the work. The display is disposed in a
 * finally block, whichever assertion fails.
 */
package com.ibm.nex.ois.resources.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.ois.pr0cmnd.ui.preferences.Pr0cmndPreferencePanel;
import com.ibm.nex.ois.resources.ui.delete.DeleteRequestWizardContext;
import com.ibm.nex.ois.resources.ui.load.LoadRequestWizard;
import com.ibm.nex.ois.resources.ui.util.Messages;
import com.ibm.nex.test.XvfbDisplay;

import java.lang.reflect.Proxy;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

/**
 * Opens a request wizard page of the request UI and the command processor preference panel, and
 * drives the platform choice. Without a display it starts Xvfb and runs the checks in a JVM that
 * uses it.
 */
public class RequestPanelsUITest {

	@Test
	public void requestWizardAndPreferencePanelOpen() throws Exception {
		XvfbDisplay.run(InDisplay.class, InDisplay::check);
	}

	public static class InDisplay {

		@Test
		public void checks() {
			check();
		}

		static void check() {
			// Display.getDefault creates the display on its first call in this thread; disposing
			// it at the end also disposes every shell opened here.
			Display display = Display.getDefault();
			try {
				DeleteRequestWizardContext context = new DeleteRequestWizardContext();
				final OSPlatformSelectionPage page = new OSPlatformSelectionPage("osPlatformSelectionPage",
						Messages.NewRequestWizard_PlatformSelectionTitle, null);
				page.setContext(context);
				// A throwaway wizard holding only this page; the test closes the dialog rather
				// than finishing it, so performFinish is not called.
				Wizard wizard = new Wizard() {
					@Override
					public void addPages() {
						addPage(page);
					}

					@Override
					public boolean performFinish() {
						return true;
					}
				};
				WizardDialog dialog = new WizardDialog(new Shell(display), wizard);
				// create builds the shell and page controls without entering a modal event loop,
				// so the test can keep driving the widgets afterwards.
				dialog.create();
				dialog.getShell().setVisible(true);
				// No platform has been chosen yet, so the page starts incomplete.
				assertTrue(!page.isPageComplete());

				Button zos = findButton((Composite) page.getControl(), Messages.OSPlatformSelectionPage_ZOSName);
				assertNotNull(zos);
				// In SWT, setSelection fires no event, so the Selection notification is sent by
				// hand to run the page's listener, which writes the choice into the shared
				// context.
				zos.setSelection(true);
				zos.notifyListeners(SWT.Selection, null);
				assertEquals(OSPlatformType.ZOS, context.getPlatformType());
				assertTrue(page.isPageComplete());
				dialog.close();

				Shell shell = new Shell(display);
				Pr0cmndPreferencePanel panel = new Pr0cmndPreferencePanel(shell, SWT.NONE);
				shell.open();
				assertEquals(com.ibm.nex.ois.pr0cmnd.ui.util.Messages.Pr0cmndPreferencePanel_ServerGroupLabel,
						panel.getServerGroup().getText());
				// The server preference table is expected to be built with two columns.
				assertEquals(2, panel.getServerPreferenceTable().getColumnCount());
				shell.close();

				// the load request wizard holds the page of the z/OS load plus utility
				LoadRequestWizard loadWizard = new LoadRequestWizard();
				// addPages reads the selected project, so a proxy IProject is set whose every
				// method answers null; a call to a method returning a primitive would throw
				// NullPointerException on it.
				loadWizard.getContext().setSelectedProject((IProject) Proxy.newProxyInstance(IProject.class.getClassLoader(),
						new Class<?>[] { IProject.class }, (proxy, method, args) -> null));
				loadWizard.addPages();
				assertNotNull(loadWizard.getPage("loadRequestLoadPlusUtilityPropertiesPage"));
			} finally {
				display.dispose();
			}
		}

		/**
		 * Depth-first search through nested composites for the first button whose text equals the
		 * label; it returns null when none matches, which the assertNotNull after it turns into a
		 * plain failure.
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
