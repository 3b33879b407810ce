/*
 * Preference page with a single checkbox that controls whether policy application asks for
 * confirmation, stored under the key policyconfirmation in the plugin's preference store. The
 * workbench builds it through the constructor, which binds the store; then init, which sets the
 * default to true; then createContents, whose super call creates the field area and runs
 * createFieldEditors. Both createContents and createFieldEditors attach a help context when
 * ContextIdHelper supplies one.
 */
package com.ibm.nex.datatools.policy.ui.preferences;

import com.ibm.nex.core.ui.wizard.ContextIdHelper;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.utils.Messages;

import org.eclipse.gmf.runtime.common.ui.preferences.CheckBoxFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/**
 * Preference page for the apply policy confirmation preference
 */
public class PrivacyPreferencePage 
	extends FieldEditorPreferencePage 
	implements IWorkbenchPreferencePage {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	private CheckBoxFieldEditor applyPolicyConfirmationEditor;
	
	/**
	 * Key shared with any code that reads this setting from the plugin's preference store.
	 */
	public static final String APPLY_POLICY_CONFIRMATION_PREFERENCE = "policyconfirmation"; //$NON-NLS-1$
	
	/**
	 * Constructs a new PrivacyPreferencePage.
	 */
	public PrivacyPreferencePage() {
		// The store must be set before field editors are added, because addField loads and saves
		// the checkbox value through it.
		setPreferenceStore(DataAccessPlanUIPlugin.getDefault().getPreferenceStore());
	}
	
	/**
	 * @see org.eclipse.jface.preference.PreferencePage#createContents(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected Control createContents(Composite parent) {
		// A null id means no help context is registered for this page, so attaching help is
		// skipped.
		String contextId = ContextIdHelper.getDefault().getContextId(this);
		if (contextId != null) {
			PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, contextId);
		}
		// The superclass builds the field-editor area, and that build calls createFieldEditors.
		return super.createContents(parent);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.FieldEditorPreferencePage#createFieldEditors()
	 */
	@Override
	protected void createFieldEditors() {
		
		// The editor's parent must come from getFieldEditorParent so the page can lay out its
		// fields.
		Composite parent = getFieldEditorParent();
		
		applyPolicyConfirmationEditor = new CheckBoxFieldEditor(APPLY_POLICY_CONFIRMATION_PREFERENCE, 
				Messages.PrivacyPreferencePage_ApplyPolicyConfirmation, parent);
		// Registering the editor lets the page load its value, store it on OK or Apply, and
		// restore the default.
		addField(applyPolicyConfirmationEditor);
		applyPolicyConfirmationEditor.getCheckbox().setFocus();
 		
		
		// Help is attached again here, on the field-editor parent, so it also covers the area that
		// holds the checkbox.
		String contextId = ContextIdHelper.getDefault().getContextId(this);
		if (contextId != null) {
			PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, contextId);
		}
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
	 */
	public void init(IWorkbench workbench) {
		
		// set defaults
		DataAccessPlanUIPlugin.getDefault().getPreferenceStore()
			.setDefault(APPLY_POLICY_CONFIRMATION_PREFERENCE, true);
	}
}
