/*
 * Checks the designer as it comes up in a running workbench, with the checks in a nested Runnable
 * that WorkbenchHost runs there. They read the active perspective, the wizards of the design
 * directory's category in the new wizard registry, and the preference page selected when the
 * preference dialog opens on the management console page's id.
 */
package com.ibm.nex.designer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.design.dir.ui.explorer.WorkbenchHost;
import com.ibm.nex.design.dir.ui.preferences.OCMPreferencePage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PreferencesUtil;
import org.eclipse.ui.wizards.IWizardCategory;
import org.eclipse.ui.wizards.IWizardDescriptor;
import org.junit.Test;

/**
 * The designer as bin/launcher starts it: the designer perspective opens first, File > New lists
 * the design directory's wizards, and the preference page of the management console opens under
 * the suite's preferences.
 */
public class DesignerStartTest {

	@Test
	public void theDesignerOpensItsPerspectiveWizardsAndPreferences() throws Throwable {
		// The assertions run inside InDesigner; this method only hands the class to WorkbenchHost.
		WorkbenchHost.runInWorkbench(InDesigner.class);
	}

	/** Runs in the designer. */
	public static class InDesigner implements Runnable {

		@Override
		public void run() {
			IWorkbench workbench = PlatformUI.getWorkbench();
			// The perspective of the active page of the active window is the first one opened.
			assertEquals("com.ibm.nex.designer.ui.perspectives.OptimDesignerPerspective",
					workbench.getActiveWorkbenchWindow().getActivePage().getPerspective().getId());

			// The category path is a single segment, "com.ibm.nex.design.dir.ui.wizards".
			IWizardCategory category = workbench.getNewWizardRegistry().getRootCategory().findCategory(
					new org.eclipse.core.runtime.Path("com.ibm.nex.design.dir.ui.wizards"));
			List<String> wizards = new ArrayList<String>();
			for (IWizardDescriptor wizard : category.getWizards()) {
				wizards.add(wizard.getLabel());
			}
			// On failure the message shows every label found in the category.
			assertTrue(wizards.toString(), wizards.contains("Directory Connection") && wizards.contains("Data Store Alias"));

			// The dialog is opened on the page id, with no filter of other pages and no data for
			// the page.
			PreferenceDialog dialog = PreferencesUtil.createPreferenceDialogOn(workbench.getActiveWorkbenchWindow().getShell(),
					"com.ibm.nex.design.dir.ui.preferences.OCMPreferencePage", null, null);
			try {
				// create() builds the dialog so its selected page exists; close() in the finally
				// block runs even when the check fails.
				dialog.create();
				assertTrue(dialog.getSelectedPage() instanceof OCMPreferencePage);
			} finally {
				dialog.close();
			}
		}
	}
}
