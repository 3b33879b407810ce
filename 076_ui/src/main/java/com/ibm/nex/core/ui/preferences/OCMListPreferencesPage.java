/*
 * Workbench preference page that shows an OCMListPreferencesPanel in place of field editors, and
 * hands Restore Defaults and OK to that panel.
 */
package com.ibm.nex.core.ui.preferences;

import com.ibm.nex.core.ui.OptimUIPlugin;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class OCMListPreferencesPage extends FieldEditorPreferencePage implements
		IWorkbenchPreferencePage {
	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2021 " + //$NON-NLS-1$
            " \ufffd Copyright UNICOM\ufffd Systems, Inc. 2021"; //$NON-NLS-1$
	private IWorkbench workbench;
	private OCMListPreferencesPanel panel;


	public OCMListPreferencesPage() {
		super();
		// The plugin's store backs the page, while the panel writes the OCM list itself through
		// OCMListPreferencesUtilities.
		setPreferenceStore(OptimUIPlugin.getDefault().getPreferenceStore());
	}

	@Override
	public void init(IWorkbench workbench) {
		this.workbench = workbench;
	}

	@Override
	protected Control createContents(Composite parent) {
		panel = new OCMListPreferencesPanel(parent, SWT.NONE);
		return panel;
	}

	@Override 
	protected void createFieldEditors( ) {
		//Overridden to satisfy abstract parent method.
	}

	@Override
	protected void performDefaults() {
		// Hands the whole reset to the panel, which rebuilds from the list it loaded when it was
		// built.
		panel.restoreDefaults();
	}

	public boolean performOk() {
		// Panel changes are written to preferences before the inherited OK handling runs.
		panel.updateDesignerPreferences();
		return super.performOk();

	}
}
