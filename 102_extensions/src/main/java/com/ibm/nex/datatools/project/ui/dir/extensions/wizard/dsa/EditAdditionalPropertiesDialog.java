/*
 * A dialog that holds one EditAdditionalPropertiesPage for editing a table of key/value
 * properties. The caller may set initial entries before the dialog opens; they are kept in a
 * private copy and pushed into the page when the contents are created. getTableEntries reads the
 * edited entries back from the page. The shell can be minimised and maximised.
 */
package com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa;

import com.ibm.nex.core.ui.wizard.AbstractPageDialog;
import com.ibm.nex.core.ui.wizard.DialogWrapperPage;
import com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages;

import java.util.Properties;
import java.util.Set;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class EditAdditionalPropertiesDialog extends AbstractPageDialog {
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$
	/**
	 * This size is applied every time the contents are created, replacing the size the layout
	 * computed.
	 */
	private static Point dialogSize = new Point(600, 450);

	private Properties initialTableEntries = new Properties();
	private EditAdditionalPropertiesPage editParameterPage;
	
	public EditAdditionalPropertiesDialog(Shell parentShell, String name, String title, String message) {
		super(parentShell, name, title, message);
		setShellStyle(getShellStyle() | SWT.MIN | SWT.MAX);
	}
	
	@Override
	public DialogWrapperPage createPage() {
		editParameterPage = new EditAdditionalPropertiesPage(Messages.EditAdditionalPropertiesDialog_PageName);
		return editParameterPage;
	}
	
	/**
	 * The initial entries are pushed into the page here rather than in setInitialTableEntries, so
	 * they can be set before the dialog's controls exist.
	 */
	@Override
	protected Control createContents(Composite parent) {
		Control control = super.createContents(parent);
		editParameterPage.setTableEntries(initialTableEntries);
		getShell().setSize(dialogSize);
		return control;
	}

	/**
	 * Only valid after the page has been created; before that editParameterPage is null.
	 */
	public Properties getTableEntries() {
		return editParameterPage.getTableEntries();
	}
	
	/**
	 * Replaces the earlier copy with the string keys of the argument, including its defaults; a
	 * null argument keeps the earlier entries.
	 */
	public void setInitialTableEntries(Properties initialTableEntries) {
		if (initialTableEntries != null) {
			this.initialTableEntries.clear();
			Set<String> keys = initialTableEntries.stringPropertyNames();
			for (String key : keys) {
				this.initialTableEntries.setProperty(key, initialTableEntries.getProperty(key));	
			}					
		}
	}
}
