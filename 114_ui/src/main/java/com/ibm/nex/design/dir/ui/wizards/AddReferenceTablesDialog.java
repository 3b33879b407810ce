package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.wizard.DialogWrapperPage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Finds tables of a data store by schema and table pattern and lets the user select one or, by
 * default, several of them. The property context given holds the data store model to start from
 * and the three-part names of the tables already there (EXISTING_TABLE_LIST), which are not
 * offered again; on OK the context holds the selection in the property named by
 * {@link #getTableSelectionPropertyName()}: a list of raw tables, or a single raw table when only
 * one may be selected.
 */
public class AddReferenceTablesDialog extends AbstractAddTablesDialog {

	private boolean multiSelection;

	private ReferenceTablesSelectionPage page;

	public AddReferenceTablesDialog(Shell parentShell, String name, String title, String message) {
		// Selection of several tables is the default.
		this(parentShell, name, title, message, true);
	}

	public AddReferenceTablesDialog(Shell parentShell, String name, String title, String message,
			boolean multiSelection) {
		super(parentShell, name, title, message);
		this.multiSelection = multiSelection;
	}

	@Override
	public DialogWrapperPage createPage() {
		page = new ReferenceTablesSelectionPage(getName(), multiSelection, true);
		page.setContext(getPropertyContext());
		return page;
	}

	@Override
	protected Control createContents(Composite parent) {
		Control control = super.createContents(parent);
		// Needs createPage to have run within super.createContents, since page is null until then;
		// the panel is filled only after the dialog's controls exist.
		page.populatePanel();
		return control;
	}

	@Override
	public String getTableSelectionPropertyName() {
		// Null until createPage has made the page.
		return page != null ? page.getTableSelectionPropertyName() : null;
	}
}
