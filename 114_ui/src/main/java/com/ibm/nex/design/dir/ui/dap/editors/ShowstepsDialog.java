package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.ui.wizard.AbstractTitleAreaDialog;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Show Steps of the access definition in the editor: the steps by which an extract of it visits
 * its tables, which <code>ShowstepsExplanation</code> tells from the extract engine's plan.
 * The plan is made by the extract engine of the Distributed runtime, which is not part of this
 * installation; without it no plan can be had, and the dialog says so.
 */
public class ShowstepsDialog extends AbstractTitleAreaDialog {

	private AccessDefinitionEditorPropertyContext propertyContext;

	public ShowstepsDialog(Shell parentShell, AccessDefinitionEditorPropertyContext propertyContext) {
		super(parentShell, Messages.ShowstepsDialog_Name, Messages.ShowstepsDialog_Title, Messages.ShowstepsDialog_Message);
		// The dialog is resizable because the text below fills the dialog area.
		setShellStyle(getShellStyle() | SWT.RESIZE);
		this.propertyContext = propertyContext;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		setDialogElements();
		Text stepsText = new Text(area, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.READ_ONLY);
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
		// The hints set only the first size, 500 by 200. The text grows with the dialog.
		data.heightHint = 200;
		data.widthHint = 500;
		stepsText.setLayoutData(data);
		// The name is empty when the context has no model entity yet. It is the only argument of
		// the message.
		String name = propertyContext.getModelEntity() == null ? "" : propertyContext.getModelEntity().getModelEntity().getName(); //$NON-NLS-1$
		stepsText.setText(MessageFormat.format(Messages.ShowstepsDialog_NoPlan, new Object[] { name }));
		return area;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// There is only an OK button and no Cancel, because the dialog changes nothing.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
	}

	/**
	 * The steps are only shown, whether the access definition can be edited or not.
	 */
	public void setReadOnly(boolean readOnly) {
	}
}
