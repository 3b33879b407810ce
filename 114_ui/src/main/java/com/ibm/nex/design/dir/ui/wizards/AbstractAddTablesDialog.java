/*
 * Declares an abstract page dialog that hands its parent shell, id, title and description straight
 * to its base and requires each subclass to supply a table-selection property name.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.wizard.AbstractPageDialog;

import org.eclipse.swt.widgets.Shell;

public abstract class AbstractAddTablesDialog extends AbstractPageDialog {

	public static final String COPYRIGHT = "\u00a9 Copyright Acme Software Co. 2010";

	public AbstractAddTablesDialog(Shell parentShell, String id, String title, String description) {
		super(parentShell, id, title, description);
	}
	
	public abstract String getTableSelectionPropertyName();
	
}
