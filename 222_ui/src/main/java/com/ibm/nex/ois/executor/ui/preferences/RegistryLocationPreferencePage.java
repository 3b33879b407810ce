/*
 * Shows a one-field preference page for the registry URL, stored under the "registryURL" key in
 * the executor plugin's preference store. createFieldEditors builds the text editor and attaches
 * context help when an id is found. performOk checks the trimmed text before letting the base
 * class save. A blank value is accepted. A value that is not a well-formed URL, or whose protocol
 * is neither http nor https, keeps the page open with an error message.
 */
package com.ibm.nex.ois.executor.ui.preferences;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.ui.wizard.ContextIdHelper;
import com.ibm.nex.ois.executor.ui.ExecutorUIPlugin;
import com.ibm.nex.ois.executor.ui.util.Messages;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

/**
 * Preference page for the registry location URL, which must be an HTTP or HTTPS URL when given.
 */
public class RegistryLocationPreferencePage 
	extends FieldEditorPreferencePage implements IWorkbenchPreferencePage, ExecutorPreferenceConstants {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/* The workbench. */
	private IWorkbench workbench;
	/* The editor for the registry URL. */
	private StringFieldEditor registryURLEditor;

	/**
	 * Constructor.
	 */
	public RegistryLocationPreferencePage() {
		super(FieldEditorPreferencePage.GRID);
		// The store is set here so the field editor added in createFieldEditors reads and writes
		// the executor plugin's values.
		setPreferenceStore(ExecutorUIPlugin.getDefault().getPreferenceStore());
	}

	/**
	 * Initialize the preference page.
	 */
	public void init(IWorkbench workbench) {
		this.workbench = workbench;
	}
    
    @Override
    public boolean performOk() {
        // Only the trimmed text is checked, so surrounding spaces pass the check while the editor
        // keeps the text as typed.
        String value = registryURLEditor.getStringValue().trim();
        
        if (!value.isEmpty()) {
        
            try {
                URL url = new URL(value);
                String procotol = url.getProtocol();
                
                if (!procotol.equals("http") && !procotol.equals("https")) {
                    setMessage(MessageFormat.format(Messages.RegistryLocationPreferencePage_NotHTTPOrHTTPSMessage, new Object[] {value}), ERROR);
                    return false;
                }
                
            } catch (MalformedURLException e) {
                // Text with no scheme, such as "registry", throws MalformedURLException and is
                // reported here.
                setMessage(MessageFormat.format(Messages.RegistryLocationPreferencePage_InvalidURLMessage, new Object[] {value}), ERROR);
                return false;
            }
            
        }
        
        // Clearing the message removes any error left from an earlier failed attempt before the
        // values are saved.
        setMessage(null);
        return super.performOk();
    }
	
	/**
	 * Create the field editors.
	 */
	protected void createFieldEditors() {
		Composite parent = getFieldEditorParent();
		registryURLEditor = new StringFieldEditor("registryURL", Messages.RegistryLocationPreferencePage_RegistryLocation, parent); //$NON-NLS-1$
		addField(registryURLEditor);
		registryURLEditor.getTextControl(parent).setFocus();
		
        String contextId = ContextIdHelper.getDefault().getContextId(this);
        
        // Help is attached to the editor's parent only when a context id is found for this page.
        if (contextId != null) {
            IWorkbenchHelpSystem helpSystem = PlatformUI.getWorkbench().getHelpSystem();
            helpSystem.setHelp(parent, contextId);
        }
	}

}
