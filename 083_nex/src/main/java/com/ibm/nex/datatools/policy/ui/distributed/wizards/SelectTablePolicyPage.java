/*
 * Lists the tables of the chosen schema for the lookup policy wizard. On each display it takes the
 * DatabaseMetaData from the value map and fetches the table names for SELECTED_SCHEMA_NAME through
 * CustomSQLHelper, sorted case-insensitively. Moving on stores the selection under
 * SELECTED_TABLE_NAME and fires a property change through the context.
 * DatabaseLookupPolicyColumnMapper listens for that event to reset itself when the table differs
 * from the one it last loaded.
 */
package com.ibm.nex.datatools.policy.ui.distributed.wizards;

import com.ibm.nex.core.ui.wizard.ListSelectorPage;
import com.ibm.nex.datastore.ui.CustomSQLHelper;
import com.ibm.nex.datatools.policy.ui.distributed.DistributedPolicyUIPlugin;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindWizardContext;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindWizardContextImpl;

import java.sql.DatabaseMetaData;
import java.util.Collections;
import java.util.List;

import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * This class provides the Select Table page in the distributed database lookup policy wizard
 *
 */
public class SelectTablePolicyPage extends ListSelectorPage implements
		PolicyBindPage {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	/**
	 * Value-map key for the chosen table; also used as the property name of the change event.
	 */
	public static final String SELECTED_TABLE_NAME = "com.ibm.nex.datatools.policy.ui.distributed.tableName"; //$NON-NLS-1$

	/**
	 * Holds DatabaseMetaData, not a java.sql.Connection, despite its name.
	 */
	protected DatabaseMetaData connection = null;

	private PolicyBindWizardContext policyBindWizardContext;

	private Composite descriptionPanel;

	/**
	 * @param pageName
	 */
	public SelectTablePolicyPage(String pageName) {
		super(pageName);

	}

	@Override
	public void createControl(Composite parent) {
		super.createControl(parent);

		descriptionPanel = new Composite(panel, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		descriptionPanel.setLayout(layout);

		GridData descriptionPanelGD = new GridData(SWT.FILL,
				SWT.FILL, true, false);
		descriptionPanelGD.grabExcessHorizontalSpace = true;
		descriptionPanelGD.grabExcessVerticalSpace = true;
		descriptionPanel.setLayoutData(descriptionPanelGD);

	}

	/**
	 * This method retrieves the list of tables for the selected schema name.
	 *
	 * @return A {@link List} of table name strings
	 */
	@SuppressWarnings("rawtypes")
	protected List listObjects() {

		// Written by SelectSchemaPolicyPage.getNextPage; it is null if that page has not been left
		// forward.
		String schemaName = (String) getPolicyBindWizardContext()
				.getValueMap()
				.get(com.ibm.nex.datatools.policy.ui.distributed.wizards.SelectSchemaPolicyPage.SELECTED_SCHEMA_NAME);
		try {

			List tableNames = CustomSQLHelper.getTables(
					schemaName, connection);

			// Needs String elements; for example "orders", "Accounts", "BILLING" sort to Accounts,
			// BILLING, orders.
			Collections.sort(tableNames, String.CASE_INSENSITIVE_ORDER);
			return tableNames;
		} catch (Exception e) {
			DistributedPolicyUIPlugin.getDefault().log(
					"com.ibm.nex.datatools.policy.ui.distributed", e.getMessage(), e); //$NON-NLS-1$
		}
		return null;

	}

	@Override
	protected void onVisible() {
		// Re-read on every display, so a changed data source or schema gives a fresh table list.
		connection = (DatabaseMetaData) policyBindWizardContext
				.getValueMap()
				.get(
						com.ibm.nex.datatools.policy.ui.distributed.wizards.SelectDataSourcePolicyPage.DATASOURCE_CONNECTION_METADATA);
		super.setList(listObjects());
		super.onVisible();
		super.setSort(true);
	}

	@Override
	public boolean canFlipToNextPage() {
		if (getSelectedItem() != null) {
			return true;
		}
		return false;
	}

	/**
	 * This method overrides getNextPage() in order to fire a property change
	 * event in case the table name value changes while the user is using the
	 * wizard
	 */
	@Override
	public IWizardPage getNextPage() {
		// The map is updated before the event fires, so a listener reading the value map already
		// sees the new table.
		policyBindWizardContext.getValueMap().put(SELECTED_TABLE_NAME,
				getSelectedItem());
		// Old and new values are both the current selection, so listeners must compare against
		// their own cached table name. The cast requires the context to be a
		// PolicyBindWizardContextImpl.
		PropertyChangeEvent changeEvent = new PropertyChangeEvent(this,
				SELECTED_TABLE_NAME, getSelectedItem(), getSelectedItem());
		((PolicyBindWizardContextImpl) policyBindWizardContext)
				.firePropertyChangedEvent(changeEvent);
		return super.getNextPage();
	}

	/**
	 * @return the policyBindWizardContext
	 */
	public PolicyBindWizardContext getPolicyBindWizardContext() {
		return policyBindWizardContext;
	}

	/**
	 * @param policyBindWizardContext
	 *            the policyBindWizardContext to set
	 */
	public void setPolicyBindWizardContext(
			PolicyBindWizardContext policyBindWizardContext) {
		this.policyBindWizardContext = policyBindWizardContext;
	}

}
