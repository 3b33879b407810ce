package com.ibm.nex.datastore.ui.wizards;

import com.ibm.nex.datastore.ui.DataSourceSelectionDialog;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * The connection profile dialog of the executor's lookup preferences; the
 * profile of the lookup data source set so far is selected when it opens.
 */
public class ExecutorDataSourceSelectionDialog extends DataSourceSelectionDialog {

	private String currentDataStoreName;

	public ExecutorDataSourceSelectionDialog(Shell parentShell, String name, String title, String message,
			String currentDataStoreName) {
		super(parentShell, name, title, message);
		this.currentDataStoreName = currentDataStoreName;
	}

	@Override
	public void create() {
		// The table exists only once create has run, so the preselection waits for super.create.
		super.create();
		// Without a name or a composite area, nothing is selected and OK stays disabled.
		if (currentDataStoreName == null || !(getDialogArea() instanceof Composite)) {
			return;
		}
		// Only direct children are searched; the parent dialog puts its table straight into the
		// area.
		for (Control control : ((Composite) getDialogArea()).getChildren()) {
			if (control instanceof Table) {
				Table table = (Table) control;
				for (TableItem item : table.getItems()) {
					// The first profile whose name is exactly equal is chosen. Without a match,
					// nothing is selected.
					if (currentDataStoreName.equals(item.getText())) {
						// selected as a click would, so the dialog takes the profile and enables OK
						table.setSelection(item);
						Event event = new Event();
						event.item = item;
						table.notifyListeners(SWT.Selection, event);
						return;
					}
				}
			}
		}
	}
}
