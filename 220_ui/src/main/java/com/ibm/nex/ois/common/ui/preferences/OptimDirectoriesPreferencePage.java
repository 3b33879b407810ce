/*
 * Preference page that lists the Optim directory schema profiles and stores them in the common UI
 * plugin's preference store. It reuses the generic schema profile page, relabels its profile table
 * and attaches a help context. It also supplies the Optim directory add dialog in place of the
 * generic one.
 */
package com.ibm.nex.ois.common.ui.preferences;

import com.ibm.nex.core.ui.preferences.AddSchemaProfileDialog;
import com.ibm.nex.core.ui.preferences.SchemaProfilePreferencePage;
import com.ibm.nex.core.ui.wizard.ContextIdHelper;
import com.ibm.nex.ois.common.ui.CommonUIPlugin;
import com.ibm.nex.ois.common.ui.util.Messages;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.PlatformUI;

/**
 * 
 * The Optim directories preference page.
 * 
 */
public class OptimDirectoriesPreferencePage extends SchemaProfilePreferencePage {

	/** Represents the copyright. */
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$

	@Override
	protected Control createContents(Composite parent) {
		// The label is set only after the inherited contents exist, because the panel and its
		// table label are created by the superclass.
		Control contents = super.createContents(parent);
		panel.getSchemaProfileTableLabel().setText(
				Messages.OptimDirectoriesPreferencePage_ProfileTableLabel);
		
		String contextId = ContextIdHelper.getDefault().getContextId(this);
		
		// Help is attached only when the helper returns a context id for this page.
		if (contextId != null) {
			PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, contextId);
		}
		
		return contents;
	}

	@Override
	protected AddSchemaProfileDialog createAddSchemaProfileDialog() {
		// The dialog is built with the shell-only constructor, and its name, title and message are
		// supplied through setters afterwards.
		AddOptimDirectoryProfileDialog optimDirectoryProfileDialog = new AddOptimDirectoryProfileDialog(
				getShell());
		optimDirectoryProfileDialog
				.setName(Messages.OptimDirectoriesPreferencePage_AddDialogName);
		optimDirectoryProfileDialog
				.setTitle(Messages.OptimDirectoriesPreferencePage_AddDialogTitle);
		optimDirectoryProfileDialog
				.setMessage(Messages.OptimDirectoriesPreferencePage_AddDialogMessage);
		return optimDirectoryProfileDialog;
	}

	@Override
	protected IPreferenceStore doGetPreferenceStore() {
		return CommonUIPlugin.getDefault().getPreferenceStore();
	}
}
