package com.ibm.nex.core.ui.preferences;

import com.ibm.nex.core.ui.Messages;
import com.ibm.nex.core.ui.OptimUIPlugin;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * This class represents a preference page that is contributed to the
 * Preferences dialog. By subclassing <samp>FieldEditorPreferencePage</samp>, we
 * can use the field support built into JFace that allows us to create a page
 * that is small and knows how to save, restore and apply itself.
 * <p>
 * This page is used to modify preferences only. They are stored in the
 * preference store that belongs to the main plug-in class. That way,
 * preferences can be accessed directly via the preference store.
 */

public class OptimPreferencePage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {
	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private IWorkbench workbench;

	public static final String OPTIM_SAMPLE_INITIALIZATION_PREFERENCE = "initializeOptimSample";

	private BooleanFieldEditor optimSampleInitializationPreference;

	/**
	 * GRID layout, with no Restore Defaults or Apply buttons.
	 */
	public OptimPreferencePage() {
		super(GRID);
		noDefaultAndApplyButton();
		setPreferenceStore(OptimUIPlugin.getDefault().getPreferenceStore());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
	 */
	public void init(IWorkbench workbench) {
		// Sets the default for this key to true on every init, so the key reads as true until it
		// is stored otherwise.
		this.workbench = workbench;
		OptimUIPlugin
				.getDefault()
				.getPreferenceStore()
				.setDefault(
						OPTIM_SAMPLE_INITIALIZATION_PREFERENCE, true);		
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.preference.FieldEditorPreferencePage#createContents(org
	 * .eclipse.swt.widgets.Composite)
	 */
	protected Control createContents(Composite parent) {
		// Only a directions label is shown; optimSampleInitializationPreference is never created
		// here, so this page edits no values.
		Label label = new Label(parent, SWT.LEFT);
		label.setText(Messages.OptimPreferencePage_Directions);
		return label;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.preference.FieldEditorPreferencePage#createFieldEditors()
	 */
	protected void createFieldEditors() {
	}
}
