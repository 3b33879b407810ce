/*
 * Lets the user pick the search column for the lookup. One LookupColumnPanel is created lazily.
 * Each time the page becomes visible, its combo is refilled from the COLUMN_LIST that
 * DatabaseLookupPolicyColumnMapper stored, and the earlier choice is restored. The page is
 * complete once the combo text is non-empty. getNextPage writes that text to the searchColumn
 * value-map key, which takes precedence the next time the page is shown.
 */
package com.ibm.nex.datatools.policy.ui.distributed.wizards;

import com.ibm.nex.datatools.policy.ui.editors.wizards.AbstractBindWizardPage;

import java.util.List;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;

/**
 * This class provides the column selection page for the distributed database lookup policy.
 *
 */
public class SelectColumnPolicyPage extends AbstractBindWizardPage {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	private LookupColumnPanel panel;

	/**
	 * Last non-empty combo text seen by isPageComplete; it is used only when the value map has no
	 * search column yet.
	 */
	private String comboSelection = null;

	/**
	 * @param pageName
	 */
	public SelectColumnPolicyPage(String pageName) {
		super(pageName);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		// hold a single nested panel on the page
		if (panel == null) {
			panel = new LookupColumnPanel(parent, SWT.NONE);
		}
		setControl(panel);
	}

	/**
	 * Fills the column combo from the stored column list and restores the
	 * previously chosen column.
	 */
	protected void onVisible() {

		// Depends on the column mapper page having stored the list first; each element is shown
		// through its toString.
		@SuppressWarnings("unchecked")
		List<Object> columns = (List<Object>) getPolicyBindWizardContext()
				.getValueMap()
				.get(DatabaseLookupPolicyColumnMapper.COLUMN_LIST);

		String[] columnNames = new String[columns.size()];

		for (int i = 0; i < columns.size(); i++) {
			columnNames[i] = columns.get(i).toString();
		}

		// setItems replaces the previous visit's items, so columns from a table chosen earlier do
		// not remain.
		panel.getColumnCombo().setItems(columnNames);

		// A search column already saved by getNextPage wins over the locally cached selection.
		if ((String) getPolicyBindWizardContext()
				.getValueMap()
				.get("com.ibm.nex.datatools.policy.ui.distributed.searchColumn") != null) { //$NON-NLS-1$
			panel.getColumnCombo().setText(
					(String) getPolicyBindWizardContext()
							.getValueMap()
							.get("com.ibm.nex.datatools.policy.ui.distributed.searchColumn")); //$NON-NLS-1$
		}
		else if (comboSelection != null) {
			panel.getColumnCombo().setText(comboSelection);
		}

		// Both selection and default selection recompute completion and call setPageComplete, so
		// the wizard's buttons follow the combo.
		panel.getColumnCombo().addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent evt) {
				SelectColumnPolicyPage.this.columnComboWidgetSelected(evt);
			}

			public void widgetDefaultSelected(SelectionEvent evt) {
				SelectColumnPolicyPage.this
						.columnComboWidgetDefaultSelected(evt);
			}
		});

		panel.layout();

	}

	public String getSelectedItem() {
		return panel.getColumnCombo().getText();
	}

	/**
	 * Besides answering, a non-empty text is remembered in comboSelection for later restores.
	 */
	public boolean isPageComplete() {
		boolean complete = false;

		if (getSelectedItem() != null && !getSelectedItem().isEmpty()) {
			complete = true;
			comboSelection = getSelectedItem();
			return complete;
		}
		else {
			return complete;
		}
	}

	private void columnComboWidgetDefaultSelected(SelectionEvent e) {
		setPageComplete(isPageComplete());
	}

	private void columnComboWidgetSelected(SelectionEvent e) {
		this.columnComboWidgetDefaultSelected(e);
	}

	/**
	 * Derived from {@link AbstractBindWizardPage#getNextPage()}
	 */
	@Override
	public IWizardPage getNextPage() {
		// The choice is saved before the base class moves on, so a revisit can restore it and
		// later pages can read it.
		getPolicyBindWizardContext()
				.getValueMap()
				.put(
						"com.ibm.nex.datatools.policy.ui.distributed.searchColumn", //$NON-NLS-1$
						getSelectedItem());
		return super.getNextPage();
	}

}
