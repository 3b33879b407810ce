/*
 * Hosts a single ReplaceAccessDefinitionSelectionPage in an 800 by 650 dialog centred on its
 * parent, and passes the dialog's property context to the page. The access definition chosen there
 * is read back through getAccessDefinition, which needs createPage to have run first.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.wizard.AbstractPageDialog;
import com.ibm.nex.core.ui.wizard.DialogWrapperPage;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;

import org.eclipse.swt.widgets.Shell;

public class ReplaceAccessDefinitionDialog extends AbstractPageDialog {

	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2013";
	private ReplaceAccessDefinitionSelectionPage page;

	public ReplaceAccessDefinitionDialog(Shell parentShell, String title,
			String message, String description, String sourceADName ) {
		super(parentShell, title,  message, description); 	
	}

	@Override
	protected void configureShell(Shell newShell) {
		// The size is set before the base configuration and centring comes last, so the centring
		// uses the final size.
		newShell.setSize(800, 650);
		
		super.configureShell(newShell);
		
		setLocationToCenterOfParent(newShell);
	}

	@Override
	public DialogWrapperPage createPage() {
		page = new ReplaceAccessDefinitionSelectionPage("Testing");
		page.setContext(getPropertyContext());
		return page;
	}

	public OptimAccessDefinition getAccessDefinition() {
		return page.accessDefinition;
	}
	public ReplaceAccessDefinitionSelectionPage getPage() {
		return page;
	}
}
