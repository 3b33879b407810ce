package com.ibm.nex.design.dir.ui.dialogs;

import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.wizard.AbstractPageDialog;
import com.ibm.nex.core.ui.wizard.DialogWrapperPage;
import com.ibm.nex.design.dir.ui.wizards.ReferenceTablesSelectionPage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Lets the user find tables of a data store by a schema and table pattern and select some. The
 * context given holds the data store model, the alias name, the schemas and the table pattern
 * the search starts from; on OK the selected tables are in the list property of the context
 * named by {@link #getTableSelectionPropertyName()}.
 */
public class TablesSelectionDialog extends AbstractPageDialog {

	private PropertyContext context;

	private ReferenceTablesSelectionPage page;

	public TablesSelectionDialog(Shell parentShell, String name, String title, String message) {
		super(parentShell, name, title, message);
	}

	/**
	 * This must be called before the dialog is opened, because createPage hands the context to the
	 * page.
	 */
	public void setContext(PropertyContext context) {
		this.context = context;
	}

	@Override
	public DialogWrapperPage createPage() {
		page = new ReferenceTablesSelectionPage(getName(), true, true);
		page.setContext(context);
		return page;
	}

	@Override
	protected Control createContents(Composite parent) {
		Control control = super.createContents(parent);
		// The panel is filled only after super.createContents has built the page's controls.
		page.populatePanel();
		return control;
	}

	/**
	 * The name of the property of the context the selected tables are put in.
	 */
	public String getTableSelectionPropertyName() {
		// Returns null until the page has been created.
		return page != null ? page.getTableSelectionPropertyName() : null;
	}
}
