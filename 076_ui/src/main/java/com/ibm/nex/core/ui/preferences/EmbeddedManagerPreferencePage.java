/*
 * Shows a single HTTPS checkbox on a preference page, loaded from the plugin's preference store,
 * and saves it when the user presses OK. The list of listeners is static, so it is shared by every
 * instance of the page. performOk reads the panel, so createContents must run before it. The page
 * uses no field editors and builds its panel by hand.
 */
package com.ibm.nex.core.ui.preferences;

import com.ibm.nex.core.ui.OptimUIPlugin;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * 
 * <code>EmbeddedManagerPreferencePage</code> is the preference page for the
 * embedded manager's HTTPS protocol setting. Registered listeners are
 * notified when the setting changes.
 * 
 *
 */
public class EmbeddedManagerPreferencePage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2020  " + //$NON-NLS-1$
	"\ufffd Copyright UNICOM\ufffd Systems, Inc. 2020"; //$NON-NLS-1$

	/**
	 * EmbeddedManagerPreference HTTPS PROTOCOL preference name.
	 */
	public static final String EMBEDDED_MANAGER_HTTPS_PROTOCOL = "EM_HTTPS_PROTOCOL";
	
	/**
	 * Duplicates are kept, so a listener added twice is notified twice for each change.
	 */
	private static List<EmbeddedManagerPreferencePageListener> listeners = new ArrayList<EmbeddedManagerPreferencePageListener>();
	
	/**
	 * The workbench argument.
	 */
	private IWorkbench workbench;
	private EmbeddedManagerPreferencesPanel panel;
	
	public static void addListener(EmbeddedManagerPreferencePageListener listener) {
		listeners.add(listener);
	}
	
	public static void removeListener(EmbeddedManagerPreferencePageListener listener) {
		listeners.remove(listener);
	}
	
	public EmbeddedManagerPreferencePage() {
		super();

		// The store must be set here, before createContents reads the saved value from it.
		super.setPreferenceStore(OptimUIPlugin.getDefault().getPreferenceStore());
	}

	@Override
	public void init(IWorkbench workbench) {
		this.workbench = workbench;
	}
	
	@Override
	protected Control createContents(Composite parent) {
		panel = new EmbeddedManagerPreferencesPanel(parent, SWT.NONE);
		
		// A key with no stored value or default reads as false, so the checkbox starts unchecked.
		panel.getHttpsCheckbox().setSelection(getPreferenceStore().getBoolean(EMBEDDED_MANAGER_HTTPS_PROTOCOL));

		return panel;
	}

	@Override
	protected void createFieldEditors() {
		
	}
	
	@Override
	public boolean performOk() {
		boolean oldValue = getPreferenceStore().getBoolean(EMBEDDED_MANAGER_HTTPS_PROTOCOL);
		boolean newValue = panel.getHttpsCheckbox().getSelection();
		
		// If the stored value is true and the box is unchecked, false is stored and each listener
		// is notified once. If the two values match, nothing is stored or notified.
		if ( oldValue != newValue ) {
			getPreferenceStore().setValue(EMBEDDED_MANAGER_HTTPS_PROTOCOL, newValue);
			
			for (EmbeddedManagerPreferencePageListener listener : listeners) {
				listener.notifyPreferenceChanged();
			}
		}
		
		return super.performOk();
	}
}
